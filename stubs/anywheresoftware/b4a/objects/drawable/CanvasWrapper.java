// Stand-in for the B4A runtime's CanvasWrapper: a real android.graphics.Canvas, with the nested
// BitmapWrapper.
package anywheresoftware.b4a.objects.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.TypedValue;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Lacks the drawing methods of B4A's Canvas, such as DrawText, DrawRect and DrawBitmap; only the
 * bitmap setup and text measuring are here.
 */
public class CanvasWrapper {
	private Canvas canvas;

	public void Initialize2(Bitmap bitmap) {
		canvas = new Canvas(bitmap);
	}

	/** Text size in the same sp units as a TextView's text size. */
	private static Paint paint(Typeface typeface, float textSize) {
		Resources r = BA.applicationContext != null ? BA.applicationContext.getResources() : Resources.getSystem();
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTypeface(typeface);
		p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, r.getDisplayMetrics()));
		return p;
	}

	public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
		return paint(typeface, textSize).measureText(text);
	}

	public float MeasureStringHeight(String text, Typeface typeface, float textSize) {
		Rect b = new Rect();
		paint(typeface, textSize).getTextBounds(text, 0, text.length(), b);
		return b.height();
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void InitializeMutable(int width, int height) {
			setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
		}
	}
}
