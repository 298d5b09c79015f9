// Stand-in for the B4X KeyValueStore class (the store behind main._userinfo): string keys with plain
// values (strings, numbers, booleans), kept in a JSON file so they survive a new activity or process.
package com.syviren;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class keyvaluestore extends B4AClass.ImplB4AClass {
	private File file;
	private JSONObject data = new JSONObject();

	/** Opens (or creates) the store kept in dir/fileName. */
	public String _initialize(BA ba, String dir, String fileName) throws Exception {
		this.ba = ba;
		file = new File(dir, fileName);
		data = file.exists() ? new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
				: new JSONObject();
		return "";
	}

	/** Stores the value (null removes the key) and writes the file at once. */
	public String _put(String key, Object value) throws Exception {
		if (value == null) data.remove(key);
		else data.put(key, value);
		File parent = file.getParentFile();
		if (parent != null) parent.mkdirs();
		Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
		return "";
	}

	public Object _getdefault(String key, Object defaultValue) {
		Object v = data.opt(key);
		return v == null || v == JSONObject.NULL ? defaultValue : v;
	}
}
