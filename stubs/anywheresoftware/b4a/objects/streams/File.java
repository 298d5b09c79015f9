// Stand-in for the B4A runtime's File keyword: reads files of the app's assets (DirAssets, through the
// AssetManager), of content Uris (ContentDir, through the ContentResolver) or of a folder path.
package anywheresoftware.b4a.objects.streams;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class File {
	private static final String ASSETS = "AssetsDir";
	/** The folder name of a file given by a content Uri (the file name being the Uri). */
	public static final String ContentDir = "ContentDir";

	public static String getDirAssets() {
		return ASSETS;
	}

	private static InputStream open(String dir, String fileName) throws IOException {
		if (ASSETS.equals(dir)) return BA.applicationContext.getAssets().open(fileName);
		if (ContentDir.equals(dir)) {
			InputStream in = BA.applicationContext.getContentResolver().openInputStream(Uri.parse(fileName));
			if (in == null) throw new IOException("Cannot open " + fileName);
			return in;
		}
		return new FileInputStream(new java.io.File(dir, fileName));
	}

	public static byte[] ReadBytes(String dir, String fileName) throws IOException {
		try (InputStream in = open(dir, fileName)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			return out.toByteArray();
		}
	}

	public static String ReadString(String dir, String fileName) throws IOException {
		return new String(ReadBytes(dir, fileName), StandardCharsets.UTF_8);
	}

	/** The file's lines (UTF-8), without line ends. */
	public static List ReadList(String dir, String fileName) throws IOException {
		List l = new List();
		l.Initialize();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(open(dir, fileName), StandardCharsets.UTF_8))) {
			for (String line; (line = r.readLine()) != null;)
				l.Add(line);
		}
		return l;
	}
}
