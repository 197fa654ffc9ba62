<%-- Stand-in for the web-access framework's dev/Messagebar_inc.jsp, the message bar at the top of a page. It writes nothing. --%>
