<%@ page import="com.novell.webaccess.common.JSPConduit" %><%
	// Tells the browser from its User-Agent: Internet Explorer, Netscape 4, or any other, DOM-based,
	// browser. The layer element is Netscape 4's; every other browser takes div.
	JSPConduit jspConduit = JSPConduit.getJSPConduit( request );
	String agent = String.valueOf( request.getHeader( "User-Agent" ) );
	boolean ie = agent.indexOf( "MSIE" ) != -1 || agent.indexOf( "Trident/" ) != -1;
	boolean ns4 = !ie && agent.startsWith( "Mozilla/4" ) && agent.indexOf( "compatible" ) == -1;
	jspConduit.set( "BrowserStats.DivTag", ns4 ? "layer" : "div" );
%>
<%-- Script reads the markers as comments and runs the lines between; HTML reads one comment. --%>
<!--
var IE = <%= ie %>;
var NS4 = <%= ns4 %>;
var NN6 = <%= !ie && !ns4 %>;
//-->
