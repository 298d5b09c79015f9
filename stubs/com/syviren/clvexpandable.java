// Stand-in for the B4X CLVExpandable class: items of a customlistview that open to their full height
// and close to their header. The item panel's first view (the first top-level view of the row's
// layout) is the header: its bottom is the collapsed height; the expanded height reaches the bottom
// of the lowest view. A panel with a single view does not collapse.
package com.syviren;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import b4a.example3.customlistview;

public class clvexpandable extends B4AClass.ImplB4AClass {
	/** The item value kept in the list (a B4X type: its toString lists the fields, Value last). */
	public static class _expandablevalue {
		public boolean IsInitialized = true;
		public int CollapsedHeight;
		public int ExpandedHeight;
		public boolean Expanded;
		public Object Value;

		@Override
		public String toString() {
			return "[IsInitialized=" + IsInitialized + ", CollapsedHeight=" + CollapsedHeight + ", ExpandedHeight="
					+ ExpandedHeight + ", Expanded=" + Expanded + ", Value=" + BA.ObjectToString(Value) + "]";
		}
	}

	private customlistview clv;

	public String _initialize(BA ba, customlistview clv) {
		this.ba = ba;
		this.clv = clv;
		return "";
	}

	/** Wraps the value and sets the panel to its collapsed height. */
	public _expandablevalue _createvalue(B4XViewWrapper panel, Object value) {
		_expandablevalue e = new _expandablevalue();
		e.Value = value;
		ViewGroup g = (ViewGroup) panel.getObject();
		e.ExpandedHeight = panel.getHeight();
		e.CollapsedHeight = e.ExpandedHeight;
		if (g.getChildCount() > 1) {
			int bottom = 0;
			for (int i = 0; i < g.getChildCount(); i++)
				bottom = Math.max(bottom, top(g.getChildAt(i)) + height(g.getChildAt(i)));
			e.ExpandedHeight = Math.max(e.ExpandedHeight, bottom);
			e.CollapsedHeight = top(g.getChildAt(0)) + height(g.getChildAt(0));
		}
		panel.setHeight(e.CollapsedHeight);
		return e;
	}

	/** Opens a closed item, closes an open one. */
	public String _toggleitem(int index) {
		Object v = clv._getvalue(index);
		if (!(v instanceof _expandablevalue)) return "";
		_expandablevalue e = (_expandablevalue) v;
		e.Expanded = !e.Expanded;
		clv._resizeitem(index, e.Expanded ? e.ExpandedHeight : e.CollapsedHeight);
		return "";
	}

	private static int top(View v) {
		ViewGroup.LayoutParams p = v.getLayoutParams();
		return p instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) p).topMargin : v.getTop();
	}

	private static int height(View v) {
		ViewGroup.LayoutParams p = v.getLayoutParams();
		return p != null && p.height >= 0 ? p.height : v.getHeight();
	}
}
