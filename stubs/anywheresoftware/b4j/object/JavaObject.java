// Stand-in for the B4A JavaObject library: calls a public method of the wrapped object by reflection.
package anywheresoftware.b4j.object;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** Calls the public method of that name whose parameters take params (null = no parameters). */
	public Object RunMethod(String method, Object[] params) throws Exception {
		Object target = getObject();
		Object[] args = params == null ? new Object[0] : params;
		// Searches only public methods of the object's runtime class, so a wrapped Class finds
		// Class's methods rather than its statics, unlike JavaObject after InitializeStatic.
		for (Method m : target.getClass().getMethods()) {
			if (!m.getName().equals(method) || m.getParameterCount() != args.length) continue;
			if (!fits(m.getParameterTypes(), args)) continue;
			try {
				return m.invoke(target, args);
			} catch (InvocationTargetException e) {
				throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
			}
		}
		throw new NoSuchMethodException(target.getClass().getName() + "." + method);
	}

	private static boolean fits(Class<?>[] types, Object[] args) {
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i];
			if (args[i] == null) {
				if (t.isPrimitive()) return false;
			} else if (!box(t).isInstance(args[i])) return false;
		}
		return true;
	}

	private static Class<?> box(Class<?> t) {
		if (!t.isPrimitive()) return t;
		if (t == int.class) return Integer.class;
		if (t == float.class) return Float.class;
		if (t == double.class) return Double.class;
		if (t == long.class) return Long.class;
		if (t == boolean.class) return Boolean.class;
		if (t == short.class) return Short.class;
		if (t == byte.class) return Byte.class;
		return Character.class;
	}
}
