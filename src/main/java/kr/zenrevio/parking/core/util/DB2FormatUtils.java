/*
 * Static helpers that build date-time strings with six-digit fractional seconds and compute day
 * boundaries. Date-only text comes from a per-thread yyyy-MM-dd formatter. The start and end
 * string methods append a fixed time-of-day suffix to that text and fall back to today when the
 * date is null or empty. The Date-returning methods instead truncate or set calendar fields in the
 * default time zone.
 */
package kr.zenrevio.parking.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DB2FormatUtils {
	/**
	 * SimpleDateFormat is not thread-safe, so each thread lazily gets its own yyyy-MM-dd instance;
	 * callers must not change its pattern.
	 */
	static ThreadLocal<SimpleDateFormat> sdf = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));

	/**
	 * A null time defaults to 00:00, and 08:30 yields "<date> 08:30:00.000000".
	 */
	public static String getStartDateString(String dateString, String timeMinuteString) {
		if (timeMinuteString == null) {
			timeMinuteString = "00:00";
		}
		return getDateString(dateString, " " + timeMinuteString + ":00.000000");
	}

	public static String getStartDateString(String dateString) {
		return getDateString(dateString, " 00:00:00.000000");
	}

	public static String getStartDateString(Date date) {
		return getStartDateString(getDateString(date));
	}

	/**
	 * Seconds and fraction are forced to the last microsecond, so 17:45 becomes "<date>
	 * 17:45:59.999999".
	 */
	public static String getEndDateString(String dateString, String timeMinuteString) {
		if (timeMinuteString == null) {
			timeMinuteString = "23:59";
		}
		return getDateString(dateString, " " + timeMinuteString + ":59.999999");
	}
	
	public static String getEndDateString(String dateString) {
		return getDateString(dateString, " 23:59:59.999999");
	}

	public static String getEndDateString(Date date) {
		return getEndDateString(getDateString(date));
	}

	/**
	 * Non-empty input is returned unchanged and is never parsed or checked.
	 */
	public static String getDateString(String dateString) {
		if (dateString == null || "".equals(dateString)) {
			return sdf.get().format(new Date());
		}
		return dateString;
	}

	public static String getDateString(Date date) {
		if (date == null) {
			return sdf.get().format(new Date());
		}
		return sdf.get().format(date);
	}

	/**
	 * A non-empty fmt builds a fresh formatter on each call in place of the shared one.
	 */
	public static String getDateString(Date date, String fmt) {
		SimpleDateFormat dtFmt = sdf.get();
		
		if (fmt != null && !"".equals(fmt)) {
			dtFmt = new SimpleDateFormat(fmt, Locale.getDefault());
		}
		
		if (date == null) {
			return dtFmt.format(new Date());
		}
		return dtFmt.format(date);
	}
	
	/**
	 * Formats and then reparses with the pattern, dropping every field the pattern omits, so the
	 * default pattern yields midnight of that day. A ParseException yields the current time.
	 */
	public static Date getDateByFormat(Date date, String fmt) {
		SimpleDateFormat dtFmt = sdf.get();
		
		if (fmt != null && !"".equals(fmt)) {
			dtFmt = new SimpleDateFormat(fmt, Locale.getDefault());
		}
		Date retDate=null;
		try {
			if (date == null) {
				retDate= dtFmt.parse(dtFmt.format(new Date()));

			} else {
				retDate=dtFmt.parse(dtFmt.format(date));
			}
			return retDate;
		} catch (ParseException e) {
			retDate=new Date();
		}
		
		return retDate;
	}

	public static String getDateString(String dateString, String timeString) {
		if (dateString == null || "".equals(dateString)) {
			return sdf.get().format(new Date()) + timeString;
		}
		return dateString + timeString;
	}

	public static Date getStartDate(Date date) {
		Calendar cal = Calendar.getInstance();

		if (date != null) {
			cal.setTime(date);
		}
		
		// AM together with HOUR 0 gives midnight in the default time zone.
		cal.set(Calendar.AM_PM, Calendar.AM);
		cal.set(Calendar.HOUR, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);

		return cal.getTime();
	}

	public static Date getEndDate(Date date) {
		Calendar cal = Calendar.getInstance();

		if (date != null) {
			cal.setTime(date);
		}

		cal.set(Calendar.AM_PM, Calendar.AM);
		// HOUR normally takes 0–11, but the lenient calendar resolves AM plus 23 to hour-of-day
		// 23, giving 23:59:59.999 of the same day.
		cal.set(Calendar.HOUR, 23);
		cal.set(Calendar.MINUTE, 59);
		cal.set(Calendar.SECOND, 59);
		cal.set(Calendar.MILLISECOND, 999);
		
		return cal.getTime();
	}
}
