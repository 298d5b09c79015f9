// Stand-in for the B4A runtime's Common: the language keywords (all static; the generated code calls
// them through a null `__c` field): constants, Wait For / Sleep, CallSub, message boxes, StartActivity.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = density();
	public static final anywheresoftware.b4a.keywords.constants.Colors Colors = new anywheresoftware.b4a.keywords.constants.Colors();
	public static final DateTime DateTime = new DateTime();
	public static final File File = new File();
	public static final Regex Regex = new Regex();
	private static final Random random = new Random();

	private static float density() {
		try {
			return Resources.getSystem().getDisplayMetrics().density;
		} catch (RuntimeException e) {
			return 1f;
		}
	}

	/** The answers of the message boxes. */
	public static class DialogResponse {
		public static final int POSITIVE = -1;
		public static final int CANCEL = -3;
		public static final int NEGATIVE = -2;
	}

	/** What a resumable sub returns to its caller, which can Wait For its "complete" event. */
	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static int DipToCurrent(int dip) {
		return Math.round(dip * Density);
	}

	/** Percent of the activity's width, in pixels. */
	public static int PerXToCurrent(float percent, BA ba) {
		Context c = ba.activity != null ? ba.activity : ba.context != null ? ba.context : BA.applicationContext;
		int width = c.getResources().getDisplayMetrics().widthPixels;
		if (ba.activity != null && ba.activity.getWindow() != null && ba.activity.getWindow().getDecorView().getWidth() > 0)
			width = ba.activity.getWindow().getDecorView().getWidth();
		return (int) (percent / 100 * width);
	}

	public static void LogImpl(String logId, String message, int color) {
		BA.Log(message);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static double Abs(double d) {
		return Math.abs(d);
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	/** A random integer from min (inclusive) to max (exclusive). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(Math.max(1, max - min));
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions,
			boolean groupingUsed) {
		NumberFormat f = NumberFormat.getInstance();
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		f.setMinimumFractionDigits(minimumFractions);
		f.setGroupingUsed(groupingUsed);
		return f.format(number);
	}

	/** Smart string literal ${value} with no format: numbers as B4A prints them, anything else as text. */
	public static String SmartStringFormatter(String format, Object value) {
		if (value instanceof Number && !(value instanceof Double || value instanceof Float))
			return value.toString();
		return BA.ObjectToString(value);
	}

	public static Map createMap(Object[] keysAndValues) {
		Map m = new Map();
		m.Initialize();
		for (int i = 0; i + 1 < keysAndValues.length; i += 2)
			m.Put(keysAndValues[i], keysAndValues[i + 1]);
		return m;
	}

	/** A List holding the array's items. */
	public static List ArrayToList(Object[] items) {
		List l = new List();
		l.setObject(new ArrayList<Object>(Arrays.asList(items)));
		return l;
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	/** Wait For: rs resumes with the event's parameters when sender (any sender when null) raises event on ba. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		BA.waitFor(event, ba, rs, senderFilter);
	}

	public static void Sleep(BA ba, BA.ResumableSub rs, int milliseconds) {
		BA.sleep(ba, rs, milliseconds);
	}

	public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
		BA.complete(rs, value);
	}

	/** CallSub2: calls the sub of component (a class instance) now, with ba's module as the sender. */
	public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) {
		BA target = component instanceof B4AClass ? ((B4AClass) component).getBA() : ba;
		if (target == null) return null;
		return target.raiseEvent(ba.eventsTarget, sub, argument);
	}

	public static void StartActivity(BA ba, Object activity) {
		Intent i = activity instanceof Intent ? (Intent) activity : null;
		if (i == null) throw new RuntimeException("StartActivity: not an intent: " + activity);
		if (ba.activity != null) ba.activity.startActivity(i);
		else BA.applicationContext.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/** A message box with an OK button; the answer raises msgbox_result(DialogResponse) on ba. */
	public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		return Msgbox2Async(message, title, "OK", "", "", null, ba, true);
	}

	/**
	 * A message box with up to three buttons (an empty text means no button); the answer raises
	 * msgbox_result(DialogResponse) on ba, the sender being the returned dialog.
	 */
	public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
			String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		Activity a = ba.activity;
		AlertDialog.Builder b = new AlertDialog.Builder(a != null ? a : ba.context);
		b.setTitle(title).setMessage(message).setCancelable(cancelable);
		final AlertDialog[] dialog = new AlertDialog[1];
		if (positive != null && positive.length() > 0)
			b.setPositiveButton(positive, (d, w) -> ba.raiseEventFromUI(dialog[0], "msgbox_result", DialogResponse.POSITIVE));
		if (cancel != null && cancel.length() > 0)
			b.setNeutralButton(cancel, (d, w) -> ba.raiseEventFromUI(dialog[0], "msgbox_result", DialogResponse.CANCEL));
		if (negative != null && negative.length() > 0)
			b.setNegativeButton(negative, (d, w) -> ba.raiseEventFromUI(dialog[0], "msgbox_result", DialogResponse.NEGATIVE));
		b.setOnCancelListener(d -> ba.raiseEventFromUI(dialog[0], "msgbox_result", DialogResponse.CANCEL));
		if (icon != null && icon.getObjectOrNull() != null)
			b.setIcon(new BitmapDrawable(ba.context.getResources(), (Bitmap) icon.getObjectOrNull()));
		dialog[0] = b.create();
		dialog[0].show();
		return dialog[0];
	}
}
