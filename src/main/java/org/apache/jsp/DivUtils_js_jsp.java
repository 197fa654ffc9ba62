/*
 * Serves a block of JavaScript that shows, hides, finds and positions page elements for three
 * browser families, chosen by the IE, NS4 and NN6 flags. The request's JSPConduit is fetched
 * first. It supplies the include path for BrowserStats_inc.jsp and the ActivityBanner.Name value
 * that showDivs and hideDivs put in front of every element name. Text goes through the page
 * context's buffered JspWriter in source order, so the script comes out in that order. Any
 * Throwable clears whatever is still buffered and is handed to the page context, and the context
 * is released on every path.
 */
package org.apache.jsp;

import com.novell.webaccess.common.JSPConduit;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

import org.apache.jasper.runtime.HttpJspBase;

public class DivUtils_js_jsp extends HttpJspBase {


  /**
   * getIncludes returns this one static reference as it stands, shared by all instances.
   */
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
      // The content type and UTF-8 charset are set before the page context exists, so they are
      // fixed before anything is buffered or flushed.
      response.setContentType("text/html;charset=utf-8");
      // Arguments: no error page URL, a session required, an 8192-byte buffer and auto-flush on.
      // Output beyond the buffer size is flushed to the client and can no longer be cleared.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n");

	// Fetched before any dynamic output, because every later include path and name prefix comes
	// from it.
	JSPConduit jspConduit = JSPConduit.getJSPConduit(request);

