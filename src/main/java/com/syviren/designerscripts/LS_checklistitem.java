/*
 * Sets the shared layout scale rate to 0.3 before scaleAll is applied to the view map.
 */
package com.syviren.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_checklistitem {
	
	
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float Scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);

		
	}

}
