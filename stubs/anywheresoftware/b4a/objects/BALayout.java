// Stand-in for the B4A runtime's BALayout: the ViewGroup behind panels, placing each child at an
// absolute left/top (the margins of its layout params) with the width/height of its layout params.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class BALayout extends ViewGroup {
	public BALayout(Context context) {
		super(context);
	}

	/** Absolute position: left/top are the margins, so any MarginLayoutParams converts to it and back. */
	public static class LayoutParams extends ViewGroup.MarginLayoutParams {
		public LayoutParams(int left, int top, int width, int height) {
			super(width, height);
			leftMargin = left;
			topMargin = top;
		}

		public LayoutParams(ViewGroup.LayoutParams p) {
			super(p);
			if (p instanceof MarginLayoutParams) {
				leftMargin = ((MarginLayoutParams) p).leftMargin;
				topMargin = ((MarginLayoutParams) p).topMargin;
			}
		}
	}

	private static int childSpec(int size, int parentSize) {
		if (size == ViewGroup.LayoutParams.MATCH_PARENT)
			return MeasureSpec.makeMeasureSpec(Math.max(0, parentSize), MeasureSpec.EXACTLY);
		if (size == ViewGroup.LayoutParams.WRAP_CONTENT)
			return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		return MeasureSpec.makeMeasureSpec(Math.max(0, size), MeasureSpec.EXACTLY);
	}

	private static int own(int spec, int lpSize, int content) {
		if (MeasureSpec.getMode(spec) == MeasureSpec.EXACTLY) return MeasureSpec.getSize(spec);
		int s = lpSize >= 0 ? lpSize : content;
		return MeasureSpec.getMode(spec) == MeasureSpec.AT_MOST ? Math.min(s, MeasureSpec.getSize(spec)) : s;
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		ViewGroup.LayoutParams mine = getLayoutParams();
		int right = 0, bottom = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			LayoutParams lp = (LayoutParams) c.getLayoutParams();
			if (lp.width >= 0) right = Math.max(right, lp.leftMargin + lp.width);
			if (lp.height >= 0) bottom = Math.max(bottom, lp.topMargin + lp.height);
		}
		int w = own(widthSpec, mine == null ? -1 : mine.width, right);
		int h = own(heightSpec, mine == null ? -1 : mine.height, bottom);
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			if (c.getVisibility() == GONE) continue;
			LayoutParams lp = (LayoutParams) c.getLayoutParams();
			c.measure(childSpec(lp.width, w), childSpec(lp.height, h));
		}
		setMeasuredDimension(w, h);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			if (c.getVisibility() == GONE) continue;
			LayoutParams lp = (LayoutParams) c.getLayoutParams();
			c.layout(lp.leftMargin, lp.topMargin, lp.leftMargin + c.getMeasuredWidth(), lp.topMargin + c.getMeasuredHeight());
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(p);
	}
}
