<%-- Stand-in for the web-access framework's dev/BookVars_inc.jsp, the hidden fields that carry a book's variables. It writes nothing. --%>
