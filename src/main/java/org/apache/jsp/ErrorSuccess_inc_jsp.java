/*
 * Renders an error panel, a success panel, both or neither from values held in the request's
 * JSPConduit. Each panel has its own flag, WanmanSnapin.Error and WanmanSnapin.ShowSuccess, tested
 * independently, with the error panel first. The element name for every wrapper comes from
 * BrowserStats.DivTag, and icons load from the modules URL. Failures clear the unflushed buffer
 * and go to the page context.
 */
package org.apache.jsp;

import com.novell.webaccess.common.JSPConduit;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

import org.apache.jasper.runtime.HttpJspBase;

public class ErrorSuccess_inc_jsp extends HttpJspBase {


  private static java.util.Vector _jspx_includes;

  public java.util.List getIncludes() {
    return _jspx_includes;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse  response)
        throws java.io.IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.http.HttpSession session = null;
    javax.servlet.ServletContext application = null;
    javax.servlet.ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=utf-8");
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n");

	JSPConduit jspConduit = JSPConduit.getJSPConduit(request);
	// Calling "true".equals on the var tolerates null. A missing value or any other value, even
	// "TRUE", skips the panel.
	if ( "true".equals( jspConduit.var( "WanmanSnapin.Error" ) ) ) {
      out.write("\r\n\t");
      out.write("<");
      // The same BrowserStats.DivTag value opens and closes each wrapper, so the tags pair up.
      // With "div" this gives <div class="head4">…</div>.
      out.print( jspConduit.var( "BrowserStats.DivTag" ) );
      out.write(" class=\"head4\">\r\n\t\t");
      out.write("<IMG height=\"32\" width=\"32\" src=\"");
      // With a modules URL of "/m", the icon source becomes "/m/wanman/images/error.gif".
      out.print( jspConduit.getModulesUrl() );
      out.write("/wanman/images/error.gif\" align=\"absmiddle\" border=\"0\">&nbsp;&nbsp;\r\n\t\t");
      out.write("<span class=\"head3a\">");
      out.print( jspConduit.string("WanmanSnapin.ErrColon") );
      out.write("</span>\r\n\t\t");
      // The "ErrColon" label is a localized string, while the title and message are per-request
      // vars printed as stored.
      out.print( jspConduit.var("WanmanSnapin.ErrorTitle") );
      out.write("\r\n\t");
      out.write("</");
      out.print( jspConduit.var( "BrowserStats.DivTag" ) );
      out.write(">\r\n\t");
      out.write("<");
      out.print( jspConduit.var( "BrowserStats.DivTag" ) );
      out.write(" class=\"width350\">\r\n\t\t");
      out.write("<p class=\"marginleft3\">\r\n\t  \t\t");
      out.print( jspConduit.var("WanmanSnapin.ErrorMsg") );
      out.write("\r\n\t\t");
      out.write("</p>\r\n\t");
      out.write("</");
      out.print( jspConduit.var( "BrowserStats.DivTag" ) );
      out.write(">\r\n\t");
 } 
	// Not an else branch: when both flags are "true", the success panel follows the error panel.
	if ( "true".equals( jspConduit.var( "WanmanSnapin.ShowSuccess" ) ) ) {
      out.write("\r\n\t");
      out.write("<");
      out.print( jspConduit.var( "BrowserStats.DivTag" ) );
      out.write(" class=\"head4\">\r\n\t\t");
      out.write("<IMG height=\"32\" width=\"32\" src=\"");
      out.print( jspConduit.getModulesUrl() );
      out.write("/wanman/images/completed.gif\" align=\"absmiddle\" border=\"0\">&nbsp;&nbsp;\r\n\t\t");
      out.write("<span class=\"head3a\">");
      out.print( jspConduit.string("WanmanSnapin.SuccessMsg.Complete") );
      out.write("</span>\r\n\t\t");
      // Two lookups happen here. The var holds a string key, which string() then resolves, so a
      // var of "K.Saved" prints the localized text for "K.Saved".
      out.print( jspConduit.string( jspConduit.var("WanmanSnapin.SuccessMsg") ) );
      out.write("\r\n\t");
      out.write("</");
      out.print( jspConduit.var( "BrowserStats.DivTag" ) );
      out.write(">\r\n \t");
} 
      // Written whether or not either panel was shown.
      out.write("\r\n \r\n");
    } catch (Throwable t) {
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}
