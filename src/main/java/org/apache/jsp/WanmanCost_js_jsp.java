/*
 * Streams a block of browser JavaScript for a page that edits cost entries, and splices localized
 * messages and request variables from a JSPConduit into the script text. In the browser,
 * initCostsPage stores the row count and calls parseCostList, which turns a flat comma-separated
 * list into costArray rows of cost, address type, start and stop. setupCostCtrls then copies each
 * row into the numbered form controls. createIPCostString and createIPXCostString go the other
 * way: they read a form's fields, check them with validateCost, validateIPAddr or validateIPXAddr,
 * and return a comma-joined entry, or an empty string after an alert. The script globals numRows,
 * selectedRowID and costArray are set by initCostsPage and read by setupCostCtrls and selectRow.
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

public class WanmanCost_js_jsp extends HttpJspBase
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


		// Sets up the page context with an 8192-byte auto-flushing buffer, so everything written
		// below goes to the response as one script body.
		try {
			_jspxFactory = JspFactory.getDefaultFactory();
			response.setContentType("text/html;charset=utf-8");
			pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
			out = pageContext.getOut();
			_jspx_out = out;
			out.write("\r\n");

	// One conduit per request supplies both the localized strings (string) and the session or task
	// variables (var) that are printed into the script.
	JSPConduit jspConduit = JSPConduit.getJSPConduit( request );

			out.write("\r\n\r\nvar numRows = 0;\r\nvar selectedRowID = \"0\";\r\nvar arrInputs = new Array( \"cost\", \"type\", \"from\", \"to\" );\t");
			// COST, ADDRTYPE, STARTADDR and STOPADDR index the four slots of each costArray row.
			// OPTION_IP and OPTION_IPX are the option positions in each addrType select list.
			out.write(" \r\nvar costArray = new Array();\r\nCOST = 0;\r\nADDRTYPE = 1;\r\nSTARTADDR = 2;\r\nSTOPADDR = 3;\r\nOPTION_IP = 0;\r\nOPTION_IPX = 1;\r\n\r\nfunction initCostsPage( numInitialRows, list )\r\n{\r\n\tnumRows = numInitialRows;\r\n\tselectedRowID = \"1\";\r\n\tparseCostList( list );\r\n\tsetupCostCtrls();\r\n\tsetFocusToFormElement( 'Form', '");
			out.print(jspConduit.string("WanmanSnapinConstants.AddCostBtn"));
			out.write("' );\r\n}\r\n\r\nfunction setupCostCtrls()\r\n{\r\n\tfor ( i=0; i");
			// Address type "1" selects the IP option (index 0) and "0" selects IPX (index 1). So a
			// row's stored type must be exactly one of these strings, or neither option is set to
			// selected.
			out.write("<numRows; i++ )\r\n\t{\r\n\t\teval( \"document.Form.elements['cost\" + i + \"'].value = '\" + costArray[i][COST] + \"'\");\r\n\t\teval( \"document.Form.elements['addrType\" + i + \"'].options[\" + OPTION_IP + \"].selected = \" + (costArray[i][ADDRTYPE] == \"1\") );\r\n\t\teval( \"document.Form.elements['addrType\" + i + \"'].options[\" + OPTION_IPX + \"].selected = \" + (costArray[i][ADDRTYPE] == \"0\") );\r\n\t\teval( \"document.Form.elements['start\" + i + \"'].value = '\" + costArray[i][STARTADDR] + \"'\");\r\n\t\teval( \"document.Form.elements['stop\" + i + \"'].value = '\" + costArray[i][STOPADDR] + \"'\");\r\n\t}\r\n}\r\n\r\n");
			// Reads the list four fields at a time: cost, type label, start and stop. A row is
			// stored only when the stop field is reached and is non-empty. The outer loop ends
			// once no comma is left. Example: "5,L,1:2,3:4", where L is the localized IPX label,
			// gives costArray[0] = ["5","0","1:2","3:4"], and the last field is taken when indexOf
			// returns -1.
			out.write(" \r\nfunction parseCostList( list )\r\n{\r\n\tdone = false;\r\n\ti = 0;\r\n\tj = 0;\r\n\tstr = list;\r\n\tcost = \"\";\r\n\taddrType = \"\";\r\n\tfrom = \"\";\r\n\tto = \"\";\r\n\r\n\twhile ( done == false )\r\n\t{\r\n\t\tfor ( j=0;j");
			out.write("<4;j++ )\r\n\t\t{\r\n\t\t\t");
			out.write(" \r\n\t\t\tcomma = str.indexOf( \",\" );\r\n\t\t\tif ( comma != -1 )\r\n\t\t\t{\r\n\t\t\t\tcurrent = str.substring( 0, comma );\r\n\t\t\t\tstr = str.substring( comma+1, str.length );\r\n\t\t\t}\r\n\t\t\telse\r\n\t\t\t{\r\n\t\t\t\t");
			out.write(" \r\n\t\t\t\tcurrent = str;\r\n\t\t\t\tdone = true;\r\n\t\t\t}\r\n\t\t\tif ( current != \"\" )\r\n\t\t\t{\r\n\t\t\t\tswitch( j )\r\n\t\t\t\t{\r\n\t\t\t\t\tcase 0:\r\n\t\t\t\t\t\tcost = current;  break;\r\n\t\t\t\t\tcase 1:\r\n\t\t\t\t\t\tif ( current == \"");
			// Any type label other than the localized IPX text becomes address type "1", the IP
			// case. The label goes through toScript before it sits inside the quoted comparison.
			out.print(JSPConduit.toScript(jspConduit.string("WanmanSnapinConstants.AddrTypeIPX")));
			out.write("\" )\r\n\t\t\t\t\t\t\taddrType = \"0\";\r\n\t\t\t\t\t\telse\r\n\t\t\t\t\t\t\taddrType = \"1\";\r\n\t\t\t\t\t\tbreak;\r\n\t\t\t\t\tcase 2:\r\n\t\t\t\t\t\tfrom = current;  break;\r\n\t\t\t\t\tcase 3:\r\n\t\t\t\t\t\tto = current; costArray[i] = new Array( cost, addrType, from, to ); break;\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t}\r\n\t\ti++;\r\n\t}\r\n}\r\n\r\n");
			// The row key is the first character of the clicked control's ID. The old row's inputs
			// are reset to white and the new row's inputs are shaded, using the IDs formed from
			// the row key plus each arrInputs name.
			out.write(" \r\nfunction selectRow( clickedID )\r\n{\r\n\trow = clickedID.substring( 0, 1 );\r\n\r\n\t");
			out.write(" \r\n\tfor ( i=0; i");
			out.write("<arrInputs.length; i++ )\r\n\t{\r\n\t\tctrlID = row + arrInputs[i];\r\n\t\toldCtrlID = selectedRowID + arrInputs[i];\r\n\t\tdocument.Form.elements[oldCtrlID].style.backgroundColor=\"white\";\r\n\t\tdocument.Form.elements[ctrlID].style.backgroundColor=\"lightgreen\";\r\n\t}\r\n\r\n\tselectedRowID = row;\r\n}\r\n\r\n");
			out.write(" \r\nfunction onAddPressed()\r\n{\r\n\tlaunchNewTask( \"");
			// The task ID, user context and eDir$target variables are passed to launchNewTask,
			// which opens the add-cost task in a 370 by 440 window.
			out.print(jspConduit.var("taskId"));
			out.write("\", \"dev.Empty\", \"wanman.WanmanAddCost\", \"");
			out.print(jspConduit.var("User.context"));
			out.write("\", \"");
			out.print(JSPConduit.toScript(jspConduit.var("eDir$target")));
			out.write("\", \"toolbar=no,width=370,height=440,menubar=no,resizable=yes\" );\r\n}\r\n\r\n");
			// Returns an empty string when the cost is acceptable, otherwise the localized reason.
			// A value counts only if it is a decimal string between 0 and 2147483647 inclusive.
			out.write(" \r\nfunction validateCost( cost )\r\n{\r\n\tif ( cost == \"\" )\r\n\t{\r\n\t\treturn \"");
			out.print(JSPConduit.toScript(jspConduit.string("WanmanSnapin.NoCost")));
			out.write("\";\r\n\t}\r\n\tif ( (isDecimalString(cost) != true) \r\n\t\t\t|| cost ");
			out.write("< 0 \r\n\t\t\t|| cost > 2147483647 )\r\n\t{\r\n\t\treturn \"");
			out.print(JSPConduit.toScript(jspConduit.string("WanmanSnapin.CostOutOfRange")));
			out.write("\";\r\n\t}\r\n\r\n\treturn \"\";\r\n}\r\n\r\n");
			// Strips only space characters, leading first and then trailing. Null or empty input
			// is returned unchanged.
			out.write(" \r\nfunction trimString( str )\r\n{\r\n\tif ( null != str && \"\" != str )\r\n\t{\r\n\t\t");
			out.write(" \r\n\t\twhile (str.indexOf(' ') == 0 )\r\n\t\t{\r\n\t\t\tstr = str.substring(1, str.length);\r\n\t\t}\r\n\r\n\t\t");
			out.write(" \r\n\r\n\t\twhile (str != \"\" && str.lastIndexOf(' ') == ((str.length)-1))\r\n\t\t{\r\n\t\t\tstr = str.substring(0, str.lastIndexOf(' '));\r\n\t\t}\r\n\t}\r\n\r\n\treturn str;\r\n}\r\n\r\n");
			out.write(" \r\nfunction createIPCostString( formName, theCost, IPFrom1, IPFrom2, IPFrom3, IPFrom4, IPTo1, IPTo2, IPTo3, IPTo4 )\r\n{\r\n\tstr = \"\";\r\n\terrStr = \"\";\r\n\tfrom = \"\";\r\n\tto = \"\";\r\n\r\n\t");
			out.write(" \r\n\tc = trimString( eval( \"document.\" + formName + \".elements['\" + theCost + \"'].value\" ));\r\n\tif ( (errStr = validateCost(c)) != \"\" )\r\n\t{\r\n\t\talert( formatString(\"");
			out.print(JSPConduit.toScript(jspConduit.string("WanmanSnapin.InvalidCost")));
			out.write("\", c) + \"   \" + errStr );\r\n\t\treturn \"\";\r\n\t}\r\n\tstr += c;\r\n\tstr += \",\";\r\n\tstr += \"1\";\t  ");
			out.write(" \r\n\tstr += \",\";\r\n\r\n\t");
			out.write(" \r\n\tfrom += trimString( eval( \"document.\" + formName + \".elements['\" + IPFrom1 + \"'].value\" ));\r\n\tfrom += \".\";\r\n\tfrom += trimString( eval( \"document.\" + formName + \".elements['\" + IPFrom2 + \"'].value\" ));\r\n\tfrom += \".\";\r\n\tfrom += trimString( eval( \"document.\" + formName + \".elements['\" + IPFrom3 + \"'].value\" ));\r\n\tfrom += \".\";\r\n\tfrom += trimString( eval( \"document.\" + formName + \".elements['\" + IPFrom4 + \"'].value\" ));\r\n\tif \t( (errStr = validateIPAddr(from)) != \"\" )\r\n\t{\r\n\t\talert( formatString(\"");
			out.print(JSPConduit.toScript(jspConduit.string("WanmanSnapin.IPAddressFormatError")));
			out.write("\", from) + \"   \" + errStr );\r\n\t\treturn \"\";\r\n\t}\r\n\r\n\tstr += from;\r\n\tstr += \",\";\r\n\t\r\n\t");
			out.write(" \r\n\tto += trimString( eval( \"document.\" + formName + \".elements['\" + IPTo1 + \"'].value\" ));\r\n\tto += \".\";\r\n\tto += trimString( eval( \"document.\" + formName + \".elements['\" + IPTo2 + \"'].value\" ));\r\n\tto += \".\";\r\n\tto += trimString( eval( \"document.\" + formName + \".elements['\" + IPTo3 + \"'].value\" ));\r\n\tto += \".\";\r\n\tto += trimString( eval( \"document.\" + formName + \".elements['\" + IPTo4 + \"'].value\" ));\r\n\tif \t( (errStr = validateIPAddr(to)) != \"\" )\r\n\t{\r\n\t\talert( formatString(\"");
			out.print(JSPConduit.toScript(jspConduit.string("WanmanSnapin.IPAddressFormatError")));
			out.write("\", to) + \"   \" + errStr );\r\n\t\treturn \"\";\r\n\t}\r\n\r\n\tstr += to;\r\n\r\n\treturn str;\r\n}\r\n\t\t\t\r\n\r\n");
			// Builds "cost,0,from,to" with type "0" marking IPX. Each address is two trimmed
			// fields joined by a colon, for example "5,0,A1:B2,C3:D4".
			out.write(" \r\nfunction createIPXCostString( formName, theCost, IPXFrom1, IPXFrom2, IPXTo1, IPXTo2 )\r\n{\r\n\tstr = \"\";\r\n\terrStr = \"\";\r\n\tfrom = \"\";\r\n\tto = \"\";\r\n\r\n\t");
			out.write(" \r\n\tc = trimString( eval( \"document.\" + formName + \".elements['\" + theCost + \"'].value\" ));\r\n\tif ( (errStr = validateCost(c)) != \"\" )\r\n\t{\r\n\t\talert( formatString(\"");
			out.print(JSPConduit.toScript(jspConduit.string("WanmanSnapin.InvalidCost")));
			out.write("\", c) + \"   \" + errStr );\r\n\t\treturn \"\";\r\n\t}\r\n\r\n\tstr += c;\r\n\tstr += \",\";\r\n\tstr += \"0\";\t\t");
			out.write(" \r\n\tstr += \",\";\r\n\r\n\t");
			out.write(" \r\n\tfrom += trimString( eval( \"document.\" + formName + \".elements['\" + IPXFrom1 + \"'].value\" ));\r\n\tfrom += \":\";\r\n\tfrom += trimString( eval( \"document.\" + formName + \".elements['\" + IPXFrom2 + \"'].value\" ));\r\n\tif ( (errStr = validateIPXAddr(from)) != \"\" )\r\n\t{\r\n\t\talert( formatString(\"");
			out.print(JSPConduit.toScript(jspConduit.string("WanmanSnapin.IPXAddressFormatError")));
			out.write("\", from) + \"   \" + errStr );\r\n\t\treturn \"\";\r\n\t}\r\n\r\n\tstr += from;\r\n\tstr += \",\";\r\n\r\n\t");
			out.write(" \r\n\tto += trimString( eval( \"document.\" + formName + \".elements['\" + IPXTo1 + \"'].value\" ));\r\n\tto += \":\";\r\n\tto += trimString( eval( \"document.\" + formName + \".elements['\" + IPXTo2 + \"'].value\" ));\r\n\tif ( (errStr = validateIPXAddr(to)) != \"\" )\r\n\t{\r\n\t\talert( formatString(\"");
			out.print(JSPConduit.toScript(jspConduit.string("WanmanSnapin.IPXAddressFormatError")));
			out.write("\", to) + \"   \" + errStr );\r\n\t\treturn \"\";\r\n\t}\r\n\r\n\tstr += to;\r\n\r\n\treturn str;\r\n} \r\n\r\n");
			// Needs a colon with at least one character on each side, and both sides must pass
			// isHex. The checks run in that order, so a missing part is reported before a bad
			// digit.
			out.write(" \r\nfunction validateIPXAddr( addr )\r\n{\r\n\tcolon = addr.indexOf( \":\" );\r\n\tif ( colon == -1 )\r\n\t{\r\n\t\treturn \"");
			out.print(JSPConduit.toScript(jspConduit.string("WanmanSnapin.IPXMissingAddrPart")));
			out.write("\";\r\n\t}\r\n\telse\r\n\t{\r\n\t\tstr1 = addr.substring( 0,colon );\r\n\t\tstr2 = addr.substring( colon+1, addr.length );\r\n\t\tif ( str1 == null || str2 == null || str1.length ");
			out.write("< 1 || str2.length ");
			out.write("< 1 )\r\n\t\t{\r\n\t\t\treturn \"");
			out.print(JSPConduit.toScript(jspConduit.string("WanmanSnapin.IPXMissingAddrPart")));
			out.write("\";\r\n\t\t}\r\n\t\t\r\n\t\tif ( isHex(str1) == false || isHex(str2) == false )\r\n\t\t{\r\n\t\t\treturn \"");
			out.print(JSPConduit.toScript(jspConduit.string("WanmanSnapin.NotHexString")));
			out.write("\";\r\n\t\t}\r\n\t}\r\n\r\n\treturn \"\";\r\n}\r\n\r\n");
			out.write(" \r\nfunction validateIPAddr( what )\r\n{\r\n    dots = 0;\r\n\tvar validChars = '.0123456789';\r\n\r\n    for (var i = 0; i ");
			out.write("< what.length; i++)\r\n    {\r\n       \tvar chr = what.substring( i, i+1 );\r\n       \tif (validChars.indexOf(chr) == -1)\r\n\t   \t{\r\n           return \"");
			out.print(JSPConduit.toScript(jspConduit.string("WanmanSnapin.NotDecString")));
			out.write("\";\r\n\t\t}\r\n       \tif (chr == '.') \r\n       \t{\r\n        \tdots++;\r\n\t\t   \teval('dot' + dots + ' = ' + i);\r\n       \t}\r\n    }\r\n\r\n    if (dots != 3)\r\n\t{\r\n\t\treturn \"");
			out.print(JSPConduit.toScript(jspConduit.string("WanmanSnapin.IPMissingAddrPart")));
			out.write("\";\r\n\t}\r\n    \r\n    if ( what.substring(0,1) == '.' || what.substring(what.length,what.length+1) == '.' )\r\n\t{\r\n\t\treturn \"");
			out.print(JSPConduit.toScript(jspConduit.string("WanmanSnapin.IPMissingAddrPart")));
			out.write("\";\r\n\t}\r\n\r\n    ip1 = what.substring(0,dot1);\r\n    ip2 = what.substring(dot1+1,dot2);\r\n    ip3 = what.substring(dot2+1,dot3);\r\n    ip4 = what.substring(dot3+1,what.length+1);\r\n    if ( !ip1 || !ip2 || !ip3 || !ip4 )\r\n\t{\r\n\t\treturn \"");
			out.print(JSPConduit.toScript(jspConduit.string("WanmanSnapin.IPMissingAddrPart")));
			out.write("\";\r\n\t}\r\n\t\r\n\tif ( (ip1 > 255) || (ip2 >255) || (ip3 >255) || (ip4 >255) )\r\n\t{\r\n     \treturn \"");
			out.print(JSPConduit.toScript(jspConduit.string("WanmanSnapin.OctetOver255")));
			out.write("\";\r\n\t}\r\n\r\n    if (ip1 == 0 && ip2 == 0 && ip3 == 0 && ip4 == 0)\r\n    {\r\n     \treturn \"");
			out.print(JSPConduit.toScript(jspConduit.string("WanmanSnapin.OctetsAllZero")));
			out.write("\";\r\n\t}\r\n    \r\n    return \"\";\r\n}\r\n");
		} catch( Throwable t ) {
			// Buffered but unsent script text is discarded before the error page is produced, so a
			// half-written script is not mixed with it.
			if( out != null && out.getBufferSize() != 0 )
				out.clearBuffer();
			if( pageContext != null ) pageContext.handlePageException(t);
		} finally {
			// The page context is released on both success and failure.
			if( _jspxFactory != null )
				_jspxFactory.releasePageContext(pageContext);
		}
	}
}
