// Stand-in for the B4A runtime's LayoutBuilder: loads a layout from assets/<name lower-cased>.json
// (plain JSON in place of the designer's .bal files), binds the module's view fields, creates custom
// views, and runs the layout's designer script (com.syviren.designerscripts.LS_<name>).
//
// Layout file: {"views":[ {entry}, ... ]}, entries in creation order (a parent before its children).
// Entry fields (positions in dip): name (required), type (Panel, Label, Button, EditText, ImageView,
// ScrollView, WebView, Switch, CustomView; default Panel), parent ("" = the panel loaded into;
// a ScrollView parent means its inner panel), left, top, width, height (default 0), event (default:
// the name; "" = no events), visible (true), enabled (true), tag (""), text, textColor, textSize, hint,
// color (background; "#AARRGGBB"/"#RRGGBB" or an int; unset = none), password (false), singleLine
// (true, EditText), checked (false, Switch), panelHeight (ScrollView inner panel, default: height),
// custom (CustomView class name), props (CustomView designer properties; "#..." strings become color ints).
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SwitchWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class LayoutBuilder {
	/** What a designer script sees of a view. */
	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	private static double scaleRate;
	/** (screen width + height in dip) / (320 + 480): the screen size against the designer's base. */
	private static double screenRatio = 1;

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Multiplies every view's left, top, width, height and text size by 1 + rate * (screenRatio - 1). */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double f = 1 + scaleRate * (screenRatio - 1);
		for (ViewWrapperAndAnchor a : views.values()) {
			ViewWrapper<?> w = a.vw;
			w.SetLayoutAnimated(0, (int) Math.round(w.getLeft() * f), (int) Math.round(w.getTop() * f),
					(int) Math.round(w.getWidth() * f), (int) Math.round(w.getHeight() * f));
			if (w.getObject() instanceof TextView) {
				TextView t = (TextView) w.getObject();
				t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * f));
			}
		}
	}

	public static void loadLayout(String name, BA ba, ViewGroup root) throws Exception {
		String lname = name.toLowerCase(Locale.ROOT);
		JSONArray entries;
		try (InputStream in = ba.context.getAssets().open(lname + ".json")) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
			entries = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)).getJSONArray("views");
		}
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		float density = dm.density;
		HashMap<String, View> byName = new HashMap<>();
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		ArrayList<Object[]> customs = new ArrayList<>();
		for (int i = 0; i < entries.length(); i++) {
			JSONObject e = entries.getJSONObject(i);
			String vname = e.getString("name").toLowerCase(Locale.ROOT);
			String type = e.optString("type", "Panel");
			String event = e.optString("event", vname);
			String parentName = e.optString("parent", "").toLowerCase(Locale.ROOT);
			ViewGroup parent = root;
			if (!parentName.isEmpty()) {
				View p = byName.get(parentName);
				if (p == null) throw new RuntimeException("Layout " + name + ": parent not found: " + parentName);
				parent = (ViewGroup) (p instanceof ScrollView ? ((ScrollView) p).getChildAt(0) : p);
			}
			boolean custom = type.equals("CustomView");
			ViewWrapper<?> w = newWrapper(type, name);
			w.Initialize(ba, "");
			View v = (View) w.getObject();
			int height = px(e.optDouble("height", 0), density);
			parent.addView(v, new BALayout.LayoutParams(px(e.optDouble("left", 0), density), px(e.optDouble("top", 0), density),
					px(e.optDouble("width", 0), density), height));
			if (v instanceof ScrollView)
				((ScrollViewWrapper) w).getPanel().setHeight(e.has("panelHeight") ? px(e.getDouble("panelHeight"), density) : height);
			if (e.has("color")) w.setColor(color(e.get("color")));
			v.setTag(e.optString("tag", ""));
			// The designer name, as a person (or a test) finds the view by.
			v.setContentDescription(vname);
			w.setVisible(e.optBoolean("visible", true));
			w.setEnabled(e.optBoolean("enabled", true));
			if (v instanceof TextView && !custom) textProps((TextView) v, e);
			if (v instanceof EditText) {
				EditText et = (EditText) v;
				et.setSingleLine(e.optBoolean("singleLine", true));
				if (e.optBoolean("password", false))
					et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}
			if (v instanceof Switch) ((Switch) v).setChecked(e.optBoolean("checked", false));
			if (!custom) ViewWrapper.wireEvents(ba, v, event.toLowerCase(Locale.ROOT));
			byName.put(vname, v);
			views.put(vname, new ViewWrapperAndAnchor(w));
			Object bound = v;
			if (custom) {
				bound = createCustomView(ba, e, event, v);
				customs.add(new Object[] { bound, w, w.getWidth(), w.getHeight() });
			}
			setField(ba.eventsTarget, vname, bound, v);
		}
		runScript(ba, lname, views, root, dm);
		for (Object[] c : customs) {
			ViewWrapper<?> w = (ViewWrapper<?>) c[1];
			if (w.getWidth() != (Integer) c[2] || w.getHeight() != (Integer) c[3]) {
				if (find(c[0].getClass(), "_base_resize", 2) != null)
					invoke(c[0], "_base_resize", (double) w.getWidth(), (double) w.getHeight());
			}
		}
	}

	private static ViewWrapper<?> newWrapper(String type, String layout) {
		switch (type) {
		case "Panel":
		case "CustomView":
			return new PanelWrapper();
		case "Label":
			return new LabelWrapper();
		case "Button":
			return new ButtonWrapper();
		case "EditText":
			return new EditTextWrapper();
		case "ImageView":
			return new ImageViewWrapper();
		case "ScrollView":
			return new ScrollViewWrapper();
		case "WebView":
			return new WebViewWrapper();
		case "Switch":
			return new SwitchWrapper();
		default:
			throw new RuntimeException("Layout " + layout + ": unknown view type: " + type);
		}
	}

	private static int px(double dip, float density) {
		return (int) Math.round(dip * density);
	}

	private static int color(Object c) {
		return c instanceof String ? Color.parseColor((String) c) : ((Number) c).intValue();
	}

	private static void textProps(TextView t, JSONObject e) throws Exception {
		if (e.has("text")) t.setText(e.getString("text"));
		if (e.has("textColor")) t.setTextColor(color(e.get("textColor")));
		if (e.has("textSize")) t.setTextSize((float) e.getDouble("textSize"));
		if (e.has("hint")) t.setHint(e.getString("hint"));
	}

	/** The class named by "custom": _initialize(ba, eventsTarget, event), then _designercreateview(base, label, props). */
	private static Object createCustomView(BA ba, JSONObject e, String event, View base) throws Exception {
		Object cv = Class.forName(e.getString("custom"), true, loader(ba)).getConstructor().newInstance();
		LabelWrapper lbl = new LabelWrapper();
		lbl.Initialize(ba, "");
		textProps(lbl.getObject(), e);
		Map props = new Map();
		props.Initialize();
		JSONObject p = e.optJSONObject("props");
		if (p != null)
			for (Iterator<String> it = p.keys(); it.hasNext();) {
				String k = it.next();
				Object val = p.get(k);
				if (val instanceof String && ((String) val).matches("#[0-9A-Fa-f]{6}([0-9A-Fa-f]{2})?"))
					val = Color.parseColor((String) val);
				props.Put(k, val);
			}
		invoke(cv, "_initialize", ba, ba.eventsTarget, event);
		invoke(cv, "_designercreateview", base, lbl, props);
		return cv;
	}

	/** Sets the module's field _<name>: the custom view instance, a wrapper of the field's type, or the view. */
	@SuppressWarnings("unchecked")
	private static void setField(Object target, String vname, Object bound, View v) throws Exception {
		Field f = null;
		for (Class<?> c = target.getClass(); c != null && f == null; c = c.getSuperclass())
			try {
				f = c.getDeclaredField("_" + vname);
			} catch (NoSuchFieldException ignored) {
			}
		if (f == null) return;
		f.setAccessible(true);
		Class<?> t = f.getType();
		if (t.isInstance(bound)) f.set(target, bound);
		else if (ObjectWrapper.class.isAssignableFrom(t)) {
			Class<?> vt = viewType(t);
			if (!vt.isInstance(v))
				throw new RuntimeException("Layout view " + vname + " (" + v.getClass().getName() + ") does not fit the field type " + t.getName());
			ObjectWrapper<Object> w = (ObjectWrapper<Object>) t.getConstructor().newInstance();
			w.setObject(v);
			f.set(target, w);
		} else if (t.isInstance(v)) f.set(target, v);
		else throw new RuntimeException("Layout view " + vname + " does not fit the field type " + t.getName());
	}

	/** The view class a wrapper type holds (EditTextWrapper: EditText), from its generic superclass. */
	private static Class<?> viewType(Class<?> wrapper) {
		for (Class<?> c = wrapper; c != null; c = c.getSuperclass())
			if (c.getGenericSuperclass() instanceof ParameterizedType) {
				Type a = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
				if (a instanceof Class) return (Class<?>) a;
			}
		return Object.class;
	}

	private static void runScript(BA ba, String lname, LinkedHashMap<String, ViewWrapperAndAnchor> views, ViewGroup root,
			DisplayMetrics dm) throws Exception {
		Class<?> script;
		try {
			script = Class.forName("com.syviren.designerscripts.LS_" + lname, true, loader(ba));
		} catch (ClassNotFoundException e) {
			return;
		}
		ConcreteViewWrapper r = new ConcreteViewWrapper();
		r.setObject(root);
		ViewGroup.LayoutParams lp = root.getLayoutParams();
		int width = r.getWidth(), height = r.getHeight();
		if (width <= 0 && (lp == null || lp.width == ViewGroup.LayoutParams.MATCH_PARENT)) width = dm.widthPixels;
		if (height <= 0 && (lp == null || lp.height == ViewGroup.LayoutParams.MATCH_PARENT)) height = dm.heightPixels;
		screenRatio = (dm.widthPixels + dm.heightPixels) / dm.density / (320.0 + 480.0);
		try {
			// Only the LS_general method runs here. B4A designer script classes also carry one
			// method per layout variant, and this stub never looks those up, so variant-specific
			// script lines have no effect.
			script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views, width,
					height, dm.density);
		} catch (InvocationTargetException e) {
			throw unwrap(e);
		}
	}

	private static ClassLoader loader(BA ba) {
		return ba.eventsTarget != null ? ba.eventsTarget.getClass().getClassLoader() : LayoutBuilder.class.getClassLoader();
	}

	private static Method find(Class<?> c, String name, int params) {
		for (Method m : c.getMethods())
			if (m.getName().equals(name) && m.getParameterCount() == params) return m;
		return null;
	}

	private static void invoke(Object target, String name, Object... args) throws Exception {
		Method m = find(target.getClass(), name, args.length);
		if (m == null) throw new RuntimeException(target.getClass().getName() + " has no " + name);
		try {
			m.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw unwrap(e);
		}
	}

	private static Exception unwrap(InvocationTargetException e) {
		return e.getCause() instanceof Exception ? (Exception) e.getCause() : new RuntimeException(e.getCause());
	}
}
