/*
 * Emits one JavaScript function, runHelp, whose help URL prefix, window name and window size are
 * filled in on the server from the request's JSPConduit. In the browser, runHelp(key) opens a
 * popup at the modules URL + "/wanman/help/" + language id + "/" + key. Failures clear the
 * unflushed buffer and are passed to the page context.
 */
package org.apache.jsp;

import com.novell.webaccess.common.JSPConduit;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

import org.apache.jasper.runtime.HttpJspBase;

public class HelpUtil_js_jsp extends HttpJspBase {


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

      out.write(" \r\nfunction runHelp(\r\n\tsHelpKey)\t");
      out.write(" \r\n{\r\n\t");
      out.write(" \r\n\twindow.open(\r\n        \"");
      // With modules URL "/m", LangID "en" and key "intro.html", the popup opens
      // "/m/wanman/help/en/intro.html". Only the key is joined in the browser.
      out.print( jspConduit.getModulesUrl() );
      out.write("/wanman/help/");
      out.print( jspConduit.string("WanmanSnapin.LangID") );
      out.write("/\" + sHelpKey,\r\n\t\t\"");
      // Because window.open reuses a window that has the same name, later help calls load into one
      // window instead of opening new ones.
      out.print( jspConduit.string( "Help.WindowName" ) );
      // Width and height are spliced into the script as text. Help.WindowWidth "600" and
      // Help.WindowHeight "400" end the feature string with ",width=600,height=400".
      out.write("\",\r\n\t\t(\"toolbar=no\"                       +\r\n\t\t \",location=no\"                     +\r\n\t\t \",directories=no\"                  +\r\n\t\t \",menubar=yes\"                     +\r\n\t\t \",scrollbars=yes\"                  +\r\n\t\t \",resizable=yes\"                   +\r\n\t\t \",width=");
      out.print( jspConduit.string("Help.WindowWidth") );
      out.write("\" +\r\n\t\t \",height=");
      out.print( jspConduit.string("Help.WindowHeight") );
      out.write("\") );\r\n} ");
      out.write(" \r\n");
    } catch (Throwable t) {
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      // The page context handles the failure; skipped if the context was never created.
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}
