// Stand-in for the XUI Views library's XUIViewsUtils module: the haptic feedback that ascheckbox asks for.
package com.syviren;

import android.view.HapticFeedbackConstants;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class xuiviewsutils {
	public static String _performhapticfeedback(BA ba, B4XViewWrapper view) {
		((View) view.getObject()).performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		return "";
	}
}
