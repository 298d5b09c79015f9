// Stand-in for the B4A IME library: hides the soft keyboard and reports changes of the activity's
// visible height ("<eventname>_heightchanged(newHeight, oldHeight)").
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Locale;

import anywheresoftware.b4a.BA;

public class IME {
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(Locale.ROOT);
	}

	public void AddHeightChangedEvent(final BA ba) {
		final View root = ba.activity.getWindow().getDecorView();
		final int[] last = { -1 };
		root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
			Rect r = new Rect();
			root.getWindowVisibleDisplayFrame(r);
			int h = r.height();
			if (last[0] != -1 && h != last[0]) ba.raiseEventFromUI(this, eventName + "_heightchanged", h, last[0]);
			last[0] = h;
		});
	}

	public void HideKeyboard(BA ba) {
		if (ba.activity == null) return;
		View v = ba.activity.getCurrentFocus();
		if (v == null) v = ba.activity.getWindow().getDecorView();
		InputMethodManager imm = (InputMethodManager) ba.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}
