// Stand-in for the B4X BitmapCreator class: an ARGB pixel buffer of mWidth x mHeight that bottomenu
// fills from bitmaps, paints and reads back as a bitmap.
package b4a.example;

import android.graphics.Bitmap;
import android.graphics.RectF;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class bitmapcreator extends B4AClass.ImplB4AClass {
	/** One color split into channels (0-255). */
	public static class _argbcolor {
		public boolean IsInitialized = true;
		public int a, r, g, b;
	}

	public int _mwidth, _mheight;
	/** The whole buffer: 0, 0, mWidth, mHeight. */
	public B4XCanvas.B4XRect _targetrect;
	private int[] pixels;

	public String _initialize(BA ba, int width, int height) {
		this.ba = ba;
		_mwidth = Math.max(1, width);
		_mheight = Math.max(1, height);
		pixels = new int[_mwidth * _mheight];
		_targetrect = new B4XCanvas.B4XRect();
		_targetrect.Initialize(0, 0, _mwidth, _mheight);
		return "";
	}

	/** Copies the bitmap (scaled to the buffer's size when it differs). */
	public String _copypixelsfrombitmap(B4XViewWrapper.B4XBitmapWrapper bitmap) {
		Bitmap b = bitmap.getObject();
		if (b.getWidth() != _mwidth || b.getHeight() != _mheight) b = Bitmap.createScaledBitmap(b, _mwidth, _mheight, true);
		b.getPixels(pixels, 0, _mwidth, 0, 0, _mwidth, _mheight);
		return "";
	}

	/** Sets every pixel of the rectangle to the color (no blending). */
	public String _fillrect(int color, B4XCanvas.B4XRect rect) {
		RectF r = rect.getObject();
		int x0 = Math.max(0, (int) r.left), y0 = Math.max(0, (int) r.top);
		int x1 = Math.min(_mwidth, (int) r.right), y1 = Math.min(_mheight, (int) r.bottom);
		for (int y = y0; y < y1; y++)
			for (int x = x0; x < x1; x++)
				pixels[y * _mwidth + x] = color;
		return "";
	}

	/** Copies the source's rectangle to targetX, targetY; without skipBlending the source is drawn over by alpha. */
	public String _drawbitmapcreator(bitmapcreator source, B4XCanvas.B4XRect sourceRect, int targetX, int targetY,
			boolean skipBlending) {
		RectF r = sourceRect.getObject();
		int sx0 = (int) r.left, sy0 = (int) r.top, w = (int) r.width(), h = (int) r.height();
		for (int dy = 0; dy < h; dy++)
			for (int dx = 0; dx < w; dx++) {
				int sx = sx0 + dx, sy = sy0 + dy, tx = targetX + dx, ty = targetY + dy;
				if (sx < 0 || sy < 0 || sx >= source._mwidth || sy >= source._mheight || tx < 0 || ty < 0 || tx >= _mwidth
						|| ty >= _mheight) continue;
				int s = source.pixels[sy * source._mwidth + sx];
				pixels[ty * _mwidth + tx] = skipBlending ? s : blend(s, pixels[ty * _mwidth + tx]);
			}
		return "";
	}

	private static int blend(int src, int dst) {
		int sa = src >>> 24;
		if (sa == 255) return src;
		if (sa == 0) return dst;
		int da = dst >>> 24, oa = sa + da * (255 - sa) / 255;
		if (oa == 0) return 0;
		int out = oa << 24;
		for (int shift = 0; shift <= 16; shift += 8) {
			int sc = (src >> shift) & 0xff, dc = (dst >> shift) & 0xff;
			out |= ((sc * sa + dc * da * (255 - sa) / 255) / oa) << shift;
		}
		return out;
	}

	public B4XViewWrapper.B4XBitmapWrapper _getbitmap() {
		return (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
				Bitmap.createBitmap(pixels, _mwidth, _mheight, Bitmap.Config.ARGB_8888));
	}

	public String _getargb(int x, int y, _argbcolor color) {
		int p = pixels[y * _mwidth + x];
		color.a = p >>> 24;
		color.r = (p >> 16) & 0xff;
		color.g = (p >> 8) & 0xff;
		color.b = p & 0xff;
		return "";
	}

	public String _setargb(int x, int y, _argbcolor color) {
		pixels[y * _mwidth + x] = clamp(color.a) << 24 | clamp(color.r) << 16 | clamp(color.g) << 8 | clamp(color.b);
		return "";
	}

	private static int clamp(int v) {
		return Math.max(0, Math.min(255, v));
	}
}
