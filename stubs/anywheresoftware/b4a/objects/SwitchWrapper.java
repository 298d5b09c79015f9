// Stand-in for the B4A runtime's SwitchWrapper: an android.widget.Switch (raises CheckedChange).
package anywheresoftware.b4a.objects;

import android.widget.Switch;

import anywheresoftware.b4a.BA;

public class SwitchWrapper extends ViewWrapper<Switch> {
	@Override
	protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) setObject(new Switch(ba.context));
		super.innerInitialize(ba, eventName, keepOldObject);
	}

	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}
}
