package wanman;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

/** Requests the pages from the webapp that the build starts in Jetty, in one session. */
class WanmanPagesIT
{
	static final String BASE = System.getProperty( "baseUrl", "http://localhost:8080" );
	static final HttpClient CLIENT = HttpClient.newBuilder().cookieHandler( new CookieManager() ).build();

	static HttpResponse<String> get( String path, String... headers ) throws Exception
	{
		HttpRequest.Builder request = HttpRequest.newBuilder( URI.create( BASE + path ) );
		if ( headers.length > 0 )
			request.headers( headers );
		return CLIENT.send( request.build(), HttpResponse.BodyHandlers.ofString() );
	}

	@Test
	void osReturnWritesOnlyLineBreaks() throws Exception
	{
		HttpResponse<String> response = get( "/wanman/OSReturn_inc.jsp" );
		assertEquals( 200, response.statusCode() );
		assertTrue( response.body().matches( "[\r\n]+" ), response.body() );
	}

	@Test
	void viewPropertiesEscapesTheContextInItsForm() throws Exception
	{
		String body = get( "/wanman/ViewProperties_inc.jsp?User.context=O%27Brien%20%26%20%22x%22" ).body();
		assertTrue( body.contains( "<form name=\"ViewObjectProperties\"" ), body );
		assertTrue( body.contains( "name=\"User.context\"\tvalue=\"O&#39;Brien &amp; &quot;x&quot;\"" ), body );
	}
}
