// Stand-in for the B4A runtime's Intent type: a wrapper around android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public static final String ACTION_VIEW = Intent.ACTION_VIEW;
	public static final String ACTION_CALL = Intent.ACTION_CALL;

	public void Initialize(String action, String uri) {
		setObject(new Intent(action, uri == null || uri.isEmpty() ? null : Uri.parse(uri)));
	}
}
