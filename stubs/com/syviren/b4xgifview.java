// Stand-in for the B4X B4XGifView custom view: an ImageView filling the base panel that shows the
// gif's first frame (no animation).
package com.syviren;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.InputStream;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xgifview extends B4AClass.ImplB4AClass {
	private ImageView image;

	public String _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		return "";
	}

	public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
		image = new ImageView(((View) base).getContext());
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		((ViewGroup) base).addView(image, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return "";
	}

	/** Reads dir/fileName (File.DirAssets: the app's assets) and shows it. */
	public String _setgif(String dir, String fileName) throws Exception {
		try (InputStream in = dir.equals(Common.File.getDirAssets()) ? image.getContext().getAssets().open(fileName)
				: new FileInputStream(new java.io.File(dir, fileName))) {
			image.setImageBitmap(BitmapFactory.decodeStream(in));
		}
		return "";
	}
}
