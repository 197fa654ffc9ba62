/*
 * Serves the browser a script of helper functions for a select list. Two alert texts are looked up
 * by key through JSPConduit for the current request and written in with toScript.
 * initSelectControl stores the form name in the page-global variable form, empties the list, fills
 * it from a comma-separated string and selects the first option. addOption reads that stored name,
 * so it only works after initSelectControl has run. getOptionsList turns the list back into the
 * same comma form, which parseList accepts again.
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

public class SelectControl_js_jsp extends HttpJspBase {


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
			// Set before the page context creates its writer, so the response writer encodes the
			// localized alert texts as UTF-8.
			response.setContentType("text/html;charset=utf-8");
			// The arguments mean: no error page URL, the page takes part in a session, an
			// 8192-character buffer, and auto-flush on.
			pageContext = _jspxFactory.getPageContext(this, request, response,
						null, true, 8192, true);
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			session = pageContext.getSession();
			out = pageContext.getOut();
			out.write("\r\n");

	// obtain JSPConduit object.
	JSPConduit jspConduit= JSPConduit.getJSPConduit(request);

			// parseList cuts one piece at a time at each comma. For a,b,,c it adds a, b and c and
			// skips the empty piece. The trailing comma that getOptionsList leaves produces a last
			// empty piece, which is skipped too. initSelectControl passes the full path
			// formName.elements['ctrlName'] as ctrlName, and the other helpers put document. in
			// front of it before eval.
			out.write("\r\n\r\nvar form = \"\";\r\n\r\nfunction initSelectControl( membersList, formName, ctrlName, noDuplicates )\r\n{\r\n\tform = formName;\r\n\tclearOptions( formName + \".elements['\" + ctrlName + \"']\" );\r\n\tparseList( membersList, formName + \".elements['\" + ctrlName + \"']\", noDuplicates );\r\n\r\n\tif ( eval(\"document.\" + formName + \".elements['\" + ctrlName + \"'].length\") > 0 )\r\n\t{\r\n\t\teval( \"document.\" + formName + \".elements['\" + ctrlName + \"'].options[0].selected = true\" );\r\n\t}\r\n}\r\n\r\n\r\n\r\nfunction parseList( membersList, ctrlName, noDuplicates )\r\n{\r\n   \tdone = false;\r\n\ti = 0;\r\n\tstr = membersList;\r\n\tmemberDN = \"\";\r\n\tstrDelim = \",\";\r\n\r\n  \twhile ( done == false )\r\n\t{\r\n\t\t");
			out.write(" \r\n\t\tdelim = str.indexOf( strDelim );\r\n\t\tif ( delim != -1 )\r\n\t\t{\r\n\t\t\tcurrent = str.substring( 0, delim );\r\n\t\t\tstr = str.substring( delim + strDelim.length, str.length );\r\n\t\t}\r\n\t\telse\r\n\t\t{\r\n\t\t\t");
			out.write(" \r\n\t\t\tcurrent = str;\r\n\t\t\tdone = true;\r\n\t\t}\r\n\t\tif ( current != \"\" )\r\n\t\t{\r\n\t\t\taddMember( current, ctrlName, noDuplicates );\r\n\t\t}\r\n\t\ti++;\r\n\t}\r\n}\r\n\r\n\r\n");
			out.write(" \r\nfunction addMember( memberDN, ctrlName, noDuplicates )\r\n{\r\n\tif ( memberDN != null )\r\n\t{\r\n\t\t");
			out.write(" \r\n\t\tnewMember( memberDN, ctrlName, noDuplicates );\r\n\t}\r\n}\r\n\r\n");
			// When noDuplicates is 1 and the value is already present, the localized duplicate
			// alert is shown and nothing is added. Otherwise the option is stored at index
			// boxLength, the current length, so it is appended and marked selected.
			out.write(" \r\nfunction newMember( memberDN, ctrlName, noDuplicates )\r\n{\r\n  \tboxLength = eval( \"document.\" + ctrlName + \".length\" );\r\n\r\n\tif ( (memberDN != null) && (memberDN != \"\") )\r\n\t{\r\n\t\tif ( noDuplicates == 1 )\r\n\t\t{\r\n\t\t\tif ( memberExists(memberDN, ctrlName) )\r\n\t\t\t{\r\n\t\t\t\talert( \"");
			out.print( JSPConduit.toScript(
									jspConduit.string("WanmanSnapin.EntryDuplicate")));
			out.write("\" );\r\n\t\t\t\treturn;\r\n\t\t\t}\r\n\t\t}\r\n\r\n\t\t");
			out.write(" \r\n\t\tnewoption = new Option( memberDN, memberDN, false, true);\r\n\t\teval( \"document.\" + ctrlName + \".options[boxLength] = newoption\" );\r\n\r\n\t\treturn true;\r\n\t}\r\n\treturn false;\r\n}\r\n\r\n");
			// Unlike the helpers above, this takes the form and control names separately and
			// builds the path itself. A selectedIndex of -1 means no option is chosen, so it
			// alerts and stops.
			out.write(" \r\nfunction onDeleteMemberPressed( formName, ctrlName )\r\n{\r\n\tvar selectedIndex \t= eval( \"document.\" + formName + \".elements['\" + ctrlName + \"'].selectedIndex\" );\r\n\r\n\tif ( selectedIndex == -1 )\r\n\t{\r\n\t\talert( \"");
			out.print( JSPConduit.toScript(
									jspConduit.string("WanmanSnapin.MustSelect")));
			out.write("\" );\r\n\t\treturn;\r\n\t}\r\n\t \r\n\t");
			out.write(" \r\n\tvar selectedMember \t= eval( \"document.\" + formName + \".elements['\" + ctrlName + \"'].options[selectedIndex].value\" );\r\n\teval(\"document.\" + formName + \".elements['\" + ctrlName + \"'].options[selectedIndex] = null\" );\t\r\n\r\n\t");
			out.write(" \r\n\tif ( selectedIndex ");
			// After removal the later options move down one place. If selectedIndex is still below
			// the new length, the option that moved into the emptied slot becomes selected.
			// Deleting the last option skips this branch.
			out.write("< eval(\"document.\" + formName + \".elements['\" + ctrlName + \"'].length\") )\r\n\t{\r\n\t\teval( \"document.\" + formName + \".elements['\" + ctrlName + \"'].selectedIndex = selectedIndex\" );\r\n\t\tselectedMember \t= eval( \"document.\" + formName + \".elements['\" + ctrlName + \"'].options[selectedIndex].value\" );\r\n\t}\r\n}\r\n\r\n");
			out.write(" \r\nfunction memberExists( strName, ctrlName )\r\n{\r\n\tboxLength = eval( \"document.\" + ctrlName + \".length\" );\r\n\tfor ( i=0; i");
			out.write("<boxLength; i++ )\r\n\t{\r\n\t\tcur = eval( \"document.\" + ctrlName + \".options[i].value\" );\r\n\t\tif ( cur == strName )\r\n\t\t\treturn true;\r\n\t}\r\n\r\n\treturn false;\r\n}\r\n\r\n");
			// Always passes 1 for noDuplicates, so a value already in the list is refused with the
			// duplicate alert.
			out.write(" \r\nfunction addOption( ctrlName, value )\r\n{\r\n\taddMember( value, form + \".elements['\" + ctrlName + \"']\", 1 );\t\r\n}\r\n\r\n");
			out.write(" \r\nfunction getOptionsList( ctrlName )\r\n{\r\n\tlist = \"\";\r\n\tfor ( i=0; i");
			// clearOptions counts down from len-1, so each removal leaves the lower indices it has
			// yet to visit unchanged.
			out.write("<eval( \"document.\"+ctrlName+\".length\"); i++ )\r\n\t{\r\n\t\tlist += eval( \"document.\"+ctrlName+\".options[i].value\" );\r\n\t\tlist += \",\";\r\n\t}\r\n\r\n\treturn list;\r\n}\r\n\r\nfunction clearOptions( ctrlName )\r\n{\r\n\tvar len = eval( \"document.\"+ctrlName+\".length\");\r\n\tfor ( var i=len-1; i>=0; i-- )\r\n\t{\r\n\t\teval(\"document.\"+ctrlName+\".options[i] = null\" );\r\n\t}\r\n}\r\n");
		} catch( Throwable t ) {
			// Discards output still held in the buffer, so the error handling does not start after
			// a half-written script.
			if (out != null && out.getBufferSize() != 0)
				out.clearBuffer();
			if (pageContext != null) pageContext.handlePageException(t);
		} finally {
			// Runs after both success and failure and hands the page context back to the factory
			// that supplied it.
			if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
		}
  	}
  	private static Vector _jspx_includes;
}
