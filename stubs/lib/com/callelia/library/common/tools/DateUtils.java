/*
 * Stand-in for the maker's library com.callelia.library.common.tools, which no registry serves:
 * only the members the app calls, written from its callers (see stubs/README.md).
 */
package com.callelia.library.common.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtils {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * The date in the pattern, or null when the text is missing or does not match.
     */
    public static Date parseDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Today as yyyy-MM-dd. */
    public static String getCurrentDate() {
        return dateToString(new Date(), "yyyy-MM-dd");
    }

    private static Calendar calendar(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    /** The month, 1 to 12. */
    public static int getMonth(Date date) {
        return calendar(date).get(Calendar.MONTH) + 1;
    }

    /** The day of the month. */
    public static int getDay(Date date) {
        return calendar(date).get(Calendar.DAY_OF_MONTH);
    }

    public static boolean areSameDay(Date a, Date b) {
        Calendar ca = calendar(a);
        Calendar cb = calendar(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    /** The weekday's one-character name, 日 to 六. */
    public static String getWeekOfDate(Date date) {
        return WEEK[calendar(date).get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** Seven days at midnight, the first one offset days from the given day. */
    private static List<Date> sevenDays(Date from, int offset) {
        Calendar c = calendar(from);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, offset);
        List<Date> days = new ArrayList<Date>();
        for (int i = 0; i < 7; i++) {
            days.add(c.getTime());
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** The seven days starting today. */
    public static List<Date> getWeekByNowDate() {
        return sevenDays(new Date(), 0);
    }

    /** The seven days before the given one. */
    public static List<Date> getLastWeekByDate(Date date) {
        return sevenDays(date, -7);
    }

    /** The seven days after the given one. */
    public static List<Date> getNextWeekByDate(Date date) {
        return sevenDays(date, 1);
    }
}
