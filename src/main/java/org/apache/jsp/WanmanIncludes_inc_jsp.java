/*
 * Prepares localized strings for the Wanman pages and pulls in two shared script pages. It first
 * loads the DevResources and templates.WanmanResources string tables into the request's
 * JSPConduit, and adds the English table when no language ID resolves. It then includes
 * BrowserStats_inc.jsp and eMFrameScripts_inc.jsp, located through the conduit's getPath, into the
 * same output. The string tables are registered before either include runs.
 */
package org.apache.jsp;

import com.novell.webaccess.common.JSPConduit;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;

public class WanmanIncludes_inc_jsp extends HttpJspBase
{

	private static Vector _jspx_includes;

	public List getIncludes() {
		return _jspx_includes;
	}

	public void _jspService(HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException
	{
		JspFactory _jspxFactory = null;
		PageContext pageContext = null;
		JspWriter out = null;
		Object page = this;
		JspWriter _jspx_out = null;


		try {
			_jspxFactory = JspFactory.getDefaultFactory();
			response.setContentType("text/html;charset=utf-8");
			pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
			out = pageContext.getOut();
			_jspx_out = out;
			out.write("\r\n");

	JSPConduit jspConduit = JSPConduit.getJSPConduit( request );

	jspConduit.stringTable( "DevResources" );
	jspConduit.stringTable( "templates.WanmanResources" );

	// An empty WanmanSnapin.LangID means the loaded Wanman table supplied no language entry, so
	// the English table is added as the default.
	if ( jspConduit.string("WanmanSnapin.LangID").equals("") )
	{
		// load string table for default language
		jspConduit.stringTable( "templates.WanmanResources_en" );
	}

			out.write("\r\n\r\n");
			// With the flush flag true, the output written so far is flushed before each included
			// page writes its own content.
			JspRuntimeLibrary.include(request, response, jspConduit.getPath("wanman/BrowserStats_inc.jsp"), out, true);
			out.write("\r\n");
			JspRuntimeLibrary.include(request, response, jspConduit.getPath("dev/eMFrameScripts_inc.jsp"), out, true);
			out.write("\r\n\r\n\r\n");
		} catch( Throwable t ) {
			if( out != null && out.getBufferSize() != 0 )
				out.clearBuffer();
			if( pageContext != null ) pageContext.handlePageException(t);
		} finally {
			if( _jspxFactory != null )
				_jspxFactory.releasePageContext(pageContext);
		}
	}
}
