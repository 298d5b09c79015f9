// Stand-in for the B4A runtime's ScrollViewWrapper: an android.widget.ScrollView holding one inner
// panel (a BALayout as wide as the scroll view, its height set by the code).
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	@Override
	protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			ScrollView s = new ScrollView(ba.context);
			s.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
			setObject(s);
		}
		super.innerInitialize(ba, eventName, keepOldObject);
	}

	public PanelWrapper getPanel() {
		return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
	}

	public void ScrollToNow(int scrollPosition) {
		getObject().scrollTo(0, scrollPosition);
	}
}
