package com.ixroro.business.widget.calendar;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 农历：公历日期转农历，农历月天数、闰月，节日文字。
 * Lunar years are numbered as the Gregorian year in which they begin; months run 1-12, a leap
 * month carrying the number of the month it follows.
 */
public class LunarCalendar {

    /** ChineseCalendar's extended year minus the Gregorian year in which that lunar year begins. */
    private static final int YEAR_OFFSET = 2637;
    private static final String[] MONTH_NAMES = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    /** Gregorian festivals, "MMdd" then name. */
    private static final String[] SOLAR_FESTIVALS = {"0101元旦", "0214情人节", "0308妇女节", "0312植树节",
            "0501劳动节", "0504青年节", "0601儿童节", "0701建党节", "0801建军节", "0910教师节", "1001国庆节",
            "1225圣诞节"};
    /** Lunar festivals, "MMdd" then name. */
    private static final String[] LUNAR_FESTIVALS = {"0101春节", "0115元宵", "0505端午", "0707七夕",
            "0815中秋", "0909重阳", "1208腊八"};

    /**
     * @param festival when true the label is the day's festival if it has one
     * @return "lunarYear-lunarMonth-lunarDay-label"; the label is the month name on the first day
     * of a lunar month and the day name otherwise
     */
    public String getLunarDate(int year, int month, int day, boolean festival) {
        ChineseCalendar c = new ChineseCalendar();
        c.setTimeInMillis(new GregorianCalendar(year, month - 1, day).getTimeInMillis());
        int lunarYear = c.get(ChineseCalendar.EXTENDED_YEAR) - YEAR_OFFSET;
        int lunarMonth = c.get(Calendar.MONTH) + 1;
        int lunarDay = c.get(Calendar.DAY_OF_MONTH);
        boolean leap = c.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        String plain = lunarDay == 1 ? (leap ? "闰" : "") + MONTH_NAMES[lunarMonth - 1] : dayName(lunarDay);
        // Inside a leap month only Gregorian festivals apply.
        String label = !festival ? plain
                : !leap ? getFestivalString(year, month, day, lunarMonth, lunarDay)
                : solarFestival(month, day, plain);
        return lunarYear + "-" + lunarMonth + "-" + lunarDay + "-" + label;
    }

    /**
     * The text under a day: its Gregorian or lunar festival, else the lunar month name on day 1,
     * else the lunar day name.
     */
    public static String getFestivalString(int year, int month, int day, int lunarMonth, int lunarDay) {
        String solar = String.format("%02d%02d", month, day);
        for (String f : SOLAR_FESTIVALS) {
            if (f.startsWith(solar)) return f.substring(4);
        }
        String lunar = String.format("%02d%02d", lunarMonth, lunarDay);
        for (String f : LUNAR_FESTIVALS) {
            if (f.startsWith(lunar)) return f.substring(4);
        }
        return lunarDay == 1 ? MONTH_NAMES[lunarMonth - 1] : dayName(lunarDay);
    }

    /**
     * @return the leap month of the lunar year (1-12), or 0 if it has none
     */
    public static int leapMonth(int lunarYear) {
        for (int m = 1; m <= 12; m++) {
            ChineseCalendar c = firstDay(lunarYear, m, true);
            // A leap month that does not exist normalises to the next regular month.
            if (c.get(ChineseCalendar.IS_LEAP_MONTH) == 1 && c.get(Calendar.MONTH) == m - 1) return m;
        }
        return 0;
    }

    /**
     * @return the days (29 or 30) of the regular lunar month
     */
    public static int monthDays(int lunarYear, int lunarMonth) {
        return firstDay(lunarYear, lunarMonth, false).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * @return the days of the year's leap month, or 0 if it has none
     */
    public static int leapDays(int lunarYear) {
        int leap = leapMonth(lunarYear);
        return leap == 0 ? 0 : firstDay(lunarYear, leap, true).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static ChineseCalendar firstDay(int lunarYear, int lunarMonth, boolean leap) {
        ChineseCalendar c = new ChineseCalendar();
        c.clear();
        c.set(ChineseCalendar.EXTENDED_YEAR, lunarYear + YEAR_OFFSET);
        c.set(Calendar.MONTH, lunarMonth - 1);
        c.set(ChineseCalendar.IS_LEAP_MONTH, leap ? 1 : 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c;
    }

    private static String solarFestival(int month, int day, String otherwise) {
        String solar = String.format("%02d%02d", month, day);
        for (String f : SOLAR_FESTIVALS) {
            if (f.startsWith(solar)) return f.substring(4);
        }
        return otherwise;
    }

    private static String dayName(int lunarDay) {
        if (lunarDay == 10) return "初十";
        if (lunarDay == 20) return "二十";
        if (lunarDay == 30) return "三十";
        return DAY_TENS[lunarDay / 10] + DIGITS[lunarDay % 10];
    }
}
