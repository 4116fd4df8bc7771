/*
 * Static fields that screens share: the current chart entry, the current diagram entry, chart
 * sorting settings, the drawable id last shown by TeldeDor and the HTML about text. Every field is
 * public, mutable and unsynchronized, so readers see whatever value was written last.
 */
package com.TorveRia;

public class CommonStringandFunction {

	public static ChartObject CommonObject = new ChartObject();
	/**
	 * TeldeDor reads localization from this unguarded, so it must be filled in before that
	 * screen opens.
	 */
	public static DiagramObject CommonObjectDiagram = new DiagramObject();
	/**
	 * Defaults until a screen changes them: sort by "Roots", boolDiagram true, boolChartSort
	 * false.
	 */
	public static String SortPositionName = "Roots";
	public static boolean boolDiagram = true;
	public static boolean boolChartSort = false;
	/**
	 * TeldeDor writes the drawable id of the diagram it is showing here.
	 */
	public static int resId = 0;
	/**
	 * The markup uses br line breaks and img tags that point at icon.png in the app assets, so it
	 * reads correctly only when rendered as HTML.
	 */
	public static String About_us="*Designed by Alex Example, MD<br/>"+
		"*Example University Department of Neurology<br/>"+
		"http://neurology.example/edu/index.htm<br/>"+
		"<br/>"+
		"Funded through the generosity of the<br/>"+
		"*Example Research Endowment<br/>"+
		"<br/>"+
		"Programmer: Pat Sample<br/>"+
		"Graphic Design: Chris Sample<br/>"+
		"Toolbar icons: Robin Sample / icons.example<br/>"+
		"<br/>"+
		"We hope you enjoyed this free application. You can help us develop other great educational products by making a donation to the Example University Example Research Endowment. To learn about giving to EU educational or research programs, visit:<br/>"+
		"http://neurology.example/about/instructions.htm<br/>"+
		"<br/>"+
		"Check out these other educational products developed at the Example University:<br/>"+
		"<br/>"+
		"EMG Whiz, a web-based EMG simulator.<br/>"+
	   "http://emgsim.example<br/>"+
		"<br/>"+
		"<img src=\"file:///android_asset/icon.png\" alt=\"English\" width=\"22\" height=\"20\" />&nbsp;&nbsp;Stroke Track (iPhone application)</td>"+
		  "Stroke Track (iPhone application)<br/>"+
		  "http://strokeapp.example/<br/>"+
		  "<br/>"+
		  "<img src=\"file:///android_asset/icon.png\"/>"+
		  "Copyright (c) 2010<br/>The Regents of the Example University";
}
