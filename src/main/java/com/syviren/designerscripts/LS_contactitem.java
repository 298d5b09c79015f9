/*
 * After scaling at rate 0.3, lays out the contact row: the name stretches to the right edge, phone
 * and email text each take about half of that width, and the call and send icons sit just left of
 * their text.
 */
package com.syviren.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_contactitem {
	
	
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float Scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
// This must run first because the phone and email widths below are derived from this name width.
views.get("contactnamelbl").vw.setWidth((int) (width*1d-views.get("contactnamelbl").vw.getLeft()));

// Leaves one call-icon width plus 10 times Scale on the left, where the call icon is placed at the
// end.
views.get("contacttellbl").vw.setLeft((int) (views.get("callcontactlbl").vw.getWidth() + (10d*Scale)));
// Example: with a name width of 600 and a phone left of 60, the phone width is 300 - 60 = 240.
views.get("contacttellbl").vw.setWidth((int) (views.get("contactnamelbl").vw.getWidth()/2d-views.get("contacttellbl").vw.getLeft()));

// Puts one send-icon width between the phone and email text, and the send icon fills that gap
// below.
views.get("contactemaillbl").vw.setLeft((int) (views.get("contacttellbl").vw.getLeft() + views.get("contacttellbl").vw.getWidth() +views.get("sendemaillbl").vw.getWidth()));
views.get("contactemaillbl").vw.setWidth((int) (views.get("contactnamelbl").vw.getWidth()/2d-views.get("sendemaillbl").vw.getWidth()-views.get("editcontactlbl").vw.getWidth()));

// This depends on the email left set above, so it must stay after that line.
views.get("sendemaillbl").vw.setLeft((int) (views.get("contactemaillbl").vw.getLeft() - views.get("sendemaillbl").vw.getWidth()));

views.get("callcontactlbl").vw.setLeft((int) (views.get("contacttellbl").vw.getLeft() - views.get("callcontactlbl").vw.getWidth()));

	}

}
