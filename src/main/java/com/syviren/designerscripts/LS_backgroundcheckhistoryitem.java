/*
 * Scales the views at rate 0.3, then sizes the history label so it stops 10 times Scale short of
 * the arrow view.
 */
package com.syviren.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_backgroundcheckhistoryitem {
	
	
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float Scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);

// Example: arrow left 300, label left 20 and Scale 2 give a label width of 300 - 20 - 20 = 260.
views.get("backgroundcheckhistorylbl").vw.setWidth((int) (views.get("openbackgroundcheckhistoryarrow").vw.getLeft() - views.get("backgroundcheckhistorylbl").vw.getLeft() - (10d*Scale)));
	}

}
