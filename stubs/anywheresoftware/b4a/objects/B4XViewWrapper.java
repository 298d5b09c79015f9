// Stand-in for the B4A runtime's B4XViewWrapper (XUI's B4XView): wraps any android.view.View, with the
// nested XUI, B4XBitmapWrapper and B4XFont.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {

	private View view() {
		return (View) getObject();
	}

	private TextView textView() {
		if (!(getObject() instanceof TextView))
			throw new RuntimeException("Type does not match (" + getObject().getClass() + ")");
		return (TextView) getObject();
	}

	private ConcreteViewWrapper cv() {
		return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), view());
	}

	private static B4XViewWrapper wrap(Object o) {
		return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), o);
	}

	public int getLeft() {
		return cv().getLeft();
	}

	public void setLeft(int v) {
		cv().setLeft(v);
	}

	public int getTop() {
		return cv().getTop();
	}

	public void setTop(int v) {
		cv().setTop(v);
	}

	public int getWidth() {
		return cv().getWidth();
	}

	public void setWidth(int v) {
		cv().setWidth(v);
	}

	public int getHeight() {
		return cv().getHeight();
	}

	public void setHeight(int v) {
		cv().setHeight(v);
	}

	/** Applied at once (no animation). */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		cv().SetLayoutAnimated(duration, left, top, width, height);
	}

	public void setVisible(boolean v) {
		cv().setVisible(v);
	}

	public void setEnabled(boolean v) {
		view().setEnabled(v);
	}

	public void setColor(int color) {
		cv().setColor(color);
	}

	public void SetColorAndBorder(int color, int borderWidth, int borderColor, int borderCornerRadius) {
		GradientDrawable g = new GradientDrawable();
		g.setColor(color);
		g.setCornerRadius(borderCornerRadius);
		g.setStroke(borderWidth, borderColor);
		view().setBackground(g);
	}

	public Object getTag() {
		return view().getTag();
	}

	public void setTag(Object tag) {
		view().setTag(tag);
	}

	public String getText() {
		return textView().getText().toString();
	}

	public void setText(CharSequence text) {
		textView().setText(text);
	}

	public void setTextColor(int color) {
		textView().setTextColor(color);
	}

	public void setTextSize(float size) {
		textView().setTextSize(size);
	}

	/** Applied at once (no animation). */
	public void SetTextSizeAnimated(int duration, float size) {
		setTextSize(size);
	}

	/** vertical: TOP / CENTER / BOTTOM, horizontal: LEFT / CENTER / RIGHT. */
	public void SetTextAlignment(String vertical, String horizontal) {
		String v = vertical.toUpperCase(Locale.ROOT), h = horizontal.toUpperCase(Locale.ROOT);
		int g = v.equals("TOP") ? Gravity.TOP : v.equals("BOTTOM") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
		g |= h.equals("LEFT") ? Gravity.LEFT : h.equals("RIGHT") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
		textView().setGravity(g);
	}

	public B4XFont getFont() {
		TextView t = textView();
		return new B4XFont(t.getTypeface(), TypedValue.deriveDimension(TypedValue.COMPLEX_UNIT_SP, t.getTextSize(),
				t.getResources().getDisplayMetrics()));
	}

	public void setFont(B4XFont font) {
		textView().setTypeface(font.typeface);
		textView().setTextSize(font.size);
	}

	/** ImageView: its image; other views: their background. */
	public void SetBitmap(Bitmap bitmap) {
		if (getObject() instanceof ImageView) ((ImageView) getObject()).setImageBitmap(bitmap);
		else view().setBackground(new BitmapDrawable(view().getResources(), bitmap));
	}

	public void AddView(View child, int left, int top, int width, int height) {
		((ViewGroup) getObject()).addView(child, new BALayout.LayoutParams(left, top, width, height));
	}

	public B4XViewWrapper GetView(int index) {
		return wrap(((ViewGroup) getObject()).getChildAt(index));
	}

	public void RemoveAllViews() {
		((ViewGroup) getObject()).removeAllViews();
	}

	public void RemoveViewFromParent() {
		if (view().getParent() instanceof ViewGroup) ((ViewGroup) view().getParent()).removeView(view());
	}

	public void BringToFront() {
		view().bringToFront();
	}

	public B4XViewWrapper getParent() {
		return wrap(view().getParent());
	}

	/** Every view under this one, depth first. */
	public BA.IterableList GetAllViewsRecursive() {
		final ArrayList<View> all = new ArrayList<>();
		collect((ViewGroup) getObject(), all);
		return new BA.IterableList() {
			public int getSize() {
				return all.size();
			}

			public Object Get(int i) {
				return all.get(i);
			}
		};
	}

	private static void collect(ViewGroup g, ArrayList<View> all) {
		for (int i = 0; i < g.getChildCount(); i++) {
			all.add(g.getChildAt(i));
			if (g.getChildAt(i) instanceof ViewGroup) collect((ViewGroup) g.getChildAt(i), all);
		}
	}

	/** Loads assets/<name lower-cased>.json into this panel (see LayoutBuilder). */
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layoutFile, ba, (ViewGroup) getObject());
	}

	/** Draws the view (laid out at its own size when not laid out yet) into a new bitmap. */
	public B4XBitmapWrapper Snapshot() {
		View v = view();
		int w = Math.max(1, getWidth()), h = Math.max(1, getHeight());
		if (v.getWidth() != w || v.getHeight() != h) {
			v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
			v.layout(v.getLeft(), v.getTop(), v.getLeft() + w, v.getTop() + h);
		}
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return (B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XBitmapWrapper(), b);
	}

	/** XUI: the cross-platform helpers. */
	public static class XUI {
		public static final int Color_Black = Color.BLACK, Color_White = Color.WHITE, Color_Gray = Color.GRAY,
				Color_Transparent = Color.TRANSPARENT;
		/** The answer of a message box (the same value as Common.DialogResponse.POSITIVE). */
		public static final int DialogResponse_Positive = anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE;

		public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
			PanelWrapper p = new PanelWrapper();
			p.Initialize(ba, eventName);
			return wrap(p.getObject());
		}

		/** On Android the data folder is the app's internal folder; the name is not used. */
		public static void SetDataFolder(String folder) {
		}

		public boolean getIsB4i() {
			return false;
		}

		/** True when the component's class has the sub (its Java method "_" + lower-cased name). */
		public boolean SubExists(BA ba, Object component, String sub, int numberOfArguments) {
			if (component == null) return false;
			String name = "_" + sub.toLowerCase(Locale.ROOT);
			for (java.lang.reflect.Method m : component.getClass().getMethods())
				if (m.getName().equals(name)) return true;
			return false;
		}

		/** A color int, or a "#AARRGGBB" / "#RRGGBB" string. */
		public int PaintOrColorToColor(Object color) {
			if (color instanceof Number) return ((Number) color).intValue();
			if (color instanceof String && ((String) color).startsWith("#")) return Color.parseColor((String) color);
			if (color == null) return Color.TRANSPARENT;
			return (int) BA.ObjectToNumber(color);
		}

		public B4XFont CreateDefaultBoldFont(float size) {
			return new B4XFont(Typeface.DEFAULT_BOLD, size);
		}

		/** The icon fonts are not bundled here: the default typeface stands in for them. */
		public B4XFont CreateMaterialIcons(float size) {
			return new B4XFont(Typeface.DEFAULT, size);
		}

		public B4XFont CreateFontAwesome(float size) {
			return new B4XFont(Typeface.DEFAULT, size);
		}
	}

	/** A typeface and a text size (in the TextView's sp units). */
	public static class B4XFont {
		final Typeface typeface;
		final float size;

		public B4XFont(Typeface typeface, float size) {
			this.typeface = typeface == null ? Typeface.DEFAULT : typeface;
			this.size = size;
		}

		public float getSize() {
			return size;
		}

		public ObjectWrapper<Typeface> ToNativeFont() {
			AbsObjectWrapper<Typeface> w = new AbsObjectWrapper<Typeface>() {
			};
			w.setObject(typeface);
			return w;
		}
	}

	public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}

		/** Bitmaps on Android are in pixels: the scale is 1. */
		public float getScale() {
			return 1;
		}

		public B4XBitmapWrapper Crop(int left, int top, int width, int height) {
			return (B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XBitmapWrapper(),
					Bitmap.createBitmap(getObject(), left, top, width, height));
		}

		public B4XBitmapWrapper Resize(int width, int height, boolean keepAspectRatio) {
			if (keepAspectRatio) {
				float r = Math.min(width / (float) getWidth(), height / (float) getHeight());
				width = Math.max(1, Math.round(getWidth() * r));
				height = Math.max(1, Math.round(getHeight() * r));
			}
			return (B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XBitmapWrapper(),
					Bitmap.createScaledBitmap(getObject(), width, height, true));
		}
	}
}
