package com.syviren.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_addpersonitem {
	
	
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float Scale) {
LayoutBuilder.setScaleRate(0.3d);
// Scale every view at rate 0.3 first, so any later step would read the scaled sizes and positions.
LayoutBuilder.scaleAll(views);

		
	}

}
