// Stand-in for the B4A runtime's JSONParser and JSONGenerator, over org.json: JSON objects become
// Map.MyMap, arrays java.util.List (ArrayList), JSON null becomes null.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	public Map NextObject() throws JSONException {
		Map m = new Map();
		m.setObject(toMap(new JSONObject(new JSONTokener(text))));
		return m;
	}

	public List NextArray() throws JSONException {
		List l = new List();
		l.setObject(toList(new JSONArray(new JSONTokener(text))));
		return l;
	}

	private static Map.MyMap toMap(JSONObject o) throws JSONException {
		Map.MyMap m = new Map.MyMap();
		for (Iterator<String> it = o.keys(); it.hasNext();) {
			String k = it.next();
			m.put(k, toJava(o.get(k)));
		}
		return m;
	}

	private static java.util.List<Object> toList(JSONArray a) throws JSONException {
		ArrayList<Object> l = new ArrayList<>(a.length());
		for (int i = 0; i < a.length(); i++)
			l.add(toJava(a.get(i)));
		return l;
	}

	private static Object toJava(Object v) throws JSONException {
		if (v instanceof JSONObject) return toMap((JSONObject) v);
		if (v instanceof JSONArray) return toList((JSONArray) v);
		if (v == JSONObject.NULL) return null;
		return v;
	}

	/** Writes a List (with nested maps and lists) as JSON text. */
	public static class JSONGenerator {
		private Object json;

		public void Initialize2(List list) throws JSONException {
			json = toJson(list.getObject());
		}

		public String ToString() {
			return json.toString();
		}

		@SuppressWarnings("rawtypes")
		private static Object toJson(Object v) throws JSONException {
			if (v instanceof anywheresoftware.b4a.ObjectWrapper) v = ((anywheresoftware.b4a.ObjectWrapper) v).getObjectOrNull();
			if (v instanceof java.util.Map) {
				JSONObject o = new JSONObject();
				for (Object e : ((java.util.Map) v).entrySet()) {
					java.util.Map.Entry en = (java.util.Map.Entry) e;
					o.put(String.valueOf(en.getKey()), toJson(en.getValue()));
				}
				return o;
			}
			if (v instanceof java.util.List) {
				JSONArray a = new JSONArray();
				for (Object x : (java.util.List) v)
					a.put(toJson(x));
				return a;
			}
			return v == null ? JSONObject.NULL : v;
		}
	}
}
