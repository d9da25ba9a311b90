package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text helpers. Patterns are SimpleDateFormat patterns; offsets count from the given or the
 * current date.
 */
public class DateUtils {

    /**
     * The form in which the server sends date-times, e.g. "0001-01-01T00:00:00".
     */
    private static final String SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * A new formatter per call, because SimpleDateFormat is not thread-safe; Locale.CHINA fixes
     * month and weekday names in patterns that spell them out.
     */
    private static SimpleDateFormat formatOf(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /**
     * Today in the given pattern.
     */
    public static String currentDate(String pattern) {
        return formatOf(pattern).format(new Date());
    }

    /**
     * The current time in the given pattern.
     */
    public static String formatCurrentTime2Date(String pattern) {
        return formatOf(pattern).format(new Date());
    }

    /**
     * Rewrites date from fromPattern to toPattern; text that does not parse is returned as is.
     */
    public static String formatDate(String date, String fromPattern, String toPattern) {
        return formatDate(date, fromPattern, 0, toPattern);
    }

    /**
     * Rewrites date from fromPattern to toPattern after moving it by monthOffset months
     * (2024-12-01 with 1 gives 2025-01-01).
     */
    public static String formatDate(String date, String fromPattern, int monthOffset, String toPattern) {
        try {
            Calendar calendar = Calendar.getInstance();
            // parse is lenient by default, so an out-of-range field rolls over rather than
            // failing: 2024-13-01 reads as 2025-01-01.
            calendar.setTime(formatOf(fromPattern).parse(date));
            // The day is clamped to the target month's end: 2024-01-31 with 1 gives 2024-02-29.
            calendar.add(Calendar.MONTH, monthOffset);
            return formatOf(toPattern).format(calendar.getTime());
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * A server date-time ("yyyy-MM-dd'T'HH:mm:ss") in the given pattern; other text is returned
     * as is, null as "".
     */
    public static String format(String serverDate, String pattern) {
        // Null is mapped to "" before parsing, since parse throws on null.
        if (serverDate == null) {
            return "";
        }
        try {
            // parse reads only a leading match, so trailing text such as fractional seconds in
            // "2024-05-01T08:30:00.123" is ignored.
            return formatOf(pattern).format(formatOf(SERVER_PATTERN).parse(serverDate));
        } catch (ParseException e) {
            return serverDate;
        }
    }

    /**
     * The date dayOffset days from today, as yyyy-MM-dd.
     */
    public static String getDateString(int dayOffset) {
        return getDayAgoOrAfterString(dayOffset, "yyyy-MM-dd");
    }

    /**
     * The date days from today (negative: ago) in the given pattern.
     */
    public static String getDayAgoOrAfterString(int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // The addition carries across months and years: 2024-12-31 plus 1 gives 2025-01-01.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return formatOf(pattern).format(calendar.getTime());
    }

    /**
     * The date days from baseDate (given in pattern), in the same pattern; a baseDate that does
     * not parse is returned as is.
     */
    public static String getDayAgoOrAfterString(int days, String pattern, String baseDate) {
        SimpleDateFormat format = formatOf(pattern);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(baseDate));
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            return baseDate;
        }
    }

    /**
     * Whether date comes before other.
     */
    public static boolean isBefore(Date date, Date other) {
        // Strictly before: equal instants give false.
        return date.before(other);
    }
}
