/*
 * After scaling every view at rate 0.3, lines each value text view up in a column that starts at
 * the right edge of a caption label and runs to 10 times Scale short of the container width. The
 * log time text follows timelbl, and all the other text views follow datelbl. Each key looked up
 * must exist in the map: a missing one makes get return null and throws a NullPointerException.
 */
package com.syviren.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_logeventitem {
	
	
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float Scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);


// The width is computed from the caption's edge and not from this view's own left, so setting the
// width before the left gives the same result. Example: width 1000, datelbl left 20, datelbl width
// 200 and Scale 1.33 give 1000 - 220 - 13.3 = 766.7, which the int cast truncates to 766.
views.get("logdatetxt").vw.setWidth((int) (width*1d-(views.get("datelbl").vw.getLeft()+views.get("datelbl").vw.getWidth())-10d*Scale));
// The text starts exactly at the caption's right edge, 220 in the example above, with no gap
// added.
views.get("logdatetxt").vw.setLeft((int) (views.get("datelbl").vw.getLeft()+views.get("datelbl").vw.getWidth()));
// Only the time value uses timelbl's right edge, so it can line up differently from the
// date-aligned views if the two captions end at different points.
views.get("logtimetxt").vw.setWidth((int) (width*1d-(views.get("timelbl").vw.getLeft()+views.get("timelbl").vw.getWidth())-10d*Scale));
views.get("logtimetxt").vw.setLeft((int) (views.get("timelbl").vw.getLeft()+views.get("timelbl").vw.getWidth()));
// From here to the end, each pair repeats the date-column rule, so every one of these views gets
// the same left and width as logdatetxt.
views.get("contractidtxt").vw.setWidth((int) (width*1d-(views.get("datelbl").vw.getLeft()+views.get("datelbl").vw.getWidth())-10d*Scale));
views.get("contractidtxt").vw.setLeft((int) (views.get("datelbl").vw.getLeft()+views.get("datelbl").vw.getWidth()));
views.get("docidstxt").vw.setWidth((int) (width*1d-(views.get("datelbl").vw.getLeft()+views.get("datelbl").vw.getWidth())-10d*Scale));
views.get("docidstxt").vw.setLeft((int) (views.get("datelbl").vw.getLeft()+views.get("datelbl").vw.getWidth()));
views.get("docs_nametxt").vw.setWidth((int) (width*1d-(views.get("datelbl").vw.getLeft()+views.get("datelbl").vw.getWidth())-10d*Scale));
views.get("docs_nametxt").vw.setLeft((int) (views.get("datelbl").vw.getLeft()+views.get("datelbl").vw.getWidth()));
views.get("eventbyusertxt").vw.setWidth((int) (width*1d-(views.get("datelbl").vw.getLeft()+views.get("datelbl").vw.getWidth())-10d*Scale));
views.get("eventbyusertxt").vw.setLeft((int) (views.get("datelbl").vw.getLeft()+views.get("datelbl").vw.getWidth()));
views.get("eventtitletxt").vw.setWidth((int) (width*1d-(views.get("datelbl").vw.getLeft()+views.get("datelbl").vw.getWidth())-10d*Scale));
views.get("eventtitletxt").vw.setLeft((int) (views.get("datelbl").vw.getLeft()+views.get("datelbl").vw.getWidth()));
views.get("eventtxt").vw.setWidth((int) (width*1d-(views.get("datelbl").vw.getLeft()+views.get("datelbl").vw.getWidth())-10d*Scale));
views.get("eventtxt").vw.setLeft((int) (views.get("datelbl").vw.getLeft()+views.get("datelbl").vw.getWidth()));
views.get("eventmessagetxt").vw.setWidth((int) (width*1d-(views.get("datelbl").vw.getLeft()+views.get("datelbl").vw.getWidth())-10d*Scale));
views.get("eventmessagetxt").vw.setLeft((int) (views.get("datelbl").vw.getLeft()+views.get("datelbl").vw.getWidth()));
views.get("eventstatustxt").vw.setWidth((int) (width*1d-(views.get("datelbl").vw.getLeft()+views.get("datelbl").vw.getWidth())-10d*Scale));
views.get("eventstatustxt").vw.setLeft((int) (views.get("datelbl").vw.getLeft()+views.get("datelbl").vw.getWidth()));
// This uses the same datelbl column as the lines above. If the captions are rescaled, all of these
// views move together.
views.get("brownsertxt").vw.setWidth((int) (width*1d-(views.get("datelbl").vw.getLeft()+views.get("datelbl").vw.getWidth())-10d*Scale));
views.get("brownsertxt").vw.setLeft((int) (views.get("datelbl").vw.getLeft()+views.get("datelbl").vw.getWidth()));
views.get("ipaddresstxt").vw.setWidth((int) (width*1d-(views.get("datelbl").vw.getLeft()+views.get("datelbl").vw.getWidth())-10d*Scale));
views.get("ipaddresstxt").vw.setLeft((int) (views.get("datelbl").vw.getLeft()+views.get("datelbl").vw.getWidth()));
views.get("isbadreqtxt").vw.setWidth((int) (width*1d-(views.get("datelbl").vw.getLeft()+views.get("datelbl").vw.getWidth())-10d*Scale));
views.get("isbadreqtxt").vw.setLeft((int) (views.get("datelbl").vw.getLeft()+views.get("datelbl").vw.getWidth()));
views.get("desctitletxt").vw.setWidth((int) (width*1d-(views.get("datelbl").vw.getLeft()+views.get("datelbl").vw.getWidth())-10d*Scale));
views.get("desctitletxt").vw.setLeft((int) (views.get("datelbl").vw.getLeft()+views.get("datelbl").vw.getWidth()));
// This is the last date-aligned view. To add another field, give it the same pair of setWidth and
// setLeft calls.
views.get("descmessgaetxt").vw.setWidth((int) (width*1d-(views.get("datelbl").vw.getLeft()+views.get("datelbl").vw.getWidth())-10d*Scale));
views.get("descmessgaetxt").vw.setLeft((int) (views.get("datelbl").vw.getLeft()+views.get("datelbl").vw.getWidth()));

	}

}