      out.write("\r\n\r\n");
      // With flush set to true, the text buffered so far is flushed before the include runs. The
      // included output then precedes the functions below, and neither can be cleared by the
      // catch.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, jspConduit.getPath("wanman/BrowserStats_inc.jsp"), out, true);
      out.write("\r\n\r\nfunction isDIVVisible( divName )\r\n{\r\n\t");
      // isDIVVisible uses the bare name, with no prefix. It returns true only when the element
      // exists and is "visible" (IE, NN6) or "show" (NS4). It returns false otherwise, including
      // when no flag is set.
      out.write("\r\n\tif ( IE )\r\n\t{\r\n\t\tif ( document.all[divName] && document.all[divName].style.visibility == \"visible\" )\r\n\t\t\treturn true;\r\n\t\treturn false;\r\n\t}\r\n\telse if ( NS4 )\r\n\t{\r\n\t\tif ( document.layers[divName] && document.layers[divName].visibility == \"show\" )\r\n\t\t\treturn true;\r\n\t}\r\n\telse if ( NN6 )\r\n\t{\r\n\t\tvar layer = document.getElementById( divName );\r\n\t\tif ( layer != null )\r\n\t\t{\r\n\t\t\tif ( layer.style.visibility == \"visible\" )\r\n\t\t\t\treturn true;\r\n\t\t}\r\n\t}\r\n\treturn false;\r\n}\r\n\r\n");
      // showDivs declares one parameter but loops over arguments, so showDivs("A", "B") handles
      // both names.
      out.write(" \r\nfunction showDivs( div01 )\r\n{\r\n\t");
      out.write(" \r\n\tif ( IE )\r\n\t{\r\n\t\tfor( var i=0; i");
      out.write("<arguments.length; i++ )\r\n\t\t\tif ( document.all[\"");
      out.print( jspConduit.var( "ActivityBanner.Name" ) );
      out.write("\" + arguments[i]] )\r\n\t\t\t\tdocument.all[\"");
      out.print( jspConduit.var( "ActivityBanner.Name" ) );
      out.write("\" + arguments[i]].style.visibility = \"visible\";\r\n\t}\r\n\telse if ( NS4 )\r\n\t{\r\n\t\tfor( var i=0; i");
      // In the NS4 branch, eval of the prefixed name tests that something by that name exists
      // before a second eval sets its layer visibility to "show".
      out.write("<arguments.length; i++ )\r\n\t\t\tif (eval(\"");
      // In every branch each name is prefixed with the ActivityBanner.Name value. With a value of
      // "AB", showDivs("Menu") looks for "ABMenu".
      out.print( jspConduit.var( "ActivityBanner.Name" ) );
      out.write("\"+arguments[i]) ) \r\n\t\t\t\teval( \"document.layers['\" + \"");
      out.print( jspConduit.var( "ActivityBanner.Name" ) );
      out.write("\" +arguments[i] + \"'].visibility = \\\"show\\\"\" );\r\n\t\t\r\n\t}\r\n\telse if ( NN6 )\r\n\t{\r\n\t\tfor( var i=0; i");
      // The NN6 branch skips falsy names such as "" and skips names that getElementById does not
      // find.
      out.write("<arguments.length; i++ )\r\n\t\t\tif (arguments[i]) \r\n\t\t\t{\r\n\t\t\t\tvar layer = document.getElementById( \"");
      out.print( jspConduit.var( "ActivityBanner.Name" ) );
      out.write("\" + arguments[i] );\r\n\t\t\t\tif ( layer != null )\r\n\t\t\t\t{\r\n\t\t\t\t\tlayer.style.visibility = \"visible\";\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t}\r\n} ");
      // hideDivs follows showDivs with the same prefix but sets "hidden" (IE, NN6) or "hide"
      // (NS4).
      out.write(" \r\nfunction hideDivs( div01 )\r\n{\r\n\tif ( IE )\r\n\t{\r\n\t\tfor( var i=0; i");
      out.write("<arguments.length; i++ )\r\n\t\t\tif ( document.all[\"");
      out.print( jspConduit.var( "ActivityBanner.Name" ) );
      out.write("\" + arguments[i]] )\r\n\t\t\t\tdocument.all[\"");
      out.print( jspConduit.var( "ActivityBanner.Name" ) );
      out.write("\" + arguments[i]].style.visibility = \"hidden\";\r\n\t\r\n\t}\r\n\telse if ( NS4 )\r\n\t{\r\n\t\tfor( var i=0; i");
      out.write("<arguments.length; i++ )\r\n\t\t\tif (eval(\"");
      out.print( jspConduit.var( "ActivityBanner.Name" ) );
      out.write("\"+arguments[i])) document.layers[\"");
      out.print( jspConduit.var( "ActivityBanner.Name" ) );
      out.write("\"+arguments[i]].visibility = \"hide\";\r\n\t\t\r\n\t}\r\n\telse if ( NN6 )\r\n\t{\r\n\t\tfor( var i=0; i");
      out.write("<arguments.length; i++ )\r\n\t\t\tif (arguments[i]) \r\n\t\t\t{\r\n\t\t\t\tvar layer = document.getElementById( \"");
      out.print( jspConduit.var( "ActivityBanner.Name" ) );
      out.write("\" + arguments[i] );\r\n\t\t\t\tif ( layer != null && layer != \"unknown\" && layer != \"undefined\" )\r\n\t\t\t\t{\r\n\t\t\t\t\tlayer.style.visibility = \"hidden\";\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t}\r\n} ");
      // getDivObject applies no prefix. With prefix "AB", an element shown by showDivs("Menu")
      // must be fetched as getDivObject("ABMenu"). It returns null when IE or NS4 find nothing or
      // no flag is set. For NN6 it returns whatever getElementById gives.
      out.write(" \r\nfunction getDivObject( divName )\r\n{\r\n\t");
      out.write("\r\n\tif ( IE )\r\n\t{\r\n\t\tif ( document.all[divName] ) \r\n\t\t\treturn document.all[divName];\r\n\t\t\r\n\t}\r\n\telse if ( NS4 )\r\n\t{\r\n\t\tif ( document.layers[divName] ) \r\n\t\t\treturn document.layers[divName];\r\n\t\t\t\r\n\t}\r\n\telse if ( NN6 )\r\n\t{\r\n\t\tvar layer = document.getElementById( divName );\r\n\t\treturn layer;\r\n\t}\r\n\r\n\treturn null;\r\n}\r\n\r\n");
      // setDivYPosition writes yPos to style.pixelTop under IE, which takes a plain pixel number,
      // and to style.top under NN6 exactly as passed.
      out.write(" \r\nfunction setDivYPosition( oDiv, yPos )\r\n{\r\n\tif ( IE )\r\n\t{\r\n\t\toDiv.style.pixelTop = yPos;\r\n\t}\r\n\telse if ( NS4 )\r\n\t{\r\n\t  /*-- todo: need to implement -- */ \r\n\t}\r\n\telse if ( NN6 )\r\n\t{\r\n\t \toDiv.style.top = yPos;\r\n\t}\r\n}\r\n\r\n");
    } catch (Throwable t) {
      // clearBuffer drops only unflushed text. Anything already sent by the include or by
      // auto-flush stays with the client.
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      // pageContext is null only when the failure came before getPageContext returned. In that
      // case nothing reports the Throwable.
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // Runs after both success and failure, and is skipped only when no factory was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}
