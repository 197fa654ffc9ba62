/*
 * Checks the snapin's JSP pages over HTTP against a running webapp, using one cookie-keeping
 * client so that every request through the shared helpers joins the same server session. That
 * session holds the string tables loaded before any test and the values pages set, such as the
 * browser choice that later pages read. Most tests assert on the served text. Some run the served
 * scripts in Rhino against mock documents. The last test reads the property files and generated
 * page sources from disk.
 */
package wanman;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileReader;
import java.io.Reader;
import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

/**
 * Requests the pages from the webapp that the build starts in Jetty, in one session whose string
 * tables are loaded first, as the snapin's pages load them before their scripts.
 */
class WanmanPagesIT
{
	/**
	 * Set with -DbaseUrl to target another server; the default is the local port 8080.
	 */
	static final String BASE = System.getProperty( "baseUrl", "http://localhost:8080" );
	/**
	 * Its CookieManager keeps the session cookie. Tests share the session in no fixed order, so a
	 * test that needs a browser choice requests DivUtils_js.jsp itself first.
	 */
	static final HttpClient CLIENT = newSession();
	/**
	 * Holds neither "MSIE" nor "Mozilla/4", so the pages take the NN6 branch.
	 */
	static final String CHROME = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36";
	static final String NOT_EXTENDED = "The directory schema has not been extended for this snapin";

	/**
	 * A client with its own cookie store starts a new session in which nothing is yet set or
	 * loaded.
	 */
	static HttpClient newSession()
	{
		return HttpClient.newBuilder().cookieHandler( new CookieManager() ).build();
	}

	/**
	 * Headers are alternating name and value strings, as HttpRequest.Builder.headers takes them;
	 * the guard skips that call when none are given. No status is checked here.
	 */
	static HttpResponse<String> get( HttpClient client, String path, String... headers ) throws Exception
	{
		HttpRequest.Builder request = HttpRequest.newBuilder( URI.create( BASE + path ) );
		if ( headers.length > 0 )
			request.headers( headers );
		return client.send( request.build(), HttpResponse.BodyHandlers.ofString() );
	}

	static HttpResponse<String> get( String path, String... headers ) throws Exception
	{
		return get( CLIENT, path, headers );
	}

	/**
	 * Runs once before every test. Missing keys read as "" from the conduit, so without the tables
	 * the text assertions would fail on empty strings.
	 */
	@BeforeAll
	static void loadStringTables() throws Exception
	{
		assertEquals( 200, get( "/wanman/WanmanIncludes_inc.jsp" ).statusCode() );
	}

	@Test
	void osReturnWritesOnlyLineBreaks() throws Exception
	{
		HttpResponse<String> response = get( "/wanman/OSReturn_inc.jsp" );
		assertEquals( 200, response.statusCode() );
		// The pattern needs at least one CR or LF and nothing else, so an empty body also fails.
		assertTrue( response.body().matches( "[\r\n]+" ), response.body() );
	}

	@Test
	void viewPropertiesEscapesTheContextInItsForm() throws Exception
	{
		// The decoded context is O'Brien & "x"; the form must carry it with ', & and " as
		// entities, after a literal tab.
		String body = get( "/wanman/ViewProperties_inc.jsp?User.context=O%27Brien%20%26%20%22x%22" ).body();
		assertTrue( body.contains( "<form name=\"ViewObjectProperties\"" ), body );
		assertTrue( body.contains( "name=\"User.context\"\tvalue=\"O&#39;Brien &amp; &quot;x&quot;\"" ), body );
	}

	@Test
	void noSchemaShowsTitleStylesAndEnglishTextEvenForAFrenchRequest() throws Exception
	{
		String body = get( "/wanman/NoSchema.jsp?bookTitle=WAN%20Costs" ).body();
		assertTrue( body.contains( "<TITLE>WAN Costs</TITLE>" ), body );
		assertTrue( body.contains( NOT_EXTENDED ), body );
		assertTrue( body.contains( ".marginleft3 {" ), body );
		// HTML comments are removed first, so only live markup that names NN6 fails.
		assertFalse( body.replaceAll( "(?s)<!--.*?-->", "" ).contains( "NN6" ), body );

		// The Accept-Language header makes the conduit also try the French table, yet the English
		// text must still appear.
		String french = get( newSession(), "/wanman/NoSchema.jsp?bookTitle=T", "Accept-Language", "fr" ).body();
		assertTrue( french.contains( NOT_EXTENDED ), french );
	}

