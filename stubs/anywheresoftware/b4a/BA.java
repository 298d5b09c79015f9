// Stand-in for the B4A runtime's BA: a module's sub table and event dispatch (on the main looper),
// the Wait For / Sleep machinery of resumable subs, and the generated code's value converters.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
	public static Application applicationContext;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();

	public final Object eventsTarget;
	public HashMap<String, Method> htSubs;
	public final String className;
	public Activity activity;
	public Context context;

	/** The root BA of an activity module (main). */
	public BA(Activity activity, Object target, String className) {
		this.activity = activity;
		this.context = activity;
		this.eventsTarget = target;
		this.className = className;
		if (applicationContext == null && activity != null) applicationContext = activity.getApplication();
	}

	/** A class instance's BA: takes activity and context from the BA that created it. */
	public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
		this.activity = parent == null ? null : parent.activity;
		this.context = parent == null ? applicationContext : parent.context;
		this.eventsTarget = target;
		this.htSubs = htSubs;
		this.className = className;
	}

	/** Every method whose name starts with "_", keyed by the name without "_", lower-cased. */
	public void loadHtSubs(Class<?> c) {
		htSubs = new HashMap<>();
		for (Method m : c.getMethods())
			if (m.getName().startsWith("_")) htSubs.put(m.getName().substring(1).toLowerCase(Locale.ROOT), m);
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(Locale.ROOT));
	}

	public Object getSender() {
		return senderHolder.get();
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * Resumes the resumable sub waiting for this event (and sender), else calls the sub: first through
	 * the target's SubDelegator, then from the sub table. Exceptions inside the sub are logged.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
			Object... params) {
		event = event.toLowerCase(Locale.ROOT);
		if (resumeWaiting(event, sender, params)) return null;
		senderHolder.set(sender);
		try {
			if (eventsTarget instanceof SubDelegator) {
				Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
				if (r != SubDelegator.SubNotFound) return r;
			}
			Method m = htSubs == null ? null : htSubs.get(event);
			if (m != null) return m.invoke(eventsTarget, convertArgs(m.getParameterTypes(), params));
		} catch (InvocationTargetException e) {
			logError(className + "." + event, e.getCause());
			return null;
		} catch (Exception e) {
			logError(className + "." + event, e);
			return null;
		}
		if (throwErrorIfMissing) throw new RuntimeException("Sub " + event + " was not found (" + className + ").");
		return null;
	}

	/** raiseEvent, posted to the main looper. */
	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		post(() -> raiseEvent(sender, event, params));
	}

	private static Object[] convertArgs(Class<?>[] types, Object[] params) {
		Object[] args = new Object[types.length];
		for (int i = 0; i < types.length; i++)
			args[i] = convert(types[i], params != null && i < params.length ? params[i] : null);
		return args;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object convert(Class<?> t, Object v) {
		if (t.isPrimitive()) {
			if (v instanceof ObjectWrapper) v = ((ObjectWrapper) v).getObjectOrNull();
			if (t == boolean.class) return v == null ? false : ObjectToBoolean(v);
			if (t == char.class) return v instanceof Character ? v : v == null ? '\0' : String.valueOf(v).charAt(0);
			double d = v == null ? 0 : ObjectToNumber(v);
			if (t == int.class) return (int) d;
			if (t == long.class) return v instanceof Number ? ((Number) v).longValue() : (long) d;
			if (t == float.class) return (float) d;
			if (t == short.class) return (short) d;
			if (t == byte.class) return (byte) d;
			return d;
		}
		if (v == null || t.isInstance(v)) return v;
		if (ObjectWrapper.class.isAssignableFrom(t)) {
			try {
				ObjectWrapper w = (ObjectWrapper) t.getDeclaredConstructor().newInstance();
				w.setObject(v instanceof ObjectWrapper ? ((ObjectWrapper) v).getObjectOrNull() : v);
				return w;
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		}
		if (v instanceof ObjectWrapper && t.isInstance(((ObjectWrapper) v).getObjectOrNull()))
			return ((ObjectWrapper) v).getObjectOrNull();
		if (t == String.class) return ObjectToString(v);
		if (t == Integer.class) return (int) ObjectToNumber(v);
		if (t == Double.class) return ObjectToNumber(v);
		if (t == Long.class) return ObjectToLongNumber(v);
		if (t == Boolean.class) return ObjectToBoolean(v);
		return v;
	}

	static void logError(String where, Throwable e) {
		System.err.println("Error in " + where + ": " + e);
		e.printStackTrace();
	}

	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}

	/** An exception caught by a sub's Try: logged. */
	public static void setLastException(Exception e) {
		android.util.Log.w("B4A", "Caught: " + e);
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	static void postDelayed(Runnable r, long ms) {
		new Handler(Looper.getMainLooper()).postDelayed(r, Math.max(0, ms));
	}

	// ---- resumable subs

	/** A sub that can pause (Sleep, Wait For) and resume: the generated code's state machine. */
	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		/** The "complete" result when nobody waited for it yet. */
		Object[] unclaimedResult;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	private static final class Waiter {
		final String event;
		final BA ba;
		final ResumableSub rs;
		final Object sender;

		Waiter(String event, BA ba, ResumableSub rs, Object sender) {
			this.event = event;
			this.ba = ba;
			this.rs = rs;
			this.sender = sender;
		}
	}

	private static final ArrayList<Waiter> waiting = new ArrayList<>();

	/** Registers rs to resume when event is raised by sender (on any BA), or by anyone on ba when sender is null. */
	public static void waitFor(String event, BA ba, ResumableSub rs, Object sender) {
		final Object filter = unwrap(sender);
		synchronized (waiting) {
			waiting.removeIf(w -> w.rs == rs);
		}
		if (filter instanceof ResumableSub && ((ResumableSub) filter).unclaimedResult != null) {
			final Object[] r = ((ResumableSub) filter).unclaimedResult;
			((ResumableSub) filter).unclaimedResult = null;
			post(() -> resumeNow(rs, ba, r));
			return;
		}
		synchronized (waiting) {
			waiting.add(new Waiter(event.toLowerCase(Locale.ROOT), ba, rs, filter));
		}
	}

	private boolean resumeWaiting(String event, Object sender, Object[] params) {
		Waiter found = takeWaiter(event, unwrap(sender), this);
		if (found == null) return false;
		resumeNow(found.rs, found.ba, params);
		return true;
	}

	private static Waiter takeWaiter(String event, Object sender, BA ba) {
		synchronized (waiting) {
			for (Iterator<Waiter> it = waiting.iterator(); it.hasNext();) {
				Waiter w = it.next();
				if (w.event.equals(event) && (w.sender == null ? w.ba == ba : w.sender == sender || w.sender.equals(sender))) {
					it.remove();
					return w;
				}
			}
		}
		return null;
	}

	/** Sleep: resumes rs on the main looper after ms. */
	public static void sleep(final BA ba, final ResumableSub rs, long ms) {
		postDelayed(() -> resumeNow(rs, ba, null), ms);
	}

	/** ReturnFromResumableSub: after the current event, raises "complete" (value) to whoever waits for rs. */
	public static void complete(final ResumableSub rs, final Object value) {
		post(() -> {
			Object[] r = new Object[] { value };
			Waiter w = takeWaiter("complete", rs, null);
			if (w == null) rs.unclaimedResult = r;
			else resumeNow(w.rs, w.ba, r);
		});
	}

	private static void resumeNow(ResumableSub rs, BA ba, Object[] result) {
		try {
			rs.resume(ba, result);
		} catch (Exception e) {
			logError(rs.getClass().getName(), e);
		}
	}

	private static Object unwrap(Object o) {
		return o instanceof ObjectWrapper ? ((ObjectWrapper<?>) o).getObjectOrNull() : o;
	}

	/** What a class module implements to dispatch some subs itself. */
	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	/** What For Each iterates over (List, Map.Keys). */
	public interface IterableList {
		int getSize();

		Object Get(int index);
	}

	// ---- converters used by the generated code

	public static String ObjectToString(Object o) {
		if (o == null) return "null";
		if (o instanceof Double || o instanceof Float) return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static String NumberToString(double d) {
		if (Double.isNaN(d) || Double.isInfinite(d)) return Double.toString(d);
		if (d == Math.rint(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
		return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
	}

	public static String NumberToString(int i) {
		return Integer.toString(i);
	}

	public static String NumberToString(long l) {
		return Long.toString(l);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number) return ((Number) o).doubleValue();
		if (o instanceof Character) return (Character) o;
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static long ObjectToLongNumber(Object o) {
		if (o instanceof Number) return ((Number) o).longValue();
		String s = String.valueOf(o).trim();
		try {
			return Long.parseLong(s);
		} catch (NumberFormatException e) {
			return (long) Double.parseDouble(s);
		}
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean) return (Boolean) o;
		String s = String.valueOf(o);
		if (s.equalsIgnoreCase("true")) return true;
		if (s.equalsIgnoreCase("false")) return false;
		throw new RuntimeException("Cannot parse: " + s + " as boolean");
	}

	/** Select Case: the index of the first value equal to test (numbers compared by value), else -1. */
	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			if (test instanceof Number && v instanceof Number) {
				if (((Number) test).doubleValue() == ((Number) v).doubleValue()) return i;
			} else if (test == null ? v == null : test.equals(v)) return i;
		}
		return -1;
	}

	public static boolean fastSubCompare(String s1, String s2) {
		return s1.equalsIgnoreCase(s2);
	}

	/** A B4X type's text: "[field=value, ...]" over its public instance fields. */
	public static String TypeToString(Object o, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getDeclaredFields()) {
			if (Modifier.isStatic(f.getModifiers()) || !Modifier.isPublic(f.getModifiers())) continue;
			if (sb.length() > 1) sb.append(", ");
			try {
				sb.append(f.getName()).append('=').append(ObjectToString(f.get(o)));
			} catch (IllegalAccessException e) {
				sb.append(f.getName()).append("=?");
			}
		}
		return sb.append(']').toString();
	}
}
