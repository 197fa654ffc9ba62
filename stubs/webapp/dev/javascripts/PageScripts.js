/* Stand-in for the web-access framework's page scripts, which NoSchema.jsp loads. */
