/*
 * Lays out the login screen. It scales every view, centers the login panel, and stretches the
 * terms label to the right edge. It then places three button-and-label columns of equal width
 * across the screen.
 */
package com.syviren.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_login {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height,
			float scale) {


        // Scaling runs first, because each later step reads sizes that scaleAll has just changed.
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        // Half the panel's own height is taken from half the screen height: screen 800 and panel
        // 400 give a top of 200.
        views.get("loginpnl").vw.setTop((int)(1d * height / 2d - views.get("loginpnl").vw.getHeight() / 2d));
        views.get("loginpnl").vw.setLeft((int)(1d * width / 2d - views.get("loginpnl").vw.getWidth() / 2d));



        views.get("agreetotermslbl").vw.setWidth((int)((1d * width) - views.get("agreetotermslbl").vw.getLeft()));

        // The three columns share the width left after four gaps of 10*scale: width 480 and scale
        // 1 give (480-40)/3, truncated to 146.
        views.get("singleuserbtn").vw.setWidth((int)((1d * width - 40d * scale) / 3d));
		views.get("singleuserbtn").vw.setLeft((int)(10d * scale));

        views.get("singleuserlbl").vw.setWidth((int)((1d * width - 40d * scale) / 3d));
        views.get("singleuserlbl").vw.setLeft((int)(10d * scale));

        views.get("tenusersbtn").vw.setWidth((int)((1d * width - 40d * scale) / 3d));
        // The second column starts one gap after the first column ends, so it needs the width set
        // above.
        views.get("tenusersbtn").vw.setLeft((int)(20d * scale + views.get("singleuserbtn").vw.getWidth()));

        views.get("tenuserslbl").vw.setWidth((int)((1d * width - 40d * scale) / 3d));
        views.get("tenuserslbl").vw.setLeft((int)(20d * scale + views.get("singleuserlbl").vw.getWidth()));


        views.get("thirtyusersbtn").vw.setWidth((int)((1d * width - 40d * scale) / 3d));
        views.get("thirtyusersbtn").vw.setLeft((int)(30d * scale + views.get("singleuserbtn").vw.getWidth()  + views.get("tenusersbtn").vw.getWidth()));


        views.get("thirtyuserslbl").vw.setWidth((int)((1d * width - 40d * scale) / 3d));
        views.get("thirtyuserslbl").vw.setLeft((int)(30d * scale + views.get("singleuserlbl").vw.getWidth() + views.get("tenuserslbl").vw.getWidth()));

	}
}
