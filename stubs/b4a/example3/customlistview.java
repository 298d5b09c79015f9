// Stand-in for the B4X CustomListView class (xCustomListView): items are panels stacked vertically in
// a ScrollView inside the custom view's base panel. A tap on an item raises <event>_ItemClick(index,
// value) on the callback; a change of the visible items raises <event>_VisibleRangeChanged(first, last).
package b4a.example3;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Lacks xCustomListView members such as InsertAt, RemoveAt, ReplaceAt, JumpToItem and
 * ScrollToItem.
 */
public class customlistview extends B4AClass.ImplB4AClass {
	private static final class Item {
		final BALayout holder;
		final B4XViewWrapper panel;
		Object value;
		int height;

		Item(BALayout holder, B4XViewWrapper panel, Object value, int height) {
			this.holder = holder;
			this.panel = panel;
			this.value = value;
			this.height = height;
		}
	}

	private BA callbackBA;
	private String eventName;
	private B4XViewWrapper base;
	private ScrollView scroll;
	private LinearLayout items;
	private final ArrayList<Item> list = new ArrayList<>();
	private int firstVisible = -1, lastVisible = -1;
	private boolean rangeCheckPosted;

	public String _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		this.callbackBA = callback instanceof B4AClass ? ((B4AClass) callback).getBA() : ba;
		this.eventName = eventName.toLowerCase(Locale.ROOT);
		return "";
	}

	/**
	 * The designer props and label are ignored here, so the list is always vertical with no
	 * divider or pressed color, whereas xCustomListView reads DividerColor, DividerHeight,
	 * PressedColor and ListOrientation from them.
	 */
	public String _designercreateview(Object baseView, LabelWrapper lbl, Map props) {
		base = wrap(baseView);
		Context ctx = ((View) baseView).getContext();
		scroll = new ScrollView(ctx);
		items = new LinearLayout(ctx);
		items.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(items, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		scroll.setOnScrollChangeListener((v, x, y, ox, oy) -> checkVisibleRange());
		((ViewGroup) baseView).addView(scroll, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return "";
	}

	/** Adds the panel (its size as set by the caller) as the last item. */
	public String _add(B4XViewWrapper panel, Object value) {
		View v = (View) panel.getObject();
		int w = panel.getWidth() > 0 ? panel.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
		int h = Math.max(0, panel.getHeight());
		if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
		BALayout holder = new BALayout(v.getContext());
		holder.addView(v, new BALayout.LayoutParams(0, 0, w, h));
		final Item item = new Item(holder, panel, value, h);
		holder.setOnClickListener(x -> {
			int index = list.indexOf(item);
			if (index >= 0) callbackBA.raiseEventFromUI(this, eventName + "_itemclick", index, item.value);
		});
		items.addView(holder, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
		list.add(item);
		postRangeCheck();
		return "";
	}

	/** Adds an item made of a label with the text. */
	public String _addtextitem(Object text, Object value) {
		Context ctx = scroll.getContext();
		int w = base.getWidth() > 0 ? base.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
		// Height is fixed at 50dip and the text black here, whereas xCustomListView sizes the
		// label to its text (at least 50dip) and uses DefaultTextColor.
		int h = Common.DipToCurrent(50);
		BALayout p = new BALayout(ctx);
		p.setLayoutParams(new BALayout.LayoutParams(0, 0, w, h));
		TextView t = new TextView(ctx);
		t.setText(BA.ObjectToCharSequence(text));
		t.setTextColor(Color.BLACK);
		t.setTextSize(16);
		t.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		p.addView(t, new BALayout.LayoutParams(Common.DipToCurrent(10), 0, w > 0 ? w - Common.DipToCurrent(20)
				: ViewGroup.LayoutParams.MATCH_PARENT, h));
		return _add(wrap(p), value);
	}

	public String _clear() {
		items.removeAllViews();
		list.clear();
		firstVisible = lastVisible = -1;
		return "";
	}

	public int _getsize() {
		return list.size();
	}

	/** The panel added for the item. */
	public B4XViewWrapper _getpanel(int index) {
		return list.get(index).panel;
	}

	public Object _getvalue(int index) {
		return list.get(index).value;
	}

	/** The index of the item that holds the view (the view or one of its parents is an item), or -1. */
	public int _getitemfromview(B4XViewWrapper view) {
		Object o = view.getObject();
		while (o instanceof View) {
			ViewParent parent = ((View) o).getParent();
			if (parent == items) {
				for (int i = 0; i < list.size(); i++)
					if (list.get(i).holder == o) return i;
				return -1;
			}
			o = parent;
		}
		return -1;
	}

	public B4XViewWrapper _asview() {
		return base;
	}

	public B4XViewWrapper _getbase() {
		return base;
	}

	/** Used by clvexpandable: changes the item's height (the items below move). */
	public void _resizeitem(int index, int height) {
		Item it = list.get(index);
		it.height = height;
		it.panel.setHeight(height);
		ViewGroup.LayoutParams lp = it.holder.getLayoutParams();
		lp.height = height;
		it.holder.setLayoutParams(lp);
		postRangeCheck();
	}

	private void postRangeCheck() {
		if (rangeCheckPosted) return;
		rangeCheckPosted = true;
		new Handler(Looper.getMainLooper()).post(() -> {
			rangeCheckPosted = false;
			checkVisibleRange();
		});
	}

	/** Raises VisibleRangeChanged when the first or last item within the scroll view's window changed. */
	private void checkVisibleRange() {
		if (list.isEmpty()) return;
		int y = scroll.getScrollY();
		int visible = scroll.getHeight() > 0 ? scroll.getHeight() : base.getHeight();
		int first = -1, last = -1, top = 0;
		for (int i = 0; i < list.size(); i++) {
			int h = list.get(i).height;
			if (top + h > y && top < y + visible) {
				if (first < 0) first = i;
				last = i;
			}
			top += h;
		}
		if (first < 0) return;
		if (first == firstVisible && last == lastVisible) return;
		firstVisible = first;
		lastVisible = last;
		callbackBA.raiseEvent(this, eventName + "_visiblerangechanged", first, last);
	}

	private static B4XViewWrapper wrap(Object view) {
		return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), view);
	}
}