	@Test
	void divUtilsBranchesOnTheBrowserAndPrefixesTheNames() throws Exception
	{
		// The parameter AB must be prefixed to each name passed to the lookup.
		String body = get( "/wanman/DivUtils_js.jsp?ActivityBanner.Name=AB", "User-Agent", CHROME ).body();
		assertTrue( body.matches( "(?s).*var IE = false;\\s+var NS4 = false;\\s+var NN6 = true;.*" ), body );
		assertTrue( body.contains( "document.getElementById( \"AB\" + arguments[i] )" ), body );

		String ie = get( "/wanman/DivUtils_js.jsp", "User-Agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1)" ).body();
		assertTrue( ie.matches( "(?s).*var IE = true;\\s+var NS4 = false;\\s+var NN6 = false;.*" ), ie );
		String ns4 = get( "/wanman/DivUtils_js.jsp", "User-Agent", "Mozilla/4.78 [en] (Windows NT 5.0; U)" ).body();
		assertTrue( ns4.matches( "(?s).*var IE = false;\\s+var NS4 = true;\\s+var NN6 = false;.*" ), ns4 );

		// the served scripts with ActivityBanner.Name AB, on a document of each kind holding m and ABm
		String[][] cases = {
			{ "MSIE 6.0", "var document = { all: { m: { style: {} }, ABm: { style: {} } } }; showDivs( 'm' );",
				"document.all.ABm.style.visibility + ',' + document.all.m.style.visibility", "visible,undefined" },
			{ "Mozilla/4.78", "var ABm = { visibility: 'show' }; var document = { layers: { m: { visibility: 'show' }, ABm: ABm } }; hideDivs( 'm' );",
				"ABm.visibility + ',' + isDIVVisible( 'm' ) + ',' + (getDivObject( 'm' ) == document.layers.m)", "hide,true,true" } };
		// c[0] is sent as the whole User-Agent, c[1] builds a mock document and calls one
		// function, and c[2] is the expression whose value must equal c[3]. In the second case
		// hideDivs hides ABm, yet isDIVVisible and getDivObject see the unprefixed m.
		for ( String[] c : cases )
			assertEquals( c[3], run( c[1] + c[2], "/wanman/DivUtils_js.jsp?ActivityBanner.Name=AB", "User-Agent", c[0] ), c[0] );
	}

	/** The page's script run in Rhino after the code given, and the value of the last line. */
	static String run( String code, String path, String... headers ) throws Exception
	{
		// Rhino binds the Context to this thread, so each enter is paired with the exit in
		// finally.
		Context cx = Context.enter();
		try
		{
			Scriptable scope = cx.initStandardObjects();
			String page = get( path, headers ).body();
			// The newline keeps a trailing page comment or statement from swallowing the appended
			// code. The page name serves as the source name in script errors.
			return Context.toString( cx.evaluateString( scope, page + "\n" + code, path, 1, null ) );
		}
		finally
		{
			Context.exit();
		}
	}

