/*
 * Writes a hidden form named ViewObjectProperties that posts to webacc and by default targets a
 * window named propertiesWindow. Only User.context takes its value from the request: it is read
 * through JSPConduit and passed through escapeAttribute, so a quote or ampersand in it cannot end
 * the attribute early. The other fields carry fixed or empty values. The script written by
 * ViewProperties_js_jsp fills taskId and eDir$target, changes the target and submits this form, so
 * both pieces must be on the same page.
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

public class ViewProperties_inc_jsp extends HttpJspBase {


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

			out.write(" \r\n\r\n");
			out.write("<form name=\"ViewObjectProperties\" method=\"POST\" target=\"propertiesWindow\" action=\"webacc\">\r\n\t");
			// Left empty here. onPropertiesPressed sets it to its bookId argument, while
			// launchPopupPropertyBook leaves it as written.
			out.write("<input  type=\"hidden\" name=\"taskId\"\t\t\tvalue=\"\" />\r\n\t");
			out.write("<input  type=\"hidden\" name=\"User.context\"\tvalue=\"");
			out.print( escapeAttribute( jspConduit.var("User.context") ) );
			out.write("\" />\r\n\t");
			out.write("<input  type=\"hidden\" name=\"nextState\"\t\tvalue=\"initialState\" />\r\n\t");
			// Empty until the script stores the packed one-element DN array in it just before
			// submitting.
			out.write("<input\ttype=\"hidden\" name=\"eDir$target\" \tvalue=\"\" />\r\n\t");
			// close stays in effect for the popup path. onPropertiesPressed replaces it with home.
			out.write("<input\ttype=\"hidden\" name=\"onComplete\" \tvalue=\"close\" />\r\n\t");
			out.write("<input\ttype=\"hidden\" name=\"newInstance\" \tvalue=\"true\" />\r\n");
			out.write("</form>\r\n");
		} catch( Throwable t ) {
			// Drops buffered HTML, so a failure does not leave a form cut off partway in the
			// response.
			if (out != null && out.getBufferSize() != 0)
				out.clearBuffer();
			if (pageContext != null) pageContext.handlePageException(t);
		} finally {
			if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
		}
  	}
  	private static Vector _jspx_includes;

  	/**
  	 * Each character that can end or break an HTML attribute becomes an entity. For example,
  	 * O'Brien & "x" becomes O&#39;Brien &amp; &quot;x&quot;. A null value becomes the text "null"
  	 * through String.valueOf. The buffer size is only a starting capacity and grows as entities
  	 * are added.
  	 */
  	private static String escapeAttribute(Object value) {
  		String s = String.valueOf(value);
  		StringBuffer sb = new StringBuffer(s.length());
  		for (int i = 0; i < s.length(); i++) {
  			char c = s.charAt(i);
  			switch (c) {
  				case '&': sb.append("&amp;"); break;
  				case '<': sb.append("&lt;"); break;
  				case '>': sb.append("&gt;"); break;
  				case '"': sb.append("&quot;"); break;
  				case '\'': sb.append("&#39;"); break;
  				default: sb.append(c);
  			}
  		}
  		return sb.toString();
  	}
}
