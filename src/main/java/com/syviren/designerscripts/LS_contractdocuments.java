/*
 * Scales the views at rate 0.3, then sizes the document name label so it stops 10 times Scale
 * short of the open icon.
 */
package com.syviren.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_contractdocuments {
	
	
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float Scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);

// Example: icon left 400, label left 30 and Scale 1.5 give a width of 400 - 30 - 15 = 355.
views.get("fillcontractdocnamelbl").vw.setWidth((int) (views.get("opendocumenticon").vw.getLeft() - views.get("fillcontractdocnamelbl").vw.getLeft() - (10d*Scale)));	}

}