	@Test
	void errorSuccessShowsEachBlockInTheSessionsElement() throws Exception
	{
		get( "/wanman/DivUtils_js.jsp", "User-Agent", "Mozilla/4.78 [en] (Windows NT 5.0; U)" );
		// ErrorMsg is shown as given.
		String error = "WanmanSnapin.Error=true&WanmanSnapin.ErrorTitle=Not%20saved&WanmanSnapin.ErrorMsg=No%20rights";
		// SuccessMsg is a table key; the page shows its text, "Select an object first."
		String success = "WanmanSnapin.ShowSuccess=true&WanmanSnapin.SuccessMsg=WanmanSnapin.MustSelect";

		// After the Mozilla/4.78 request above, the session's browser is NS4, so blocks come as
		// layers.
		String both = get( "/wanman/ErrorSuccess_inc.jsp?" + error + "&" + success ).body();
		assertTrue( both.contains( "<layer class=\"head4\">" ), both );
		// Line breaks are CRLF followed by tabs, matched exactly.
		assertTrue( both.contains( "<span class=\"head3a\">Error:</span>\r\n\t\tNot saved\r\n\t</layer>" ), both );
		assertTrue( both.contains( "No rights" ) && both.contains( "/wanman/images/error.gif" ), both );
		assertTrue( both.contains( "<span class=\"head3a\">Complete:</span>\r\n\t\tSelect an object first." ), both );

		get( "/wanman/DivUtils_js.jsp", "User-Agent", CHROME );
		// The Chrome request above switches the session to div markup.
		String errorOnly = get( "/wanman/ErrorSuccess_inc.jsp?" + error ).body();
		assertTrue( errorOnly.contains( "<div class=\"width350\">" ) && !errorOnly.contains( "completed.gif" ), errorOnly );
		String successOnly = get( "/wanman/ErrorSuccess_inc.jsp?" + success ).body();
		assertTrue( successOnly.contains( "completed.gif" ) && !successOnly.contains( "error.gif" ), successOnly );
		// An uppercase TRUE must not turn the block on, so the page writes only whitespace.
		assertTrue( get( "/wanman/ErrorSuccess_inc.jsp?WanmanSnapin.Error=TRUE" ).body().isBlank() );
	}

	@Test
	void helpOpensTheEnglishHelpInAWindowOfTheTablesSize() throws Exception
	{
		String body = get( "/wanman/HelpUtil_js.jsp" ).body();
		assertTrue( body.contains( "\"/wanman/help/en/\" + sHelpKey" ), body );
		assertTrue( body.contains( ",width=600\"" ) && body.contains( ",height=500\"" ), body );
	}

	@Test
	void selectAndPropertiesScriptsAlertInEnglish() throws Exception
	{
		String select = get( "/wanman/SelectControl_js.jsp" ).body();
		assertTrue( select.contains( "alert( \"This entry is already in the list.\" );" ), select );
		assertTrue( select.contains( "alert( \"Select an object first.\" );" ), select );
		String properties = get( "/wanman/ViewProperties_js.jsp" ).body();
		assertTrue( properties.contains( "alert( 'Select an object first.' );" ), properties );
	}

	@Test
	void costScriptCarriesTheTaskValuesAndEnglishMessages() throws Exception
	{
		// eDir%24target decodes to eDir$target with value cn=O'Brien.
		String body = get( "/wanman/WanmanCost_js.jsp?taskId=wanman.Costs&User.context=acme&eDir%24target=cn%3DO%27Brien" ).body();
		// The quote arrives as \' inside a double-quoted literal, as the conduit's script escaping
		// writes it.
		assertTrue( body.contains( "launchNewTask( \"wanman.Costs\", \"dev.Empty\", \"wanman.WanmanAddCost\", \"acme\", \"cn=O\\'Brien\"," ), body );
		assertTrue( body.contains( "if ( current == \"0\" )" ), body );
		assertTrue( body.contains( "return \"Enter a cost.\";" ), body );
		assertTrue( body.contains( "formatString(\"The IPX address {0} is not valid.\", from)" ), body );
	}

	@Test
	void costScriptValidatesCostsAndAddressesBesideThePageScripts() throws Exception
	{
		// a separate thread, so that a script that never ends fails the test
		assertTimeoutPreemptively( Duration.ofSeconds( 20 ), this::validateCostsAndAddresses );
	}

