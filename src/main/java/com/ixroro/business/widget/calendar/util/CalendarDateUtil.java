package com.ixroro.business.widget.calendar.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.util3.DateUtil;

/**
 * Dates as "yyyy-MM-dd" text for the calendar pagers; weeks run from Sunday to Saturday, as the
 * calendar grid does.
 */
public class CalendarDateUtil {

    private static final String FORMAT = "yyyy-MM-dd";

    public static String getToday() {
        return DateUtil.formatNow(FORMAT);
    }

    /**
     * The week {@code weeks} weeks after this one, as "sunday,saturday" (negative is earlier).
     */
    public static String getWeekDateAfter(int weeks) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, weeks * 7 - (c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.US);
        String start = format.format(c.getTime());
        c.add(Calendar.DATE, 6);
        return start + "," + format.format(c.getTime());
    }

    /**
     * Days from {@code from} to {@code to}: positive when {@code to} is later.
     */
    public static int getDiffDays(String from, String to) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.US);
        try {
            // Both parse to midnight in one zone; rounding absorbs a daylight-saving hour.
            long diff = format.parse(to).getTime() - format.parse(from).getTime();
            return Math.round(diff / (float) TimeUnit.DAYS.toMillis(1));
        } catch (ParseException e) {
            return 0;
        }
    }
}
