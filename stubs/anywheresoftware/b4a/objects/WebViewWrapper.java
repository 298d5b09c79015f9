// Stand-in for the B4A runtime's WebViewWrapper: an android.webkit.WebView.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
	@Override
	protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		// The WebView keeps JavaScript off, as Android does by default, unlike B4A's WebView,
		// whose JavaScriptEnabled starts as True.
		if (!keepOldObject) setObject(new WebView(ba.context));
		super.innerInitialize(ba, eventName, keepOldObject);
	}

	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}
}
