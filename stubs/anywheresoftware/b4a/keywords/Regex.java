// Stand-in for the B4A runtime's Regex keyword (java.util.regex underneath).
package anywheresoftware.b4a.keywords;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Regex {
	/** Whether the whole text matches; options are java.util.regex.Pattern flags (2 = case-insensitive). */
	public static boolean IsMatch2(String pattern, int options, String text) {
		return Pattern.compile(pattern, options).matcher(text).matches();
	}

	public static String[] Split(String pattern, String text) {
		return Pattern.compile(pattern).split(text);
	}

	public static MatcherWrapper Matcher(String pattern, String text) {
		MatcherWrapper m = new MatcherWrapper();
		m.setObject(Pattern.compile(pattern).matcher(text));
		return m;
	}

	public static class MatcherWrapper extends AbsObjectWrapper<Matcher> {
		/** Finds the next match. */
		public boolean Find() {
			return getObject().find();
		}
	}
}
