/* Stand-in for the web-access framework's page scripts, which NoSchema.jsp loads: only the
   functions that the snapin's scripts call. */

// The text with {0} replaced by the value, as the string tables mark it.
function formatString( text, value )
{
	return text.split( "{0}" ).join( value );
}

function isDecimalString( str )
{
	return /^[0-9]+$/.test( str );
}

function isHex( str )
{
	return /^[0-9A-Fa-f]+$/.test( str );
}

function setFocusToFormElement( formName, elementName )
{
	document.forms[formName].elements[elementName].focus();
}

// The object names as the one value of eDir$target, comma-separated as the snapin's lists are.
function pack( array )
{
	return array.join( "," );
}

// Opens the new task in a window of its own on the framework's webacc URL.
function launchNewTask( oldTaskId, error, taskId, context, target, features )
{
	var url = "webacc?error=" + encodeURIComponent( error ) + "&nextState=initialState" +
	          "&taskId=" + encodeURIComponent( taskId ) +
	          "&oldTaskId=" + encodeURIComponent( oldTaskId ) +
	          "&User.context=" + encodeURIComponent( context ) +
	          "&eDir$target=" + encodeURIComponent( target );
	return window.open( url, "", features );
}

// The framework redisplays the page after an action: the page's Form is posted.
function showCurrentPage()
{
	document.Form.submit();
}
