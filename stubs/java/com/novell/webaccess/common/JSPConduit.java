/*
 * Stand-in for the web-access framework's JSPConduit, which the framework hands every page: task
 * variables, string tables and paths. Only the members the pages call are here. One conduit
 * lives in each HTTP session and is bound to the request of the page that asks for it.
 */
package com.novell.webaccess.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class JSPConduit
{
	private final Map<String, String> vars = new HashMap<String, String>();
	private final Map<Object, Object> strings = new HashMap<Object, Object>();
	private HttpServletRequest request;

	public static JSPConduit getJSPConduit( HttpServletRequest request )
	{
		HttpSession session = request.getSession();
		JSPConduit conduit = (JSPConduit) session.getAttribute( JSPConduit.class.getName() );
		if ( conduit == null )
		{
			conduit = new JSPConduit();
			session.setAttribute( JSPConduit.class.getName(), conduit );
		}
		conduit.request = request;
		return conduit;
	}

	/** The request's parameter of that name, else the value last set under it, else null. */
	public String var( String name )
	{
		String value = request.getParameter( name );
		return value != null ? value : vars.get( name );
	}

	public void set( String name, String value )
	{
		vars.put( name, value );
	}

	/**
	 * Adds the table (a.b names a/b.properties on the classpath), then the table for the
	 * request's language where one exists. The server's own locale is never taken.
	 */
	public void stringTable( String name ) throws IOException
	{
		load( name );
		if ( request.getHeader( "Accept-Language" ) != null )
			load( name + "_" + request.getLocale().getLanguage() );
	}

	private void load( String name ) throws IOException
	{
		try ( InputStream in = JSPConduit.class.getClassLoader().getResourceAsStream( name.replace( '.', '/' ) + ".properties" ) )
		{
			if ( in == null )
				return;
			Properties table = new Properties();
			table.load( in );
			strings.putAll( table );
		}
	}

	public String string( String key )
	{
		Object text = strings.get( key );
		return text != null ? (String) text : "";
	}

	public String getPath( String modulePath )
	{
		return "/" + modulePath;
	}

	public String getModulesUrl()
	{
		return request.getContextPath();
	}

	/** The value escaped for a script string literal in single or double quotes. */
	public static String toScript( String value )
	{
		if ( value == null )
			return "";
		StringBuilder sb = new StringBuilder();
		for ( int i = 0; i < value.length(); i++ )
		{
			char c = value.charAt( i );
			switch ( c )
			{
				case '\\': case '\'': case '"': sb.append( '\\' ).append( c ); break;
				case '\r': sb.append( "\\r" ); break;
				case '\n': sb.append( "\\n" ); break;
				default: sb.append( c );
			}
		}
		return sb.toString();
	}
}
