/*
 * Scales the views at rate 0.3, then sizes the contract label so it stops 10 times Scale short of
 * the arrow view.
 */
package com.syviren.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_contractitem {
	
	
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float Scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);

// Example: arrow left 500, label left 40 and Scale 2 give a label width of 500 - 40 - 20 = 440.
views.get("fillcontractslbl").vw.setWidth((int) (views.get("opencontractarrow").vw.getLeft() - views.get("fillcontractslbl").vw.getLeft() - (10d*Scale)));

		
	}

}
