<%-- Stand-in for the web-access framework's dev/eMFrameScripts_inc.jsp, the scripts of the console's frames. It writes nothing. --%>
