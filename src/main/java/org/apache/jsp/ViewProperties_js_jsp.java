/*
 * Serves two script functions that show the properties of one directory object by submitting the
 * ViewObjectProperties form. Both first check that a DN was given and, if it is empty, show the
 * localized MustSelect text. Each then wraps the DN in a one-element array and stores the result
 * of pack in eDir$target. They differ in where the response is loaded and in which other fields
 * they set before submitting.
 */
package org.apache.jsp;

import com.novell.webaccess.common.JSPConduit;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;

public class ViewProperties_js_jsp extends HttpJspBase {


  	public List getIncludes(){
    	return _jspx_includes;
  	}
	

	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		  throws IOException, ServletException {

    	JspFactory _jspxFactory = null;
		PageContext pageContext = null;
		HttpSession session = null;
		ServletContext application = null;
		ServletConfig config = null;
    	JspWriter out=null;
    	Object page = this;
		

		try {
			_jspxFactory = JspFactory.getDefaultFactory();
			response.setContentType("text/html;charset=utf-8");
			pageContext = _jspxFactory.getPageContext(this, request, response,
						null, true, 8192, true);
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			session = pageContext.getSession();
			out = pageContext.getOut();
			out.write("\r\n");

	// obtain JSPConduit object.
	JSPConduit jspConduit= JSPConduit.getJSPConduit(request);

			out.write(" \r\nfunction onPropertiesPressed( objectDN, bookId )\r\n{\r\n\tif ( objectDN == \"\" )\r\n\t{\r\n\t\talert( '");
			out.print( JSPConduit.toScript(
									jspConduit.string("WanmanSnapin.MustSelect")));
			// This also sets taskId in a separate form named Form to fw.ModifyObject. It then
			// loads the response into the Content frame, with onComplete set to home and taskId
			// set to the bookId argument.
			out.write("' );\r\n\t\treturn;\r\n\t}\r\n\r\n\tdocument.Form.elements['taskId'].value = \"fw.ModifyObject\";\r\n\tvar dnArray = new Array( objectDN );\r\n\tdocument.ViewObjectProperties.elements['eDir$target'].value = pack( dnArray );\r\n\tdocument.ViewObjectProperties.elements['onComplete'].value = \"home\";\r\n\tdocument.ViewObjectProperties.elements['taskId'].value = bookId;\r\n\tdocument.ViewObjectProperties.target = \"Content\";\r\n\tdocument.ViewObjectProperties.submit();\r\n}\r\n\r\n");
			out.write(" \r\nfunction launchPopupPropertyBook( eDirTarget )\r\n{\r\n\tif ( eDirTarget == \"\" )\r\n\t{\r\n\t\talert( '");
			out.print( JSPConduit.toScript(
									jspConduit.string("WanmanSnapin.MustSelect")));
			out.write("' );\r\n\t\treturn;\r\n\t}\r\n\r\n\t");
			// window.open with an empty URL creates or reuses the named 800 by 700 window first.
			// The submit that follows, aimed at the same name, then loads the form's response into
			// that popup.
			out.write(" \r\n\tvar windowName = \"ViewPropertiesWindow\";\r\n    window.open( \"\", windowName, \"toolbar=no,width=800,height=700,menubar=no,resizable=yes\" );\r\n\t\r\n\t");
			out.write(" \r\n\tdocument.ViewObjectProperties.target = windowName;\r\n\tvar dnArray = new Array( eDirTarget );\r\n\tdocument.ViewObjectProperties.elements['eDir$target'].value =  pack( dnArray );\r\n\tdocument.ViewObjectProperties.submit();\r\n}\r\n");
		} catch( Throwable t ) {
			if (out != null && out.getBufferSize() != 0)
				out.clearBuffer();
			if (pageContext != null) pageContext.handlePageException(t);
		} finally {
			if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
		}
  	}
  	private static Vector _jspx_includes;
}
