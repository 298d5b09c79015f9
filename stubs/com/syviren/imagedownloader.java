// Stand-in for the B4X ImageDownloader class: downloads each url of a Map(ImageView -> url) off the
// main thread (through httpjob) and sets the image on its view; a view shows the image of the last
// url asked for it. Bitmaps are kept by url.
package com.syviren;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.WeakHashMap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class imagedownloader extends B4AClass.ImplB4AClass {
	private final HashMap<String, Bitmap> cache = new HashMap<>();
	private final WeakHashMap<ImageView, String> wanted = new WeakHashMap<>();

	public String _initialize(BA ba) {
		this.ba = ba;
		return "";
	}

	public String _download(Map imageViewsToUrls) {
		BA.IterableList keys = imageViewsToUrls.Keys();
		for (int i = 0; i < keys.getSize(); i++) {
			final ImageView view = (ImageView) keys.Get(i);
			final String url = BA.ObjectToString(imageViewsToUrls.Get(view));
			wanted.put(view, url);
			if (cache.containsKey(url)) {
				view.setImageBitmap(cache.get(url));
				continue;
			}
			httpjob job = new httpjob();
			job._initialize(ba, "imagedownloader", this);
			job.listener = j -> {
				byte[] bytes = j.bytes();
				Bitmap b = j._success && bytes != null ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
				if (b == null) return;
				cache.put(url, b);
				if (url.equals(wanted.get(view))) view.setImageBitmap(b);
			};
			job._download(url);
		}
		return "";
	}
}
