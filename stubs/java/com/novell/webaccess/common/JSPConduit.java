/*
 * Stand-in for the web-access framework's JSPConduit, which the framework hands every page: task
 * variables, string tables and paths. Only the members the pages call are here. Each request has
 * its own conduit, shared by its pages (its includes), that reads that request's parameters,
 * header and context path; the values set and the tables loaded live in the HTTP session, shared
 * by all its requests.
 */
package com.novell.webaccess.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class JSPConduit
{
	private static final String NAME = JSPConduit.class.getName();

	private final Map<String, String> vars;
	private final Map<Object, Object> strings;
	private final HttpServletRequest request;

	private JSPConduit( Map<String, String> vars, Map<Object, Object> strings, HttpServletRequest request )
	{
		this.vars = vars;
		this.strings = strings;
		this.request = request;
	}

	public static JSPConduit getJSPConduit( HttpServletRequest request )
	{
		JSPConduit conduit = (JSPConduit) request.getAttribute( NAME );
		if ( conduit == null )
		{
			HttpSession session = request.getSession();
			JSPConduit shared;
			synchronized ( JSPConduit.class )
			{
				shared = (JSPConduit) session.getAttribute( NAME );
				if ( shared == null )
				{
					// the session's values and tables, with no request of its own
					shared = new JSPConduit( Collections.synchronizedMap( new HashMap<String, String>() ),
							Collections.synchronizedMap( new HashMap<Object, Object>() ), null );
					session.setAttribute( NAME, shared );
				}
			}
			conduit = new JSPConduit( shared.vars, shared.strings, request );
			request.setAttribute( NAME, conduit );
		}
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
