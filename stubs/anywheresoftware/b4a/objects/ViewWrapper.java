// Stand-in for the B4A runtime's ViewWrapper: the base of the view wrappers, holding a real
// android.view.View placed by absolute position (see BALayout), and wiring its events to the module.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {

	/** Creates the view (subclasses) and wires the events whose subs exist in the module of ba. */
	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName == null ? "" : eventName.toLowerCase(Locale.ROOT), false);
	}

	protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		wireEvents(ba, getObject(), eventName);
	}

	/** Listeners raise "<event>_click" etc. (event lower-cased) through ba with the Android view as sender. */
	public static void wireEvents(final BA ba, View v, final String ev) {
		if (ev.isEmpty()) return;
		if (ba.subExists(ev + "_click"))
			v.setOnClickListener(x -> ba.raiseEventFromUI(x, ev + "_click"));
		if (ba.subExists(ev + "_longclick"))
			v.setOnLongClickListener(x -> {
				ba.raiseEventFromUI(x, ev + "_longclick");
				return true;
			});
		if (ba.subExists(ev + "_touch"))
			v.setOnTouchListener((x, e) -> {
				ba.raiseEventFromUI(x, ev + "_touch", e.getAction(), e.getX(), e.getY());
				return true;
			});
		if (ba.subExists(ev + "_focuschanged"))
			v.setOnFocusChangeListener((x, has) -> ba.raiseEventFromUI(x, ev + "_focuschanged", has));
		if (v instanceof CompoundButton && ba.subExists(ev + "_checkedchange"))
			((CompoundButton) v).setOnCheckedChangeListener((x, c) -> ba.raiseEventFromUI(x, ev + "_checkedchange", c));
		if (v instanceof EditText) {
			final EditText et = (EditText) v;
			if (ba.subExists(ev + "_textchanged"))
				et.addTextChangedListener(new TextWatcher() {
					String old = "";

					public void beforeTextChanged(CharSequence s, int a, int b, int c) {
						old = s.toString();
					}

					public void onTextChanged(CharSequence s, int a, int b, int c) {
					}

					public void afterTextChanged(Editable s) {
						ba.raiseEventFromUI(et, ev + "_textchanged", old, s.toString());
					}
				});
			if (ba.subExists(ev + "_enterpressed"))
				et.setOnEditorActionListener((x, id, e) -> {
					if (e == null || e.getAction() == KeyEvent.ACTION_DOWN)
						ba.raiseEventFromUI(x, ev + "_enterpressed");
					return e != null;
				});
		}
	}

	// ---- position and size: the layout params' margins and size (set at once, read back at once)
	private static ViewGroup.MarginLayoutParams lp(View v) {
		ViewGroup.LayoutParams p = v.getLayoutParams();
		if (p instanceof ViewGroup.MarginLayoutParams) return (ViewGroup.MarginLayoutParams) p;
		BALayout.LayoutParams n = p == null ? new BALayout.LayoutParams(0, 0, 0, 0) : new BALayout.LayoutParams(p);
		v.setLayoutParams(n);
		return n;
	}

	public int getLeft() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) p).leftMargin : getObject().getLeft();
	}

	public void setLeft(int left) {
		ViewGroup.MarginLayoutParams p = lp(getObject());
		p.leftMargin = left;
		getObject().setLayoutParams(p);
	}

	public int getTop() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) p).topMargin : getObject().getTop();
	}

	public void setTop(int top) {
		ViewGroup.MarginLayoutParams p = lp(getObject());
		p.topMargin = top;
		getObject().setLayoutParams(p);
	}

	/** The set width, or the laid-out width for MATCH_PARENT / WRAP_CONTENT. */
	public int getWidth() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p != null && p.width >= 0 ? p.width : getObject().getWidth();
	}

	public void setWidth(int width) {
		ViewGroup.MarginLayoutParams p = lp(getObject());
		p.width = width;
		getObject().setLayoutParams(p);
	}

	public int getHeight() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p != null && p.height >= 0 ? p.height : getObject().getHeight();
	}

	public void setHeight(int height) {
		ViewGroup.MarginLayoutParams p = lp(getObject());
		p.height = height;
		getObject().setLayoutParams(p);
	}

	/** Applied at once (no animation). */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		ViewGroup.MarginLayoutParams p = lp(getObject());
		p.leftMargin = left;
		p.topMargin = top;
		p.width = width;
		p.height = height;
		getObject().setLayoutParams(p);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	/** Keeps the corners and border of a SetColorAndBorder background. */
	public void setColor(int color) {
		View v = getObject();
		if (v.getBackground() instanceof GradientDrawable) ((GradientDrawable) v.getBackground()).setColor(color);
		else v.setBackground(new ColorDrawable(color));
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}
}
