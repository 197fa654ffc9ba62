<%-- The style classes of the snapin's pages. --%>
<style type="text/css">
	.head4 { font-size: 12pt; font-weight: bold; }
	.head3a { font-weight: bold; }
	.width350 { width: 350px; }
	.marginleft3 { margin-left: 3em; }
</style>
