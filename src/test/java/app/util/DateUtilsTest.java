/*
 * Pins DateUtils behaviour with concrete inputs. It covers month offsets across a year end,
 * pattern changes where unparseable text comes back unchanged, day offsets from a base date, and
 * server date-times with a T separator, where null is shown as empty.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The date formats and offsets the order, report and wallet screens rest on. */
public class DateUtilsTest {

    @Test
    public void monthOffsetCrossesTheYearAndRewritesThePattern() {
        assertEquals("2025-01", DateUtils.formatDate("2024-12-01", "yyyy-MM-dd", 1, "yyyy-MM"));
        assertEquals("2024年12月01日", DateUtils.formatDate("2024-12-01", "yyyy-MM-dd", "yyyy年MM月dd日"));
        assertEquals("not a date", DateUtils.formatDate("not a date", "yyyy-MM-dd", "yyyy年MM月dd日"));
    }

    @Test
    public void dayOffsetFromABaseDateCountsLeapDays() {
        // 2024 is a leap year, so one day after 28 February is the 29th, and two days land on 1
        // March.
        assertEquals("2024-02-29", DateUtils.getDayAgoOrAfterString(1, "yyyy-MM-dd", "2024-02-28"));
        assertEquals("2024-03-01", DateUtils.getDayAgoOrAfterString(2, "yyyy-MM-dd", "2024-02-28"));
    }

    @Test
    public void serverDateTimeIsShownInThePatternAndNullAsEmpty() {
        assertEquals("2024-05-06", DateUtils.format("2024-05-06T13:14:15", "yyyy-MM-dd"));
        assertEquals("", DateUtils.format(null, "yyyy-MM-dd"));
    }
}
