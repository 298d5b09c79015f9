// Stand-in for the B4A Phone library's ContentChooser: lets the user pick a file of a MIME type with
// ACTION_GET_CONTENT; the main activity hands the answer back through ContentChooser.handleResult,
// which raises "<eventname>_result(success, dir, filename)" (dir File.ContentDir, filename the Uri).
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Locale;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class Phone {
	public static class ContentChooser {
		private static final HashMap<Integer, Object[]> pending = new HashMap<>();
		private static int nextRequestCode = 0x4B40;
		private String eventName;

		public void Initialize(String eventName) {
			this.eventName = eventName.toLowerCase(Locale.ROOT);
		}

		/** Starts the chooser for result through ba's activity. */
		public void Show(BA ba, String mimeType, String title) {
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.setType(mimeType);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			int code = nextRequestCode++;
			pending.put(code, new Object[] { ba, this });
			ba.activity.startActivityForResult(Intent.createChooser(i, title), code);
		}

		/** To call from the activity's onActivityResult; false when the request is not a chooser's. */
		public static boolean handleResult(int requestCode, int resultCode, Intent data) {
			Object[] p = pending.remove(requestCode);
			if (p == null) return false;
			BA ba = (BA) p[0];
			ContentChooser cc = (ContentChooser) p[1];
			Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
			if (uri == null) ba.raiseEventFromUI(cc, cc.eventName + "_result", false, "", "");
			else ba.raiseEventFromUI(cc, cc.eventName + "_result", true, File.ContentDir, uri.toString());
			return true;
		}
	}
}
