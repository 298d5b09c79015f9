// Stand-in for the B4A runtime's ImageViewWrapper: an android.widget.ImageView.
package anywheresoftware.b4a.objects;

import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	@Override
	protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			ImageView i = new ImageView(ba.context);
			i.setScaleType(ImageView.ScaleType.FIT_XY);
			setObject(i);
		}
		super.innerInitialize(ba, eventName, keepOldObject);
	}
}