	/**
	 * PageScripts.js goes first into the same scope, so helpers it defines, such as trimString,
	 * exist when the cases call them.
	 */
	void validateCostsAndAddresses() throws Exception
	{
		Context cx = Context.enter();
		try
		{
			Scriptable scope = cx.initStandardObjects();
			cx.evaluateString( scope, get( "/dev/javascripts/PageScripts.js" ).body(), "PageScripts.js", 1, null );
			cx.evaluateString( scope, get( "/wanman/WanmanCost_js.jsp" ).body(), "WanmanCost_js.jsp", 1, null );
			// Each expression runs as its own script and its value is compared as a string. An
			// empty result means valid, and '   ' trims to '', which counts as missing. 2147483647
			// is the largest Java int.
			String[][] cases = {
				{ "validateCost('')", "Enter a cost." },
				{ "validateCost('12')", "" },
				{ "validateCost('x')", "The cost must be a whole number from 0 to 2147483647." },
				{ "validateCost(trimString('   '))", "Enter a cost." },
				{ "validateIPAddr('10.1.2.3')", "" },
				{ "validateIPAddr('10.1.2.300')", "Each number of an IP address must be 255 or less." },
				{ "validateIPAddr('0.0.0.0')", "An IP address cannot be 0.0.0.0." },
				{ "validateIPAddr('10.1.2')", "An IP address has four numbers separated by dots." },
				{ "validateIPXAddr('AB12:00ff')", "" },
				{ "validateIPXAddr('zz:1')", "An IPX address holds only hexadecimal digits." },
				{ "validateIPXAddr('AB12')", "An IPX address has a network and a node separated by a colon." } };
			for ( String[] c : cases )
				assertEquals( c[1], Context.toString( cx.evaluateString( scope, c[0], c[0], 1, null ) ), c[0] );
		}
		finally
		{
			Context.exit();
		}
	}

	@Test
	void policyScriptReadsTheListAndFocusesByErrorCount() throws Exception
	{
		// AllPolicies decodes to P1~|~say "hi"~|~; the quotes must come back backslash-escaped
		// inside the script literal.
		String body = get( "/wanman/WanmanPolicy_js.jsp?AllPolicies=P1~%7C~say%20%22hi%22~%7C~&PolicyError.count=0" ).body();
		assertTrue( body.contains( "var policyList = \"P1~|~say \\\"hi\\\"~|~\";" ), body );
		assertTrue( body.contains( "setFocusToFormElement( 'Form', 'PolicySelect' );" ) && !body.contains( "errText" ), body );

		String errors = get( "/wanman/WanmanPolicy_js.jsp?PolicyError.count=2" ).body();
		assertTrue( errors.contains( "setFocusToFormElement( 'Form', 'errText' );" ), errors );
		assertFalse( errors.contains( "'PolicySelect' );" ), errors );
	}

	@Test
	void everyKeyThePagesAskForHasATextAndConstantsStayScriptSafe() throws Exception
	{
		// Relative paths resolve against the working directory, and a later table overrides an
		// earlier key of the same name.
		Properties tables = new Properties();
		for ( String table : new String[] { "stubs/resources/DevResources", "src/main/resources/templates/WanmanResources", "src/main/resources/templates/WanmanResources_en" } )
			try ( Reader in = new FileReader( table + ".properties" ) )
			{
				tables.load( in );
			}
		// Only keys written as literal arguments to string( are found; keys built at run time go
		// unchecked.
		Pattern key = Pattern.compile( "string\\( *\"([^\"]*)\"" );
		// The pages' generated servlet sources, read with the platform's default charset.
		try ( Stream<Path> pages = Files.list( Paths.get( "src/main/java/org/apache/jsp" ) ) )
		{
			for ( Path page : (Iterable<Path>) pages::iterator )
				for ( Matcher m = key.matcher( new String( Files.readAllBytes( page ) ) ); m.find(); )
					assertTrue( tables.containsKey( m.group( 1 ) ), page + ": " + m.group( 1 ) );
		}
		// Constants must hold no quote, backslash, CR or LF, so pages can place them in script
		// literals unescaped.
		for ( String name : tables.stringPropertyNames() )
			if ( name.startsWith( "WanmanSnapinConstants." ) )
				assertFalse( tables.getProperty( name ).matches( "(?s).*['\"\\\\\r\n].*" ), name );
	}
}
