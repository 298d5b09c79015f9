/*
 * Scales the share item's views, then places a checkbox, a name label and an email label in a row,
 * with a role combo box on the right half.
 */
package com.syviren.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_sharepeopleitem {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height,
			float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);

        views.get("sharepeoplecheckbox").vw.setLeft((int)(20d * scale));
        views.get("sharepeoplenamelbl").vw.setLeft((int)(views.get("sharepeoplecheckbox").vw.getLeft() + 40d * scale));
        // The label ends 20*scale short of the right edge: width 480 and scale 1 give a left of 60
        // and a width of 400.
        views.get("sharepeoplenamelbl").vw.setWidth((int)(1d * width - views.get("sharepeoplenamelbl").vw.getLeft() - 20d *  scale));
        views.get("sharepeopleemaillbl").vw.setLeft((int)(views.get("sharepeoplenamelbl").vw.getLeft()));
        views.get("sharepeopleemaillbl").vw.setWidth(views.get("sharepeoplenamelbl").vw.getWidth());

        views.get("sharecontractrolllbl").vw.setLeft((int)(views.get("sharepeoplenamelbl").vw.getLeft()));
        // The combo box starts 10*scale past mid-width and ends 10*scale before the right edge.
        views.get("sharerolecombobox").vw.setLeft((int)(0.5d * width + 10d * scale));
        views.get("sharerolecombobox").vw.setWidth((int)(0.5d * width - 20d * scale));
	}
}
