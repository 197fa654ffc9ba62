/*
 * Writes a JavaScript file for a page that edits a list of named policies, splicing server values
 * into the script text as it goes. _jspService sets up the page context, gets a JSPConduit for the
 * request, and emits the script in fixed chunks. The conduit's string() supplies constants and
 * localized messages, and var() supplies request values. In the browser, arrPolicyText holds
 * [text, name] pairs that are appended alongside the PolicySelect options, and selectedPolicy
 * names the entry whose text sits in the edit box. The handlers keep those three in step and pack
 * the pairs back into hidden form fields on submit.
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

public class WanmanPolicy_js_jsp extends HttpJspBase {

    /**
     * Static, so a single value is shared by every instance; getIncludes hands it out typed as a
     * List.
     */
    private static Vector _jspx_includes;

    public List getIncludes() {
        return _jspx_includes;
    }

    /**
     * Each local starts as null so the catch and finally blocks can tell how far setup got before
     * a failure.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {

        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;

        try {
            _jspxFactory = JspFactory.getDefaultFactory();
	    // The content type is set before the page context and its writer exist; the UTF-8 charset
	    // governs how the localized strings are encoded in the output.
	    response.setContentType("text/html;charset=utf-8");
            // Arguments are: this servlet, the request and response, no error page URL, a session
            // is needed, an 8192-byte buffer, and autoflush on.
            pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            // The original writer is kept aside so the catch block can clear it even if out has
            // been reassigned.
            _jspx_out = out;


// Every later lookup goes through this per-request conduit: string() for constants and messages,
// var() for request values such as AllPolicies and taskId.
JSPConduit jspConduit = JSPConduit.getJSPConduit( request );

      out.write("\r\n");
      // Values from string("WanmanSnapinConstants...") are printed raw between double quotes,
      // unlike messages and var() values, which go through toScript; they must hold no quote or
      // line break, or the emitted script breaks.
      out.write(" \r\n\r\nvar arrPolicyText = new Array();\r\nvar constStrSELECTOR=\"");
      out.print( jspConduit.string("WanmanSnapinConstants.SELECTOR") );
      out.write("\";\r\nvar constStrEND=\"");
      out.print( jspConduit.string("WanmanSnapinConstants.END") );
      out.write("\";\r\nvar constStrPROVIDER=\"");
      out.print( jspConduit.string("WanmanSnapinConstants.PROVIDER") );
      // Each arrPolicyText entry is a two-element array, so POLICY_TEXT=0 and POLICY_NAME=1 pick
      // its text and name.
      out.write("\";\r\nvar POLICY_TEXT=0;\r\nvar POLICY_NAME=1;\r\nvar selectedPolicy=\"\";\r\nvar POLICY_LENGTH_STR=\"0000000000000000\";\r\n\r\n\r\n");
      out.write(" \r\nfunction initPolicyPage( )\r\n{\r\n\tvar policyList = \"");
      // toScript lets the delimited list sit inside a string literal; initPolicyPage then empties
      // the select and rebuilds the options from that list.
      out.print( JSPConduit.toScript(jspConduit.var("AllPolicies")) );
      out.write("\";\r\n\t\r\n\tclearPolicyNames();\r\n\tparsePolicyList( policyList );\r\n\t\r\n\t");
      // SelectedPolicyIndex is the hidden field that submitPolicyPage fills with an option
      // position; empty or "-1" falls back to the first option, and nothing is selected when the
      // select has no options.
      out.write(" \r\n\tdocument.Form.elements['action'].value = \"\";\r\n\tdocument.Form.elements['PolicyToLoad'].value = \"\";\r\n\r\n\tvar selIndex = document.Form.elements['SelectedPolicyIndex'].value;\r\n\tif ( selIndex == \"\" || selIndex == \"-1\" )\r\n\t\tselIndex = \"0\";\r\n\r\n\r\n \tif ( document.Form.elements['PolicySelect'].length > 0 )\r\n\t{\r\n\t\tdocument.Form.elements['PolicySelect'].options[selIndex].selected = true;\r\n\t\t");
      out.write(" \r\n\t\tselectedPolicy = document.Form.elements['PolicySelect'].options[selIndex].value;\r\n\t\t");
      out.write(" \r\n\t\tdocument.Form.elements['");
      out.print( jspConduit.string("WanmanSnapinConstants.PolicyText") );
      // Indexing the array by the option position works here because both were just built in the
      // same order, one option per array entry.
      out.write("'].value = arrPolicyText[selIndex][POLICY_TEXT];\r\n\t}\r\n\r\n\t");
// A null error count matches neither test, so it takes the error branch and focuses errText; only
// "0" or an empty count focuses the policy list.
if ( "0".equals(jspConduit.var("PolicyError.count")) ||
					"". equals(jspConduit.var("PolicyError.count")) )
  {
 
      out.write("\r\n\t\tsetFocusToFormElement( 'Form', 'PolicySelect' );\r\n\t");
 }
else
  {	
 
      out.write("\r\n\t\twindow.scrollTo( 0, 800 );\r\n\t\tsetFocusToFormElement( 'Form', 'errText' );\t ");
 } 
      // parsePolicyList splits the list on the delimiter and reads chunks in pairs: j=0 is the
      // name and j=1 is the text. When no delimiter remains, the rest of the string is the last
      // chunk and the loop ends. An empty text that a delimiter ends is kept; other empty chunks
      // are ignored, so a trailing delimiter adds nothing.
      out.write("\r\n}\r\n\r\nfunction parsePolicyList( policyList )\r\n{\r\n\tvar done = false;\r\n\tvar i = 0;\r\n\tvar j = 0;\r\n\tvar str = policyList;\r\n\tvar polName = \"\";\r\n\tvar polText = \"\";\r\n\tvar strDelim = \"");
      out.print( jspConduit.string("WanmanSnapinConstants.Delimiter") );
      // The script is written in several write calls that join into one continuous text, so "for (
      // j=0;j" and "<2;j++ )" form a single loop header.
      out.write("\";\r\n\r\n\twhile ( done == false )\r\n\t{\r\n\t\tfor ( j=0;j");
      out.write("<2;j++ )\r\n\t\t{\r\n\t\t\t");
      out.write(" \r\n\t\t\tvar delim = str.indexOf( \"");
      out.print( jspConduit.string("WanmanSnapinConstants.Delimiter") );
      // The delimiter is printed twice, once into strDelim for its length and once into this
      // indexOf literal, and both copies must match. With "|", "P1|body|P2||" yields (P1, body),
      // then (P2, "") because a delimiter ends that empty text, and then the empty tail at j=0
      // sets done.
      out.write("\" );\r\n\t\t\tif ( delim != -1 )\r\n\t\t\t{\r\n\t\t\t\tvar current = str.substring( 0, delim );\r\n\t\t\t\tstr = str.substring( delim + strDelim.length, str.length );\r\n\t\t\t}\r\n\t\t\telse\r\n\t\t\t{\r\n\t\t\t\t");
      out.write(" \r\n\t\t\t\tcurrent = str;\r\n\t\t\t\tdone = true;\r\n\t\t\t}\r\n\t\t\tif ( current != \"\" || (j == 1 && delim != -1) )\r\n\t\t\t{\r\n\t\t\t\tswitch( j )\r\n\t\t\t\t{\r\n\t\t\t\t\tcase 0:\r\n\t\t\t\t\t\tpolName = current; break;\r\n\t\t\t\t\tcase 1:\r\n\t\t\t\t\t\tpolText = current; \r\n\t\t\t\t\t\taddPolicy( polName, i, polText );\r\n\t\t\t\t\t\tbreak;\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t}\r\n\t\ti++;\r\n\t}\r\n}\r\n\r\nfunction mergeUploadedPolicies( uploadedPolicyList )\r\n{\r\n\tparsePolicyList( uploadedPolicyList );\r\n  \t\r\n\t");
      // mergeUploadedPolicies appends to the existing entries, selects the last option, and lets
      // doSelectPolicy save the edited text and load the new one.
      out.write(" \r\n  \tvar boxLength = document.Form.elements['PolicySelect'].length;\r\n\tdocument.Form.elements['PolicySelect'].options[boxLength-1].selected = true;\r\n\tdoSelectPolicy();\r\n}\r\n\r\n");
      out.write(" \r\nfunction submitPolicyPage()\r\n{\r\n\t");
      // The box text is written back into the array first, so edits to the current policy reach
      // the packed list.
      out.write(" \r\n\tvar index = getArrayIndexOfPolicy( selectedPolicy );\r\n\tif ( index != -1 )\r\n\t{\r\n\t\tarrPolicyText[index][POLICY_TEXT] = document.Form.elements['");
      out.print( jspConduit.string("WanmanSnapinConstants.PolicyText") );
      out.write("'].value;\r\n\t}\r\n\t\r\n\t");
      out.write(" \r\n\tdocument.Form.elements['");
      out.print( jspConduit.string("WanmanSnapinConstants.PolicyText") );
      // The edit box is then blanked, so the form carries the text only inside the packed list.
      out.write("'].value = \"\";\r\n\r\n\t");
      // Deleted entries keep a blank name, so makeDelimitedString returns "" for them and they
      // drop out of the saved list.
      out.write(" \r\n\tvar policyList = \"\";\r\n\tfor ( var i=0; i");
      out.write("<arrPolicyText.length; i++ )\r\n\t{\r\n\t\tpolicyList += makeDelimitedString( arrPolicyText[i][POLICY_NAME], arrPolicyText[i][POLICY_TEXT] );\r\n\t}\r\n\r\n\t");
      // Records the option position, not the array position; it is -1 when no option matches,
      // which initPolicyPage treats as 0 on reload.
      out.write(" \r\n\tdocument.Form.elements['SelectedPolicyIndex'].value = getIndexOfPolicy( selectedPolicy );\r\n\r\n\tdocument.Form.elements['");
      out.print( jspConduit.string("WanmanSnapinConstants.AllPolicies") );
      out.write("'].value = policyList;\r\n\tdocument.Form.elements['");
      out.print( jspConduit.string("WanmanSnapinConstants.PolicyCount") );
      out.write("'].value = document.Form.elements['PolicySelect'].length;\r\n\r\n\treturn true;\r\n}\r\n\r\n\r\n");
      // The order matters: the box text is stored under the old selectedPolicy before
      // selectedPolicy changes, or the edits would land on the newly chosen policy.
      out.write(" \r\nfunction doSelectPolicy()\r\n{\r\n\tvar selIndex = document.Form.elements['PolicySelect'].selectedIndex;\r\n\tvar selID\t = document.Form.elements['PolicySelect'].options[selIndex].value;\r\n\t\r\n\t");
      out.write(" \r\n\tvar index = getArrayIndexOfPolicy( selectedPolicy );\r\n\tif ( index != -1 )\r\n\t{\r\n\t\tarrPolicyText[index][POLICY_TEXT] = document.Form.elements['");
      out.print( jspConduit.string("WanmanSnapinConstants.PolicyText") );
      out.write("'].value;\r\n\t}\r\n\t\r\n\t");
      out.write(" \r\n\tselectedPolicy = selID;\r\n\r\n\t");
      out.write(" \r\n\tindex = getArrayIndexOfPolicy( selID );\r\n\tif ( index != -1 )\r\n\t{\r\n\t\tdocument.Form.elements['");
      out.print( jspConduit.string("WanmanSnapinConstants.PolicyText") );
      out.write("'].value = arrPolicyText[index][POLICY_TEXT];\r\n\t}\r\n}\r\n\r\n");
      // getArrayIndexOfPolicy is a linear search that returns the first entry whose name matches,
      // or -1.
      out.write(" \r\nfunction getArrayIndexOfPolicy( policyName )\r\n{\r\n\tvar i = 0;\r\n\twhile ( i ");
      out.write("< arrPolicyText.length )\r\n\t{\r\n\t\tvar strPolicyName = arrPolicyText[i][POLICY_NAME];\r\n\t\tif ( strPolicyName == policyName )\r\n\r\n\t\t{\r\n\t\t\treturn i;\r\n\t\t}\r\n\t\ti++;\r\n\t}\r\n\r\n\treturn -1;\r\n}\r\n\r\n");
      // Searches the options instead of the array; the two positions can differ after a delete,
      // because deleted array entries stay in place.
      out.write(" \r\nfunction getIndexOfPolicy( policyName )\r\n{\r\n  \tvar boxLength = document.Form.elements['PolicySelect'].length;\r\n\tfor ( var i=0; i");
      out.write("<boxLength; i++ )\r\n\t{\r\n\t\tif ( policyName == document.Form.elements['PolicySelect'].options[i].value )\r\n\t\t\treturn i;\r\n\t}\r\n\r\n\treturn -1;\r\n}\r\n\r\n\r\n\r\n");
      out.write(" \r\nfunction onBrowsePolicyPressed()\r\n{\r\n\t");
      // This runs on the server while the script is being written, not when the button is pressed,
      // so oldTaskId is set on every render.
      jspConduit.set ( "oldTaskId", jspConduit.var ( "taskId" ));
      out.write("\r\n \tvar urlParms = \"&merge=wanman.WanmanFindPolicy\"+\r\n\t             \"&taskId=WanmanListPolicyFiles\"+\r\n\t             \"&oldTaskId=\"+\"");
      out.print( JSPConduit.toScript(jspConduit.var("taskId")) );
      out.write("\" +\r\n\t             \"&eDir$target=\" + \"");
      out.print( JSPConduit.toScript(jspConduit.var("eDir$target")) );
      // Opening under the fixed window name policyWindow means a repeated press loads into the
      // same window instead of opening another.
      out.write("\";\r\n\r\n\tvar url = 'webacc?error=dev.GenMsg&nextState=initialState'+urlParms;\r\n\tvar w = window.open( url, \r\n\t                   'policyWindow', \r\n\t                   'toolbar=no,location=no,directories=no,menubar=no,scrollbars=yes,resizable=yes,width=530,height=480');\r\n}\r\n\r\n");
      // Only null names are filtered here; newPolicy also rejects empty names and duplicates, so a
      // duplicate in a parsed list raises an alert and is skipped.
      out.write(" \r\nfunction addPolicy( newPolicyName, index, policyText )\r\n{\r\n\tif ( newPolicyName != null )\r\n\t{\r\n\t\t");
      out.write(" \r\n\t\tnewPolicy( newPolicyName, policyText );\r\n\t}\r\n}\r\n\r\n");
      // newPolicy returns true only when it adds a policy, undefined on a duplicate, and false on
      // a null or empty name; callers test true == result, so both failures are treated alike.
      out.write(" \r\nfunction newPolicy( newPolicyName, strPolicy )\r\n{\r\n  \tvar boxLength = document.Form.elements['PolicySelect'].length;\r\n\r\n\tif ( (newPolicyName != null) && (newPolicyName != \"\") )\r\n\t{\r\n\t\tif ( policyExists(newPolicyName) )\r\n\t\t{\r\n\t\t\talert( formatString(\"");
      out.print( JSPConduit.toScript(jspConduit.string("WanmanSnapin.DuplicatePolicyName")) );
      out.write("\",newPolicyName) );\r\n\t\t\treturn;\r\n\t\t}\r\n\t\tvar strPolicyName = newPolicyName;\r\n\r\n\t\t");
      // The new entry is stored as [text, name] to match POLICY_TEXT and POLICY_NAME, and the
      // option is appended at position boxLength, so the two stay in the same order.
      out.write(" \r\n\t\tarrPolicyText[arrPolicyText.length] = new Array( strPolicy, strPolicyName );\r\n\r\n\t\t");
      out.write(" \r\n\t\tvar newoption = new Option( strPolicyName, strPolicyName, false, true);\r\n\t\tdocument.Form.elements['PolicySelect'].options[boxLength] = newoption;\r\n\r\n\t\treturn true;\r\n\t}\r\n\treturn false;\r\n}\r\n\r\n");
      out.write(" \r\nfunction onAddPolicyPressed()\r\n{\r\n\t");
      // prompt returns null on cancel, which newPolicy rejects, so nothing is added.
      out.write(" \r\n\tvar newPolicyName = prompt( \"");
      out.print( JSPConduit.toScript(jspConduit.string("WanmanSnapin.NewPolicyName")) );
      // The default text is assembled from localized pieces joined by newlines and tabs; the
      // constant pieces go in raw, without toScript.
      out.write("\", \"\" );\r\n \tvar strPolicy = \r\n \t\t\"");
      out.print( JSPConduit.toScript(jspConduit.string("WanmanSnapin.DefaultPolicyText.DecStart")) );
      out.write("\"\t \t\t\t+ \"\\n\\t\" +\r\n\t\t\"");
      out.print( JSPConduit.toScript(jspConduit.string("WanmanSnapin.DefaultPolicyText.DecDeclares")) );
      out.write("\"\t\t\t+ \"\\n\" +\r\n\t \t\"");
      out.print( JSPConduit.toScript(jspConduit.string("WanmanSnapin.DefaultPolicyText.DecEnd")) );
      out.write("\"\t\t\t\t+ \"\\n\\n\" +\r\n\t \t\"");
      out.print( JSPConduit.toScript(jspConduit.string("WanmanSnapin.DefaultPolicyText.SelStart")) );
      out.write("\"\t\t\t\t+ \"\\n\" +\r\n\t \t\"");
      out.print( jspConduit.string("WanmanSnapinConstants.DefaultPolicyText.SELECTOR") );
      out.write("\"\t\t+ \"\\n\\t\" +\r\n\t \t\"");
      out.print( JSPConduit.toScript(jspConduit.string("WanmanSnapin.DefaultPolicyText.SelReturns")) );
      out.write("\"\t\t\t+ \"\\n\\t\" +\r\n\t \t\"");
      out.print( JSPConduit.toScript(jspConduit.string("WanmanSnapin.DefaultPolicyText.SelRet1")) );
      out.write("\"\t\t\t\t+ \"\\n\\t\" +\r\n\t \t\"");
      out.print( JSPConduit.toScript(jspConduit.string("WanmanSnapin.DefaultPolicyText.SelRet2")) );
      out.write("\"\t\t\t\t+ \"\\n\\t\" +\r\n\t \t\"");
      out.print( JSPConduit.toScript(jspConduit.string("WanmanSnapin.DefaultPolicyText.SelRet3")) );
      out.write("\"\t\t\t\t+ \"\\n\\n\\t\" +\r\n\t \t\"");
      out.print( jspConduit.string("WanmanSnapinConstants.DefaultPolicyText.SelRETURN") );
      out.write("\"   \t+ \"\\n\" +\r\n\t \t\"");
      out.print( jspConduit.string("WanmanSnapinConstants.DefaultPolicyText.SelEND") );
      out.write("\"\t\t+ \"\\n\" +\r\n\t \t\"");
      out.print( JSPConduit.toScript(jspConduit.string("WanmanSnapin.DefaultPolicyText.SelEnd")) );
      out.write("\"\t\t\t\t+ \"\\n\\n\" +\r\n\t \t\"");
      out.print( JSPConduit.toScript(jspConduit.string("WanmanSnapin.DefaultPolicyText.ProvStart")) );
      out.write("\"\t\t\t\t+ \"\\n\" +\r\n\t \t\"");
      out.print( jspConduit.string("WanmanSnapinConstants.DefaultPolicyText.PROVIDER") );
      out.write("\"\t\t+ \"\\n\\t\" +\r\n\t \t\"");
      out.print( JSPConduit.toScript(jspConduit.string("WanmanSnapin.DefaultPolicyText.ProvReturns")) );
      out.write("\"  \t\t\t+ \"\\n\\t\" +\r\n\t \t\"");
      out.print( jspConduit.string("WanmanSnapinConstants.DefaultPolicyText.ProvRETURN") );
      out.write("\" \t+ \"\\n\" +\r\n\t \t\"");
      out.print( jspConduit.string("WanmanSnapinConstants.DefaultPolicyText.ProvEND") );
      out.write("\"\t\t+ \"\\n\" +\r\n\t \t\"");
      out.print( JSPConduit.toScript(jspConduit.string("WanmanSnapin.DefaultPolicyText.ProvEnd")) );
      out.write("\"\t\t\t\t+ \"\\n\";\r\n \t\r\n\tif ( true == newPolicy(newPolicyName, strPolicy) )\r\n\t{\r\n \t \tvar selLength = document.Form.elements['PolicySelect'].length;\r\n\t\t");
      // Selects the option just appended, then doSelectPolicy saves the previous policy's text and
      // loads the default text into the box.
      out.write(" \r\n\t\tdocument.Form.elements['PolicySelect'].options[selLength-1].selected = true;\r\n\t\tdoSelectPolicy();\r\n\t}\r\n}\r\n\r\n");
      // A rename replaces the option at the same position and then renames the array entry found
      // under the old name; duplicates are checked against array names.
      out.write(" \r\nfunction onRenamePolicyPressed()\r\n{\r\n\tvar selectedIndex \t= document.Form.elements['PolicySelect'].selectedIndex;\r\n\r\n\tif ( selectedIndex == -1 )\r\n\t{\r\n\t\talert( \"");
      out.print( JSPConduit.toScript(jspConduit.string("WanmanSnapin.MustSelectPolicy")) );
      out.write("\" );\r\n\t\treturn;\r\n\t}\r\n\r\n\tselectedPolicy \t= document.Form.elements['PolicySelect'].options[selectedIndex].value;\r\n\tvar newPolicyName = prompt( \"");
      out.print( JSPConduit.toScript(jspConduit.string("WanmanSnapin.NewPolicyName")) );
      out.write("\", \"\" );\r\n\r\n\tif ( (newPolicyName != null) && (newPolicyName != \"\") )\r\n\t{\r\n\t\tif ( policyExists(newPolicyName) )\r\n\t\t{\r\n\t\t\talert( formatString(\"");
      out.print( JSPConduit.toScript(jspConduit.string("WanmanSnapin.DuplicatePolicyName")) );
      out.write("\",newPolicyName) );\r\n\t\t\treturn;\r\n\t\t}\r\n\r\n\t\t");
      out.write(" \r\n\t\tvar newoption = new Option( newPolicyName, newPolicyName, false, true);\r\n\t\tdocument.Form.elements['PolicySelect'].options[selectedIndex] = newoption;\r\n\r\n\t\t");
      out.write(" \r\n\t\tvar index = getArrayIndexOfPolicy( selectedPolicy );\r\n\t\tif ( index != -1 )\r\n\t\t{\r\n\t  \t \tarrPolicyText[index][POLICY_NAME] = newPolicyName;\r\n\t\t}\r\n\r\n\t\t");
      // selectedPolicy takes the new name so that later saves in doSelectPolicy find the renamed
      // entry.
      out.write(" \r\n\t\tdocument.Form.elements['PolicySelect'].options[selectedIndex].selected = true;\r\n\t\tselectedPolicy = document.Form.elements['PolicySelect'].options[selectedIndex].value;\r\n\t}\r\n}\r\n\r\n\r\n");
      out.write(" \r\nfunction onCheckPolicyPressed()\r\n{\r\n\t");
      // This uses selectedPolicy rather than the current list selection, and it checks only that
      // one policy: it is packed alone into TestPolicy while action carries the CheckPolicy
      // constant.
      out.write(" \r\n\tvar index = getArrayIndexOfPolicy( selectedPolicy );\r\n\tif ( index == -1 )\r\n\t{\r\n\t\talert( \"");
      out.print( JSPConduit.toScript(jspConduit.string("WanmanSnapin.MustSelectPolicy")) );
      out.write("\" );\r\n\t\treturn;\r\n\t}\r\n\r\n\tarrPolicyText[index][POLICY_TEXT] = document.Form.elements['");
      out.print( jspConduit.string("WanmanSnapinConstants.PolicyText") );
      out.write("'].value;\r\n\t\r\n\t");
      out.write(" \r\n\tvar policyList = makeDelimitedString( arrPolicyText[index][POLICY_NAME], arrPolicyText[index][POLICY_TEXT] );\r\n\tdocument.Form.elements['");
      out.print( jspConduit.string("WanmanSnapinConstants.TestPolicy") );
      out.write("'].value = policyList;\r\n\r\n\t");
      out.write(" \r\n\tdocument.Form.elements['action'].value = \"");
      out.print( jspConduit.string("WanmanSnapinConstants.CheckPolicy") );
      out.write("\";\r\n\r\n\t");
      out.write(" \r\n\tdocument.Form.elements['SelectedPolicyIndex'].value = getIndexOfPolicy( selectedPolicy );\r\n\r\n\tshowDivs( \"0\" );\r\n\r\n\tshowCurrentPage();\r\n}\r\n\r\n");
      // On delete, the array entry is blanked instead of removed, which keeps the positions of the
      // other entries unchanged; the option itself is removed by assigning null.
      out.write(" \r\nfunction onDeletePolicyPressed()\r\n{\r\n\tvar selectedIndex \t= document.Form.elements['PolicySelect'].selectedIndex;\r\n\r\n\tif ( selectedIndex == -1 )\r\n\t{\r\n\t\talert( \"");
      out.print( JSPConduit.toScript(jspConduit.string("WanmanSnapin.MustSelectPolicy")) );
      out.write("\" );\r\n\t\treturn;\r\n\t}\r\n\r\n\tselectedPolicy \t= document.Form.elements['PolicySelect'].options[selectedIndex].value;\r\n\t \r\n\t");
      out.write(" \r\n\tvar index = getArrayIndexOfPolicy( selectedPolicy );\r\n\tif ( index != -1 )\r\n\t{\r\n  \t\tarrPolicyText[index][POLICY_TEXT] = \"\";\r\n  \t\tarrPolicyText[index][POLICY_NAME] = \"\";\r\n\t}\r\n\r\n\t");
      out.write(" \r\n\tdocument.Form.elements['PolicySelect'].options[selectedIndex] = null;\t\r\n\r\n\t");
      // After removal, the option that slid into the freed position becomes selected and its text
      // is loaded. If the last option was deleted, the box is cleared and selectedPolicy keeps the
      // deleted name, which no longer matches any entry, so later saves skip it.
      out.write(" \r\n\tif ( selectedIndex ");
      out.write("< document.Form.elements['PolicySelect'].length )\r\n\t{\r\n\t\tdocument.Form.elements['PolicySelect'].selectedIndex = selectedIndex;\r\n\t\tselectedPolicy \t= document.Form.elements['PolicySelect'].options[selectedIndex].value;\r\n\t\tindex = getArrayIndexOfPolicy( selectedPolicy );\r\n\t\tif ( index != -1 )\r\n\t\t\tdocument.Form.elements['");
      out.print( jspConduit.string("WanmanSnapinConstants.PolicyText") );
      out.write("'].value = arrPolicyText[index][POLICY_TEXT];\r\n\t}\r\n\telse\r\n\t{\r\n\t\t");
      out.write(" \r\n\t\tdocument.Form.elements['");
      out.print( jspConduit.string("WanmanSnapinConstants.PolicyText") );
      out.write("'].value = \"\";\r\n\t}\r\n}\r\n\r\n");
      // makeDelimitedString returns "" for a null or empty name or null text; otherwise it returns
      // name, delimiter, text, delimiter. With "|", ("P1", "body") gives "P1|body|" and ("P2", "")
      // gives "P2||", which parsePolicyList reads back as an empty text.
      out.write(" \r\nfunction makeDelimitedString( polName, polText )\r\n{\r\n\tvar delimiter = \"");
      out.print( jspConduit.string("WanmanSnapinConstants.Delimiter") );
      out.write("\";\r\n\tvar delimString = \"\";\r\n\r\n\tif ( polName != null && polName != \"\" && polText != null )\r\n\t{\r\n\t\tdelimString += polName;\r\n\t\tdelimString += delimiter;\r\n\t\tdelimString += polText;\r\n\t\tdelimString += delimiter;\r\n\t}\r\n\r\n\treturn delimString;\r\n}\r\n\r\n");
      // policyExists compares names in the array, including blanked ones; callers reject an empty
      // name before asking.
      out.write(" \r\nfunction policyExists( strName )\r\n{\r\n\tfor ( var i=0; i");
      out.write("<arrPolicyText.length; i++ )\r\n\t{\r\n\t\tif ( strName == arrPolicyText[i][POLICY_NAME] )\r\n\t\t\treturn true;\r\n\t}\r\n\r\n\treturn false;\r\n}\r\n\r\n");
      // clearPolicyNames removes options from the last to the first, so the remaining positions
      // don't shift under the loop. arrPolicyText is not touched here.
      out.write(" \r\nfunction clearPolicyNames( )\r\n{\r\n\tvar len = document.Form.elements['PolicySelect'].length;\r\n\tfor ( var i=len-1; i>=0; i-- )\r\n\t{\r\n\t   \tdocument.Form.elements['PolicySelect'].options[i] = null;\r\n\t}\r\n}\r\n");
    } catch (Throwable t) {
      // Any Throwable lands here: the original writer is restored and its buffered partial script
      // is discarded before the page context handles the exception.
      out = _jspx_out;
      if ( out != null && out.getBufferSize() != 0 )
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // The page context is released in every case, including after an exception, provided the
      // factory was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}
