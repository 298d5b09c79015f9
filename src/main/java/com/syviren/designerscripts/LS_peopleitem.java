/*
 * Scales the people item's views, then indents the name label by 40*scale and stretches it to stop
 * 20*scale short of the right edge.
 */
package com.syviren.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_peopleitem {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height,
			float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);

		views.get("peoplenamelbl").vw.setLeft((int)(40d * scale));
		views.get("peoplenamelbl").vw.setWidth((int)(1d * width - views.get("peoplenamelbl").vw.getLeft() - 20d * scale));
		// The email and role labels copy the name label's left, and the email label also copies
		// its width, so the name label must be placed first.
		views.get("peopleemaillbl").vw.setLeft((int)(views.get("peoplenamelbl").vw.getLeft()));
		views.get("peopleemaillbl").vw.setWidth(views.get("peoplenamelbl").vw.getWidth());
		views.get("contractrolllbl").vw.setLeft((int)(views.get("peoplenamelbl").vw.getLeft()));

	}
}
