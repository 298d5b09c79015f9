// Stand-in for the B4A runtime's LabelWrapper: an android.widget.TextView.
package anywheresoftware.b4a.objects;

import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends TextViewWrapper<TextView> {
	@Override
	protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			TextView t = new TextView(ba.context);
			t.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			setObject(t);
		}
		super.innerInitialize(ba, eventName, keepOldObject);
	}
}
