package com.syviren.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_settingmlsmapitem {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height,
			float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		
		// center the arrow in the panel and fit the label and combo box on either side of it
		views.get("arrowlbl").vw.setLeft((int)(views.get("mlstemplatepnl").vw.getWidth() / 2d - views.get("arrowlbl").vw.getWidth() / 2d));
		// The label fills the space from its own left edge to the arrow, so the arrow must be
		// placed first.
		views.get("templateitemlbl").vw.setWidth(views.get("arrowlbl").vw.getLeft() - views.get("templateitemlbl").vw.getLeft());
		views.get("mlscombobox").vw.setLeft(views.get("arrowlbl").vw.getLeft() + views.get("arrowlbl").vw.getWidth());
		// The combo box runs from the arrow's right edge to the panel's edge; each step uses the
		// one before it.
		views.get("mlscombobox").vw.setWidth(views.get("mlstemplatepnl").vw.getWidth() - views.get("mlscombobox").vw.getLeft());


	}
}
