// Stand-in for the B4X PreferencesDialog class: a form of items (text, multi-line text, date, options,
// boolean, separator) shown as a panel over the parent, filled from a Map and written back into it on
// OK; it then raises "complete" (Integer: -1 OK, -3 cancel) with the object ShowDialog returned as the
// sender, so Wait For (that object) Complete resumes. Each control's content description is its
// item's key; the buttons carry the texts passed to ShowDialog.
package com.syviren;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BALayout;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * _showdialog builds an overlay panel on the parent from the items added so far and prefills each
 * control from the Map. The buttons call finish, which on OK copies the controls' values back into
 * that same Map: booleans, selected option strings, text, or date ticks when the text parses.
 * close then removes the overlay and clears the controls before complete is raised.
 * B4XPreferencesDialog works through B4XDialog with a date template, a switch and combo or search
 * lists. This stub instead shows dates as plain MM/dd/yyyy text, booleans as a CheckBox, both
 * Options and ShortOptions as one Spinner, and any unknown form type as a text field. Its
 * ShowDialog returns a plain object rather than a ResumableSub. A date that fails to parse, or a
 * Spinner with no selection, leaves the old Map value in place.
 */
public class preferencesdialog extends B4AClass.ImplB4AClass {
	/** The dialog's colors (B4XDialog's fields that the code sets). */
	public static class _b4xdialog {
		public int _titlebarcolor = 0xFF2E364C;
		public int _backgroundcolor = Color.WHITE;
		public int _bordercolor = Color.GRAY;
		public int _buttonscolor = Color.WHITE;
		public int _buttonstextcolor = 0xFF2E364C;
	}

	private static final class Item {
		final String type, key, title;
		final int height;
		final ArrayList<String> options = new ArrayList<>();
		View control;

		Item(String type, String key, String title, int height) {
			this.type = type;
			this.key = key;
			this.title = title;
			this.height = height;
		}
	}

	public _b4xdialog _dialog = new _b4xdialog();
	private B4XViewWrapper parent;
	private String title;
	private int width, height;
	private final ArrayList<Item> items = new ArrayList<>();
	private View shown;

	public String _initialize(BA ba, B4XViewWrapper parent, Object title, int width, int height) {
		this.ba = ba;
		this.parent = parent;
		this.title = BA.ObjectToString(title);
		this.width = width;
		this.height = height;
		items.clear();
		_dialog = new _b4xdialog();
		return "";
	}

	public String _addtextitem(String key, String title) {
		items.add(new Item("text", key, title, 0));
		return "";
	}

	/** height: the text box's height in dip. */
	public String _addmultilinetextitem(String key, String title, int height) {
		items.add(new Item("multiline", key, title, height));
		return "";
	}

	/** Shown as MM/dd/yyyy text; the value in the map is the date's ticks (long). */
	public String _adddateitem(String key, String title) {
		items.add(new Item("date", key, title, 0));
		return "";
	}

	/** The value in the map is the chosen option (a string). */
	public String _addshortoptionsitem(String key, String title, List options) {
		Item it = new Item("options", key, title, 0);
		items.add(it);
		_setoptions(key, options);
		return "";
	}

	public String _addseparator(Object title) {
		items.add(new Item("separator", "", BA.ObjectToString(title), 0));
		return "";
	}

	public String _setoptions(String key, List options) {
		for (Item it : items)
			if (it.key.equals(key)) {
				it.options.clear();
				if (options != null && options.getObjectOrNull() != null)
					for (int i = 0; i < options.getSize(); i++)
						it.options.add(BA.ObjectToString(options.Get(i)));
			}
		return "";
	}

