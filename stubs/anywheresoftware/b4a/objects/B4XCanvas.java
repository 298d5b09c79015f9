// Stand-in for the B4A runtime's B4XCanvas (XUI canvas): a real android.graphics.Canvas over a bitmap
// shown as the target view's background; with the nested B4XRect and B4XPath.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4XCanvas {
	private View target;
	private Bitmap bitmap;
	private Canvas canvas;
	private B4XRect targetRect;

	/** Draws on a bitmap of the view's size, set as the view's background. */
	public void Initialize(B4XViewWrapper view) {
		target = (View) view.getObject();
		int w = Math.max(1, view.getWidth()), h = Math.max(1, view.getHeight());
		bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		targetRect = new B4XRect();
		targetRect.Initialize(0, 0, w, h);
		target.setBackground(new BitmapDrawable(target.getResources(), bitmap));
	}

	public B4XRect getTargetRect() {
		return targetRect;
	}

	public void ClipPath(B4XPath path) {
		canvas.save();
		canvas.clipPath(path.getObject());
	}

	public void RemoveClip() {
		canvas.restore();
	}

	public void DrawBitmap(Bitmap bmp, B4XRect dest) {
		canvas.drawBitmap(bmp, null, dest.getObject(), new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
	}

	public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(strokeWidth);
		canvas.drawCircle(x, y, radius, p);
	}

	public void Invalidate() {
		target.invalidate();
	}

	/** A copy of what was drawn so far. */
	public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
		return (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
				bitmap.copy(Bitmap.Config.ARGB_8888, true));
	}

	public void Release() {
		// This stub drops the canvas, so any later draw, ClipPath or RemoveClip on it throws a
		// NullPointerException, unlike B4A, where Release does nothing.
		canvas = null;
	}

	public static class B4XRect extends AbsObjectWrapper<RectF> {
		public void Initialize(float left, float top, float right, float bottom) {
			setObject(new RectF(left, top, right, bottom));
		}

		public void setLeft(float v) {
			getObject().left = v;
		}

		public void setTop(float v) {
			getObject().top = v;
		}

		public void setRight(float v) {
			getObject().right = v;
		}

		public void setBottom(float v) {
			getObject().bottom = v;
		}

		public float getWidth() {
			return getObject().width();
		}

		public float getCenterX() {
			return getObject().centerX();
		}

		public float getCenterY() {
			return getObject().centerY();
		}
	}

	public static class B4XPath extends AbsObjectWrapper<Path> {
		public B4XPath InitializeOval(B4XRect rect) {
			Path p = new Path();
			p.addOval(rect.getObject(), Path.Direction.CW);
			setObject(p);
			return this;
		}
	}
}
