// Stand-in for the B4A runtime's DateTime keyword: ticks (ms since the epoch), the process-wide date
// and time formats and time zone, parsing and the calendar fields.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class DateTime {
	private static String dateFormat = "MM/dd/yyyy";
	private static String timeFormat = "HH:mm:ss";
	private static TimeZone timeZone = TimeZone.getDefault();

	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static String getDateFormat() {
		return dateFormat;
	}

	public static void setDateFormat(String format) {
		dateFormat = format;
	}

	public static void setTimeFormat(String format) {
		timeFormat = format;
	}

	/** Parses text with DateFormat in the current time zone (leniently, like SimpleDateFormat); throws on text that does not match. */
	public static long DateParse(String date) throws ParseException {
		SimpleDateFormat f = new SimpleDateFormat(dateFormat);
		f.setTimeZone(timeZone);
		return f.parse(date).getTime();
	}

	/** The time zone, as hours (and fractions) from UTC, at this moment. */
	public static double getTimeZoneOffset() {
		return timeZone.getOffset(getNow()) / 3600000.0;
	}

	public static void SetTimeZone(double offsetHours) {
		int ms = (int) Math.round(offsetHours * 3600000);
		timeZone = new java.util.SimpleTimeZone(ms, "");
	}

	/** ticks plus the years, months and days, on the calendar (so month ends and DST are kept). */
	public static long Add(long ticks, int years, int months, int days) {
		Calendar c = calendar(ticks);
		c.add(Calendar.YEAR, years);
		c.add(Calendar.MONTH, months);
		c.add(Calendar.DAY_OF_MONTH, days);
		return c.getTimeInMillis();
	}

	public static int GetYear(long ticks) {
		return calendar(ticks).get(Calendar.YEAR);
	}

	/** 1 to 12. */
	public static int GetMonth(long ticks) {
		return calendar(ticks).get(Calendar.MONTH) + 1;
	}

	public static int GetDayOfMonth(long ticks) {
		return calendar(ticks).get(Calendar.DAY_OF_MONTH);
	}

	/** 1 (Sunday) to 7 (Saturday). */
	public static int GetDayOfWeek(long ticks) {
		return calendar(ticks).get(Calendar.DAY_OF_WEEK);
	}

	public static int GetDayOfYear(long ticks) {
		return calendar(ticks).get(Calendar.DAY_OF_YEAR);
	}

	public static int GetHour(long ticks) {
		return calendar(ticks).get(Calendar.HOUR_OF_DAY);
	}

	public static int GetMinute(long ticks) {
		return calendar(ticks).get(Calendar.MINUTE);
	}

	private static Calendar calendar(long ticks) {
		Calendar c = Calendar.getInstance(timeZone);
		c.setTimeInMillis(ticks);
		return c;
	}
}