	/**
	 * Adds the items of a form: {"Items":[{"type":..., "key":..., "title":..., "options":[...],
	 * "height":...}]}, type one of Text, Password, Number, Decimal, MultilineText, Date, Options,
	 * ShortOptions, Boolean, Separator (any case; unknown types are text items).
	 */
	public String _loadfromjson(String json) throws Exception {
		JSONObject form = new JSONObject(json);
		JSONArray list = form.has("Items") ? form.getJSONArray("Items") : form.getJSONArray("items");
		for (int i = 0; i < list.length(); i++) {
			JSONObject o = list.getJSONObject(i);
			String type = opt(o, "type").toLowerCase(Locale.ROOT);
			String key = opt(o, "key"), itemTitle = opt(o, "title");
			int h = o.has("height") ? o.getInt("height") : o.optInt("Height", 100);
			Item it;
			if (type.equals("multilinetext")) it = new Item("multiline", key, itemTitle, h);
			else if (type.equals("shortoptions") || type.equals("options")) it = new Item("options", key, itemTitle, 0);
			else if (type.equals("date") || type.equals("boolean") || type.equals("separator") || type.equals("password")
					|| type.equals("number") || type.equals("decimal")) it = new Item(type, key, itemTitle, 0);
			else it = new Item("text", key, itemTitle, 0);
			JSONArray opts = o.has("options") ? o.getJSONArray("options") : o.optJSONArray("Options");
			if (opts != null) for (int j = 0; j < opts.length(); j++)
				it.options.add(opts.getString(j));
			items.add(it);
		}
		return "";
	}

	private static String opt(JSONObject o, String name) {
		String v = o.optString(name, null);
		if (v == null) v = o.optString(name.substring(0, 1).toUpperCase(Locale.ROOT) + name.substring(1), "");
		return v;
	}

