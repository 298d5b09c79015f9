// Stand-in for the B4X B4XComboBox custom view: an android Spinner filling the base panel. A choice
// made on the spinner (by the user, or setSelection from outside) raises
// <event>_SelectedIndexChanged(index) on the callback; choices made by the code do not.
package com.syviren;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xcombobox extends B4AClass.ImplB4AClass {
	public B4XViewWrapper _mbase = null;
	/** The base panel's tag from the designer (the panel's own tag is this combo box). */
	public Object _tag = null;
	private BA callbackBA;
	private String eventName;
	private Spinner spinner;
	private final ArrayList<String> items = new ArrayList<>();
	private int selected = -1;
	private boolean byCode;

	public String _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		this.callbackBA = callback instanceof B4AClass ? ((B4AClass) callback).getBA() : ba;
		this.eventName = eventName.toLowerCase(Locale.ROOT);
		return "";
	}

	public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
		_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
		_tag = _mbase.getTag();
		_mbase.setTag(this);
		Context ctx = ((ViewGroup) base).getContext();
		spinner = new ComboSpinner(ctx);
		spinner.setAdapter(new ArrayAdapter<>(ctx, android.R.layout.simple_spinner_item, new ArrayList<>(items)));
		((ViewGroup) base).addView(spinner, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return "";
	}

	/** A Spinner that reports every setSelection (the user's pick in its dialog comes that way). */
	private class ComboSpinner extends Spinner {
		ComboSpinner(Context ctx) {
			super(ctx, Spinner.MODE_DIALOG);
		}

		@Override
		public void setSelection(int position) {
			super.setSelection(position);
			chosen(position);
		}

		@Override
		public void setSelection(int position, boolean animate) {
			super.setSelection(position, animate);
			chosen(position);
		}
	}

	private void chosen(int position) {
		if (byCode || spinner == null || position == selected || position < 0 || position >= items.size()) return;
		selected = position;
		callbackBA.raiseEventFromUI(this, eventName + "_selectedindexchanged", position);
	}

	/** Replaces the items; the first one is selected. */
	public String _setitems(List list) {
		items.clear();
		for (int i = 0; i < list.getSize(); i++)
			items.add(BA.ObjectToString(list.Get(i)));
		byCode = true;
		spinner.setAdapter(new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_spinner_item, new ArrayList<>(items)));
		byCode = false;
		selected = items.isEmpty() ? -1 : 0;
		return "";
	}

	/** -1 clears the selection. */
	public String _setselectedindex(int index) {
		selected = index >= 0 && index < items.size() ? index : -1;
		if (selected >= 0) {
			byCode = true;
			spinner.setSelection(selected);
			byCode = false;
		}
		return "";
	}

	public int _indexof(String item) {
		return items.indexOf(item);
	}

	/** The selected item, "" when none is. */
	public String _getselecteditem() {
		return selected < 0 ? "" : items.get(selected);
	}
}
