// Stand-in for the B4X B4XFloatTextField custom view: an EditText with a hint filling the base panel.
// Its events (TextChanged(old, new), EnterPressed, FocusChanged(hasFocus), Click) reach the callback
// under the view's event name.
package com.syviren;

import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BALayout;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xfloattextfield extends B4AClass.ImplB4AClass {
	public B4XViewWrapper _mbase = null;
	private BA callbackBA;
	private String eventName;
	private EditText edit;

	public String _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		this.callbackBA = callback instanceof B4AClass ? ((B4AClass) callback).getBA() : ba;
		this.eventName = eventName;
		return "";
	}

	/** Props read: Hint, Text, PasswordField, Multiline (any case). */
	public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
		_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
		EditTextWrapper w = new EditTextWrapper();
		w.Initialize(callbackBA, eventName);
		edit = w.getObject();
		// The hint is only the EditText's own hint here, which vanishes once text is shown;
		// B4XFloatTextField's hint instead floats above the text.
		edit.setHint(BA.ObjectToString(prop(props, "Hint", "")));
		String text = BA.ObjectToString(prop(props, "Text", lbl == null ? "" : lbl.getText()));
		if (text.length() > 0) edit.setText(text);
		if (BA.ObjectToBoolean(prop(props, "Multiline", false))) {
			edit.setSingleLine(false);
			edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		} else if (BA.ObjectToBoolean(prop(props, "PasswordField", false)))
			edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		((ViewGroup) base).addView(edit, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return "";
	}

	public String _gettext() {
		return edit.getText().toString();
	}

	public String _settext(String text) {
		edit.setText(text);
		return "";
	}

	/** The designer property, its name in any case. */
	static Object prop(Map props, String key, Object def) {
		if (props == null || !props.IsInitialized()) return def;
		BA.IterableList keys = props.Keys();
		for (int i = 0; i < keys.getSize(); i++)
			if (String.valueOf(keys.Get(i)).equalsIgnoreCase(key)) return props.Get(keys.Get(i));
		return def;
	}
}
