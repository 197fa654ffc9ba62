/*
 * Serves a complete HTML page whose only content is the localized
 * WanmanSnapin.SchemaStateNotExtended notice inside a form. WanmanIncludes_inc.jsp is included
 * before any page markup. The head then includes the shared styles and a script file and defines
 * pageInit and isPageValid. The body includes the message bar and book variables before the
 * notice. An inner handler turns any Exception in the page markup into a stack trace and a fixed
 * text line, and the outer handler covers everything else.
 */
package org.apache.jsp;

import com.novell.webaccess.common.JSPConduit;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

import org.apache.jasper.runtime.HttpJspBase;

public class NoSchema_jsp extends HttpJspBase {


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

JSPConduit jspConduit = JSPConduit.getJSPConduit( request );
/* this goes to the page that is shown when the snapin is NOT extended in the Wanman schema. */

      out.write("\r\n\r\n");
      // This include sits before the inner try, so its exceptions go to the outer handler. Its
      // flush also sends the earlier line breaks, which can then no longer be cleared.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, jspConduit.getPath("wanman/WanmanIncludes_inc.jsp"), out, true);
      out.write("\r\n");

      try
      {


      out.write("<HTML>\r\n");
      out.write("<HEAD>\r\n\t");
      out.write("<TITLE>");
      out.print( jspConduit.var("bookTitle") );
      out.write("</TITLE>\r\n\t");
      // From here on, exceptions from the includes fall to the inner catch, not the outer one.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, jspConduit.getPath("wanman/WanmanStyles_inc.jsp"), out, true);
      out.write("\r\n\t");
      out.write("<SCRIPT language=\"JavaScript\" src=\"");
      out.print( jspConduit.getModulesUrl() );
      out.write("/dev/javascripts/PageScripts.js\">");
      out.write("</script>\r\n\t");
      // pageInit is bound to onLoad below but does nothing. isPageValid always returns true.
      out.write("<script language=\"JavaScript\">\r\n\t\tfunction pageInit()\r\n\t\t{\r\n\t\t}\r\n\r\n ");
      out.write("\t\tfunction isPageValid() ");
      out.write(" \r\n\t\t{\r\n        \treturn true;\r\n\t\t}\r\n\t");
      out.write("</script>\r\n");
      out.write("</head>\r\n");

/* standard page body */

      out.write("<body bgcolor=\"#ffffff\" onLoad=\"pageInit()\">\r\n\r\n");
      // Because onSubmit returns false, the browser never submits this form by itself. The
      // "webacc" action applies only when script calls submit().
      out.write("<form name=\"Form\" method=\"post\" action=\"webacc\" onSubmit=\"return false\">\r\n");

/* message bar at the top of the page */

      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, jspConduit.getPath("dev/Messagebar_inc.jsp"), out, true);
      out.write("\r\n");

/* book variables */

      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, jspConduit.getPath("dev/BookVars_inc.jsp"), out, true);
      out.write("\r\n\r\n\t");
      out.print( jspConduit.string("WanmanSnapin.SchemaStateNotExtended") );
      out.write("\r\n");
      out.write("</form>\r\n");
      out.write("</body>");
      out.write("</HTML> ");
}
  catch ( Exception ex )
  {
    // Output written before the failure stays, so the fixed text follows partial markup. The stack
    // trace goes to standard error.
    ex.printStackTrace();
    out.write("Exception occured processing JSP page");
  }

      // Written on both the normal path and the inner-catch path.
      out.write("\r\n");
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