	/** Shows the form filled from data; returns the object that raises "complete". */
	public Object _showdialog(final Map data, Object yes, Object cancel) {
		final Object token = new Object();
		Context ctx = ((View) parent.getObject()).getContext();
		close();
		boolean dark = Color.luminance(_dialog._backgroundcolor) < 0.5f;
		int textColor = dark ? Color.WHITE : Color.BLACK;
		int pw = parent.getWidth() > 0 ? parent.getWidth() : ((View) parent.getObject()).getWidth();
		int ph = parent.getHeight() > 0 ? parent.getHeight() : ((View) parent.getObject()).getHeight();
		int w = width > 0 ? Math.min(width, pw) : pw * 9 / 10;
		int titleH = Common.DipToCurrent(40), buttonsH = Common.DipToCurrent(50);
		int listH = Math.max(Common.DipToCurrent(60), Math.min(height, ph - titleH - buttonsH));

		BALayout overlay = new BALayout(ctx);
		overlay.setBackgroundColor(0x88000000);
		overlay.setClickable(true);
		LinearLayout box = new LinearLayout(ctx);
		box.setOrientation(LinearLayout.VERTICAL);
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(_dialog._backgroundcolor);
		bg.setStroke(Common.DipToCurrent(1), _dialog._bordercolor);
		box.setBackground(bg);

		TextView titleBar = new TextView(ctx);
		titleBar.setText(title);
		titleBar.setTextColor(Color.WHITE);
		titleBar.setTextSize(16);
		titleBar.setGravity(Gravity.CENTER);
		titleBar.setBackgroundColor(_dialog._titlebarcolor);
		box.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleH));

		ScrollView scroll = new ScrollView(ctx);
		LinearLayout content = new LinearLayout(ctx);
		content.setOrientation(LinearLayout.VERTICAL);
		int pad = Common.DipToCurrent(8);
		content.setPadding(pad, pad, pad, pad);
		for (Item it : items)
			content.addView(build(ctx, it, data, textColor));
		scroll.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		box.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listH));

		LinearLayout buttons = new LinearLayout(ctx);
		buttons.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		String cancelText = BA.ObjectToString(cancel), yesText = BA.ObjectToString(yes);
		if (cancelText.length() > 0) buttons.addView(button(ctx, cancelText, v -> finish(token, null, -3)));
		if (yesText.length() > 0) buttons.addView(button(ctx, yesText, v -> finish(token, data, -1)));
		box.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, buttonsH));

		int boxH = titleH + listH + buttonsH;
		overlay.addView(box, new BALayout.LayoutParams(Math.max(0, (pw - w) / 2), Math.max(0, (ph - boxH) / 2), w, boxH));
		((ViewGroup) parent.getObject()).addView(overlay, new BALayout.LayoutParams(0, 0,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		shown = overlay;
		return token;
	}

	private Button button(Context ctx, String text, View.OnClickListener click) {
		Button b = new Button(ctx);
		b.setText(text);
		b.setContentDescription(text);
		b.setTextColor(_dialog._buttonstextcolor);
		b.setBackgroundColor(_dialog._buttonscolor);
		b.setOnClickListener(click);
		return b;
	}

	/** One item: its title and its control, prefilled from data. */
	private View build(Context ctx, Item it, Map data, int textColor) {
		Object value = it.key.length() > 0 && data.ContainsKey(it.key) ? data.Get(it.key) : null;
		LinearLayout row = new LinearLayout(ctx);
		row.setOrientation(LinearLayout.VERTICAL);
		row.setPadding(0, Common.DipToCurrent(4), 0, Common.DipToCurrent(4));
		TextView label = new TextView(ctx);
		label.setText(it.title);
		label.setTextColor(textColor);
		if (it.type.equals("separator")) {
			label.setTypeface(Typeface.DEFAULT_BOLD);
			label.setTextSize(16);
			row.addView(label);
			return row;
		}
		if (it.type.equals("boolean")) {
			CheckBox c = new CheckBox(ctx);
			c.setText(it.title);
			c.setTextColor(textColor);
			c.setChecked(value != null && BA.ObjectToBoolean(value));
			it.control = c;
		} else if (it.type.equals("options")) {
			row.addView(label);
			Spinner s = new Spinner(ctx, Spinner.MODE_DIALOG);
			s.setAdapter(new ArrayAdapter<>(ctx, android.R.layout.simple_spinner_item, new ArrayList<>(it.options)));
			int index = value == null ? -1 : it.options.indexOf(BA.ObjectToString(value));
			if (index > 0) s.setSelection(index);
			it.control = s;
		} else {
			row.addView(label);
			EditText e = new EditText(ctx);
			e.setTextColor(textColor);
			if (it.type.equals("multiline")) {
				e.setSingleLine(false);
				e.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
				e.setGravity(Gravity.TOP | Gravity.LEFT);
				e.setHeight(Common.DipToCurrent(it.height));
			} else {
				e.setSingleLine(true);
				if (it.type.equals("password"))
					e.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				else if (it.type.equals("number") || it.type.equals("decimal"))
					e.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			}
			if (it.type.equals("date")) {
				e.setHint("MM/dd/yyyy");
				if (value instanceof Number) e.setText(formatDate(((Number) value).longValue()));
			} else if (value != null) e.setText(BA.ObjectToString(value));
			it.control = e;
		}
		it.control.setContentDescription(it.key);
		row.addView(it.control);
		return row;
	}

	/** OK (data != null) writes the controls' values into data; then closes and raises complete. */
	private void finish(Object token, Map data, int result) {
		if (data != null) for (Item it : items) {
			if (it.control == null) continue;
			if (it.control instanceof CheckBox) data.Put(it.key, ((CheckBox) it.control).isChecked());
			else if (it.control instanceof Spinner) {
				Object sel = ((Spinner) it.control).getSelectedItem();
				if (sel != null) data.Put(it.key, sel);
			} else {
				String text = ((EditText) it.control).getText().toString();
				if (!it.type.equals("date")) data.Put(it.key, text);
				else {
					Long ticks = parseDate(text);
					if (ticks != null) data.Put(it.key, ticks);
				}
			}
		}
		close();
		ba.raiseEventFromUI(token, "complete", result);
	}

	private void close() {
		if (shown == null) return;
		InputMethodManager imm = (InputMethodManager) shown.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) imm.hideSoftInputFromWindow(shown.getWindowToken(), 0);
		if (shown.getParent() instanceof ViewGroup) ((ViewGroup) shown.getParent()).removeView(shown);
		shown = null;
		for (Item it : items)
			it.control = null;
	}

	private static String formatDate(long ticks) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(ticks);
		return String.format(Locale.US, "%02d/%02d/%04d", c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
				c.get(Calendar.YEAR));
	}

	/** "M/d/yyyy" → the ticks of that day's start, or null. */
	private static Long parseDate(String text) {
		String[] p = text.trim().split("/");
		if (p.length != 3) return null;
		try {
			int m = Integer.parseInt(p[0].trim()), d = Integer.parseInt(p[1].trim()), y = Integer.parseInt(p[2].trim());
			if (m < 1 || m > 12 || d < 1 || d > 31) return null;
			Calendar c = Calendar.getInstance();
			c.clear();
			c.setLenient(false);
			c.set(y, m - 1, d);
			return c.getTimeInMillis();
		} catch (RuntimeException e) {
			return null;
		}
	}
}
