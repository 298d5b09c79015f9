// Stand-in for the B4A runtime's EditTextWrapper: a single-line android.widget.EditText (Done key
// raises EnterPressed).
package anywheresoftware.b4a.objects;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			EditText e = new EditText(ba.context);
			e.setSingleLine(true);
			e.setImeOptions(EditorInfo.IME_ACTION_DONE);
			setObject(e);
		}
		super.innerInitialize(ba, eventName, keepOldObject);
	}
}
