/*
 * Builds the day cells of a month grid, or of one seven-day row in week mode, for a RecyclerView,
 * and binds each cell to a day number, a lunar or festival label and a marker dot. setDate works
 * out the cells from the weekday of the 1st, padding with days of the previous and next months. It
 * fills lunarDatas index by index alongside the cells and stores both lists in a static LRU cache
 * keyed by the formatted date. onBindViewHolder reads cells through getItem and styles today, the
 * selected day and days outside the month. MyClickListener records the selection through setChoose
 * into the static clickMap and calls OnDateCallback. setDate must run before any lookup or
 * binding, and setWeekData calls it first and then slices one row out of the grid.
 */
package com.ixroro.business.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.business.widget.R;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class CalendarAdapter extends RecyclerView.Adapter {

    /**
     * Weekday headers: type 1 starts the week on Sunday and type 2 on Monday; setDate copies one
     * of them into week_str according to type.
     */
    private static final String[] type1_week = {"日", "一", "二", "三", "四", "五", "六",};
    private static final String[] type2_week = {"一", "二", "三", "四", "五", "六", "日",};
    /**
     * Shared by every adapter instance and holds up to 240 results. The key includes the day
     * passed to setDate, so the same month reached with a different day is built and cached
     * separately.
     */
    private static final LruCache<String, CachedMonth> lruCache = new LruCache<>(240);
    /**
     * Static, so a date (yyyy-MM-dd) selected through one adapter is the one every instance
     * compares against when binding.
     */
    public static String clickMap = "";
    public static String stickyDate = "";
    private String nowDate;
    private Context context;
    private int count_this_month, count_total, firstDay, mWay, mYear, mMonth, mDay, type = 1, nowMonth;
    private List<CalendarDay> datas = new ArrayList<>(), weekDatas = new ArrayList<>();
    private List<String> lunarDatas = new ArrayList<>();
    private String[] week_str;
    private int[] array_day;
    /**
     * Per-instance switch for the selected styling: while it is empty, onBindViewHolder draws the
     * clickMap day as unselected.
     */
    private String privateClickMap = "";
    private LunarCalendar mLunarCalendar = new LunarCalendar();
    private boolean isRegularLines = false, weekDayColor, onlyWeek;
    private OnDateCallback onDateCallback;
    /**
     * Year and month of the neighbouring months, set by getLastDays and getNextDays during
     * setDate; their day is 0, and only year and month are read from them.
     */
    private CalendarDay lastData, nextData;
    private int oldPos = -1;
    private WeakReference<View> clickView;
    private OnMonthChangeListener onMonthChangeListener;

    public CalendarAdapter(Context context) {
        this.context = context;
    }

    public CalendarAdapter(Context context, boolean onlyWeek) {
        this.context = context;
        this.onlyWeek = onlyWeek;
    }

    /**
     * 计算天数
     *
     * @param year  年
     * @param month 月
     */
    private int calDays(int year, int month) {
        // Returns 31 or 30, or 28 or 29 for February by the Gregorian leap rule (divisible by 4
        // and not by 100, or divisible by 400); a month outside 1..12 leaves d at 0. For example,
        // 1900 is not a leap year, so its February gives 28.
        int d = 0;
        boolean runYear = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
        for (int i = 1; i <= 12; i++) {
            switch (month) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    d = 31;
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    d = 30;
                    break;
                case 2:
                    if (runYear) d = 29;
                    else d = 28;
                    break;
            }
        }
        return d;
    }

    /**
     * Appends one label to lunarDatas for one grid cell. The last day of the twelfth lunar month,
     * whether that month has 29 or 30 days, gets 除夕, and every other day gets
     * LunarCalendar.getFestivalString. It is called once per cell in grid order, which keeps
     * lunarDatas index-aligned with datas.
     */
    private void addList(int year, int month, int day, int nowLunarMonth, int day_lunar, int nowLunarMonthDay) {
        int t_nowLunarMonth = Integer.parseInt(nowLunarMonth + "");
        if ("12".equals(t_nowLunarMonth + "")
                && ((nowLunarMonthDay == 29 && day_lunar == 29)
                || (nowLunarMonthDay == 30 && day_lunar == 30))) {
            lunarDatas.add("除夕");
        } else {
            lunarDatas.add(LunarCalendar.getFestivalString(year, month, day, nowLunarMonth, day_lunar));
        }
    }

    /**
     * 上个月天数
     *
     * @return int
     */
    private int getLastDays() {
        // January wraps to December of the previous year; that month is also stored in lastData
        // for the leading cells.
        int year = mYear, month = mMonth - 1;
        if (mMonth == 1) {
            year = mYear - 1;
            month = 12;
        }
        lastData = new CalendarDay(year, month, 0);
        return calDays(year, month);
    }

    /**
     * 下个月天数
     *
     * @return int
     */
    private int getNextDays() {
        // December wraps to January of the next year; that month is also stored in nextData for
        // the trailing cells.
        int year = mYear, month = mMonth + 1;
        if (mMonth == 12) {
            year = mYear + 1;
            month = 1;
        }
        nextData = new CalendarDay(year, month, 0);
        return calDays(year, month);
    }

    /**
     * Moves a yyyy-MM-dd string back one month, wrapping January to December of the previous year;
     * the day is carried over as is and is not clamped to the new month's length.
     */
    public static String lastMonthDate(String date) {
        int year = Integer.valueOf(date.split("-")[0]);
        int month = Integer.valueOf(date.split("-")[1]);
        int day = Integer.valueOf(date.split("-")[2]);

        int newYear = year;
        int newMonth = month;

        if (month == 1) {
            newYear = year - 1;
            newMonth = 12;
        } else newMonth = newMonth - 1;

        return formatDate(newYear, newMonth, day);
    }

    /**
     * Moves a yyyy-MM-dd string forward one month, wrapping December to January of the next year,
     * and keeps the day unchanged.
     */
    public static String nextMonthDate(String date) {
        int year = Integer.valueOf(date.split("-")[0]);
        int month = Integer.valueOf(date.split("-")[1]);
        int day = Integer.valueOf(date.split("-")[2]);

        int newYear = year;
        int newMonth = month;

        if (month == 12) {
            newYear = year + 1;
            newMonth = 1;
        } else newMonth = newMonth + 1;

        return formatDate(newYear, newMonth, day);
    }

    /**
     * 确定点击位置
     *
     * @param clickMap 日期(yyyy-MM-dd)
     * @return 位置，找不到返回 -1
     */
    public int findClickPosition(String clickMap) {
        // Week mode scans its row linearly. The month grid uses binary search, which works because
        // cells are in ascending date order and formatDate zero-pads month and day, so string
        // order matches date order: 09 sorts before 10, while an unpadded 9 would sort after it.
        if (onlyWeek) {
            for (int i = 0; i < weekDatas.size(); i++) {
                if (weekDatas.get(i).toString().equals(clickMap)) return i;
            }
        } else {
            int left = 0;
            int right = datas.size() - 1;
            while (left <= right) {
                int mid = (left + right) / 2;
                if (datas.get(mid).toString().compareTo(clickMap) > 0) {
                    right = mid - 1;
                } else if (datas.get(mid).toString().compareTo(clickMap) < 0) {
                    left = mid + 1;
                } else if (datas.get(mid).toString().compareTo(clickMap) == 0) {
                    return mid;
                }
            }
        }
        return -1;
    }

    /**
     * 本月点到哪一行了
     *
     * @return Integer
     */
    public int getChooseItemLine() {
        // Returns the 1-based row of the selected day: index i sits in row i / 7 + 1, so index 15
        // is row 3. A date not found in the grid gives row 1.
        int day = Integer.parseInt(getChooseItem().split("-")[2]);
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).toString().equals(getChooseItem())) {
                return (i / 7) + 1;
            }
        }
        return 1;
    }

    /**
     * 本月 day 那天在第几行
     *
     * @param day_s 天
     * @return Integer
     */
    public int getLine(String day_s) {
        // Same row rule as getChooseItemLine, applied to the given date instead of the selection.
        int day = Integer.parseInt(getChooseItem().split("-")[2]);
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).toString().equals(day_s)) {
                return (i / 7) + 1;
            }
        }
        return 1;
    }

    /**
     * 格式化日期
     *
     * @param year  年
     * @param month 月
     * @param day   日
     * @return String
     */
    public static String formatDate(int year, int month, int day) {
        // Zero-pads month and day to two digits but leaves the year as is. CalendarDay.toString,
        // clickMap, the cache key and findClickPosition all compare strings in this format.
        String m = month < 10 ? "0" + month : month + "";
        String d = day < 10 ? "0" + day : day + "";
        return year + "-" + m + "-" + d;
    }

    /**
     * 切换到下个月
     */
    public void monthAdd() {
        // Passing day 0 to setDate skips recomputing today there and gives a cache key ending in
        // -00.
        mMonth++;
        if (mMonth == 13) {
            mYear++;
            mMonth = 1;
        }
        setDate(mYear, mMonth, 0);
    }

    /**
     * 切换到上个月
     */
    public void monthReduce() {
        // Mirror of monthAdd: wraps month 0 back to December of the previous year and rebuilds
        // with day 0.
        mMonth--;
        if (mMonth == 0) {
            mYear--;
            mMonth = 12;
        }
        setDate(mYear, mMonth, 0);
    }

    /**
     * 手动更新，暂时清除选中状态
     */
    public void notifyClearChoose() {
        // Removes the selected styling at once and restores it 80 ms later. The current index is
        // rebound while privateClickMap is empty, then the Runnable copies clickMap back and
        // rebinds whichever index matches it by then. new Handler() binds to the calling thread's
        // Looper, so this needs a thread that has one, such as the main thread.
        int idx = findClickPosition(privateClickMap);
        privateClickMap = "";
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                privateClickMap = clickMap;
                int restoreIdx = findClickPosition(privateClickMap);
                if (restoreIdx != -1) notifyItemChanged(restoreIdx);
            }
        }, 80);
        if (idx != -1) notifyItemChanged(idx);
    }

    /**
     * 手动更新点击项
     */
    public void notifyClickItem() {
        // Does nothing before setDate has built the grid. If the date is present, its cell is
        // rebound, the highlight is turned off and back on, and privateClickMap is set again from
        // clickMap.
        if (datas.isEmpty()) return;
        int idx = findClickPosition(clickMap);
        if (idx != -1) {
            notifyItemChanged(idx);
            notifyClearChoose();
            setChoose(clickMap, false);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The dot appears for cells marked through setPointList; INVISIBLE keeps its space, so the
        // cell layout does not shift.
        ViewHolder viewHolder = (ViewHolder) holder;
        // 标记点
        if (getItem(position).point) viewHolder.point.setVisibility(View.VISIBLE);
        else viewHolder.point.setVisibility(View.INVISIBLE);

        // For today's cell, the blue background with white text is used only when today is also
        // the selected day and lies in the displayed month. Otherwise the cell keeps a clear
        // background with blue text and a blue dot.
        if (getItem(position).toString().equals(nowDate)) {// 今天
            // 判断是否选中 如果选中就显示特殊状态(蓝色背景+白色) 如果没选中就显示常态
            // 如果点不为空表示日历内存在日期点击了 且跟今日相同则显示为特殊状态
            if (("" + clickMap).equals(getItem(position).toString()) && getItem(position).month == mMonth && !TextUtils.isEmpty(privateClickMap)) {
                // 等于点击的时候 显示点击状态
                viewHolder.item_lay.setBackground(context.getResources().getDrawable(R.drawable.widget_calendar_blue_point));
                viewHolder.day.setTextColor(Color.WHITE);
                viewHolder.lunarName.setTextColor(Color.WHITE);
                viewHolder.point.setBackground(context.getResources().getDrawable(R.drawable.widget_calendar_white_point));
            } else {
                viewHolder.point.setBackground(context.getResources().getDrawable(R.drawable.widget_calendar_blue_point));
                viewHolder.day.setTextColor(context.getResources().getColor(R.color.widget_font_blue));
                viewHolder.lunarName.setTextColor(context.getResources().getColor(R.color.widget_font_blue));
                viewHolder.item_lay.setBackground(null);
            }
        } else {
            // 根据日期是否为点击的日期判断是否选中 如果选中就显示蓝背景+白色
            if (("" + clickMap).equals(getItem(position).toString()) && !TextUtils.isEmpty(privateClickMap)) {// 等于点击的时候 显示点击状态
                // In month mode, a selected day from a neighbouring month is drawn as unselected;
                // in week mode any cell can be drawn selected. weekDayColor turns the day number
                // of such outside days from grey to the dark colour.
                if (!onlyWeek && getItem(position).month != mMonth) {// 非本月
                    // 显示常态
                    viewHolder.item_lay.setBackground(null);
                    viewHolder.day.setTextColor(weekDayColor ? 0xff111111 : 0xffb5b5b5);
                    viewHolder.lunarName.setTextColor(0xffb5b5b5);
                    viewHolder.point.setBackground(context.getResources().getDrawable(R.drawable.widget_calendar_gray_point));
                } else {
                    // 选中显示蓝色背景
                    viewHolder.item_lay.setBackground(context.getResources().getDrawable(R.drawable.widget_calendar_blue_point));
                    viewHolder.day.setTextColor(0xffffffff);
                    viewHolder.lunarName.setTextColor(0xffffffff);
                    viewHolder.point.setBackground(context.getResources().getDrawable(R.drawable.widget_calendar_white_point));
                }
            } else {
                // 没选中显示常态
                viewHolder.item_lay.setBackground(null);
                // Unselected cells get a grey dot and a grey lunar label. The day number is dark
                // inside the displayed month, and outside it is grey unless weekDayColor is set.
                viewHolder.point.setBackground(context.getResources().getDrawable(R.drawable.widget_calendar_gray_point));
                viewHolder.lunarName.setTextColor(0xffb5b5b5);
                if (getItem(position).month != mMonth) viewHolder.day.setTextColor(weekDayColor ? 0xff111111 : 0xffb5b5b5);
                else viewHolder.day.setTextColor(0xff111111);
            }
        }

        // 如果是今天显示 文今 否则显示dd
        if (getItem(position).toString().equals(nowDate)) viewHolder.day.setText("今");
        else viewHolder.day.setText(getItem(position).day + "");

        // A position past the end of lunarDatas throws, and the exception is ignored, so the cell
        // keeps the label text the recycled view already had.
        try {
            viewHolder.lunarName.setText(lunarDatas.get(position));
        } catch (Exception ex) {
        }

        // A new listener is made on each bind and captures this position; on click,
        // MyClickListener reads the cell again through getItem.
        viewHolder.main.setOnClickListener(new MyClickListener(position));
    }


    /**
     * getItemId
     *
     * @param i int
     * @return long
     */
    @Override
    public long getItemId(int i) {
        // The position also serves as the item id.
        return i;
    }

    /**
     * Writes the selection to the static clickMap and stickyDate and to this instance's
     * privateClickMap, which turns the selected styling back on. With isNotify false, the caller
     * has to trigger the rebind.
     */
    public void setChoose(String clickMap, boolean isNotify) {
        this.clickMap = clickMap;
        stickyDate = clickMap;
        this.privateClickMap = clickMap;
        if (isNotify) notifyDataSetChanged();
    }

    public void setClickMap(String clickMap) {
        setChoose(clickMap, false);
    }


    /**
     * Synchronized, so two calls cannot interleave their writes to datas and lunarDatas. It stores
     * year, month and day, recomputes today only when day is 1..31, selects today in month mode if
     * nothing is selected, reports a month change, and then either reuses the cached lists or
     * builds new ones.
     */
    public synchronized void setDate(int year, int month, int day) {
        this.mYear = year;
        this.mMonth = month;
        this.mDay = day;

        String key = formatDate(year, month, day);

        datas = new ArrayList<>();
        if (week_str == null || week_str.length == 1) week_str = type == 1 ? type1_week : type2_week;


        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Today is taken in GMT+8 whatever the device zone is, and the same zone is set on the
        // parser below, so the 1st of the month is read in that zone too.
        TimeZone time_zone = TimeZone.getTimeZone("GMT+8:00");
        calendar.setTimeZone(time_zone);
        // 设置今天时间(月天)
        if (day > 0 && day <= 31) nowDate = format.format(calendar.getTime());

        // In month mode with no selection, today becomes selected; week mode leaves clickMap
        // empty.
        if (!onlyWeek && TextUtils.isEmpty(clickMap)) stickyDate = clickMap = nowDate;
        privateClickMap = clickMap;

        // Fires only when the month differs from the one in the previous setDate call. The
        // Runnable reads mYear, mMonth and mDay when it runs, so after two quick calls it reports
        // the latest values.
        if (nowMonth != mMonth && null != onMonthChangeListener) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    onMonthChangeListener.onDate(new CalendarDay(mYear, mMonth, mDay));
                }
            });
        }
        nowMonth = mMonth;
        // A cache hit returns the same list objects, so points later set on these cells stay on
        // them and appear again when the month is revisited.
        CachedMonth cachedMonth = lruCache.get(key);

        if (cachedMonth != null) {
            lunarDatas = cachedMonth.lunarDatas;
            datas = cachedMonth.datas;
        } else {

            format.setTimeZone(time_zone);
            try {
                // The yyyy-MM-dd pattern also parses the unpadded month and day built here.
                calendar.setTime(format.parse(mYear + "-" + mMonth + "-" + 1));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. mWay keeps that numbering and firstDay
            // converts it to Monday=1..Sunday=7. Each value minus one is the number of leading
            // cells for a Sunday-first (type 1) or Monday-first week.
            int w = calendar.get(Calendar.DAY_OF_WEEK);
            mWay = w;
            if (w == 1) w = 7;
            else w = w - 1;
            firstDay = w;

            // Leading cells plus the month's days. For example, with type 1, a 1st that falls on a
            // Wednesday (mWay 4) and a 31-day month: 3 + 31 = 34.
            count_this_month = (type == 1 ? mWay : firstDay) - 1 + calDays(mYear, mMonth);
            int lastDays = getLastDays();
            getNextDays();

            // Regular lines always give six rows. Otherwise a partial last row is padded to five
            // or six rows, so 34 becomes 35. A count that is already a multiple of 7, such as 28
            // for a February whose 1st lands in the first column, stays at four rows.
            if (isRegularLines) count_total = 42;
            else {
                count_total = count_this_month;
                if (count_this_month % 7 != 0) {
                    if (count_this_month < 35) count_total = 35;
                    else if (count_this_month < 42) count_total = 42;
                }
            }
            array_day = new int[count_total];

            int nextMonthDay = 1;
            for (int i = 0; i < count_total; i++) {
                // Leading cells count up to the previous month's last day. With a 30-day previous
                // month and mWay 4, lastDays - 2 gives 28, 29 and 30 for indexes 0..2.
                // Current-month cells get i - (leading - 1), so index 3 is day 1, and trailing
                // cells are numbered 1, 2, ... into the next month.
                if (i < (type == 1 ? mWay : firstDay) - 1) {
                    array_day[i] = (lastDays - ((type == 1 ? mWay : firstDay) - 2));
                    lastDays++;
                    datas.add(new CalendarDay(lastData.year, lastData.month, array_day[i]));
                } else if (i < count_this_month) {
                    array_day[i] = i - ((type == 1 ? mWay : firstDay) - 2);
                    datas.add(new CalendarDay(mYear, mMonth, array_day[i]));
                } else if (i >= count_this_month) {
                    array_day[i] = nextMonthDay;
                    datas.add(new CalendarDay(nextData.year, nextData.month, array_day[i]));
                    nextMonthDay++;
                }
            }
            if (!onlyWeek) {
                // 加载农历数据
                lunarDatas = new ArrayList<>();

                // 获取第一个格子的农历日期
                String lastDate = mLunarCalendar.getLunarDate(datas.get(0).year, datas.get(0).month, datas.get(0).day, false);

                // Lunar labels are filled by counting forward from the lunar date of the first
                // cell rather than converting every day: cell i has lunar day nowLunarDay + i
                // until that passes the current lunar month's length.
                int nowLunarYear = Integer.parseInt(lastDate.split("-")[0]);
                int nowLunarMonth = Integer.parseInt(lastDate.split("-")[1]);
                int nowLunarDay = Integer.parseInt(lastDate.split("-")[2]);
                int nowLunarLeap = LunarCalendar.leapMonth(datas.get(0).month);
                int nowLunarMonthDay = getLunarMonthDays(datas.get(0).year, datas.get(0).month, datas.get(0).day);

                // Month number and length of the next two lunar months, looked up once at the
                // first cell that overflows into each; 0 means not looked up yet. Three lunar
                // months are enough, because a grid has at most 42 cells and a lunar month has at
                // least 29 days.
                int n_nowLunarMonth = 0;
                int n_nowLunarMonth2 = 0;
                int n_nowLunarMonthDay = 0;
                int n_nowLunarMonthDay2 = 0;

                // 逐日填充农历
                for (int i = 0; i < datas.size(); i++) {
                    int day_lunar = nowLunarDay + i;

                    if (day_lunar <= nowLunarMonthDay) {
                        addList(datas.get(i).year, datas.get(i).month, datas.get(i).day, nowLunarMonth, day_lunar, nowLunarMonthDay);
                    } else {
                        if (n_nowLunarMonth == 0) {
                            n_nowLunarMonth = Integer.parseInt(mLunarCalendar.getLunarDate(datas.get(i).year, datas.get(i).month, datas.get(i).day, false).split("-")[1]);
                            n_nowLunarMonthDay = getLunarMonthDays(datas.get(i).year, datas.get(i).month, datas.get(i).day);
                        }
                        // Rollover example: if the first cell is lunar day 28 of a 29-day month,
                        // cell 2 counts 30, and 30 - 29 gives day 1 of the next lunar month.
                        day_lunar = day_lunar - nowLunarMonthDay;

                        if (day_lunar <= n_nowLunarMonthDay) {
                            addList(datas.get(i).year, datas.get(i).month, datas.get(i).day, n_nowLunarMonth, day_lunar, n_nowLunarMonthDay);
                        } else {
                            if (n_nowLunarMonth2 == 0) {
                                n_nowLunarMonth2 = Integer.parseInt(mLunarCalendar.getLunarDate(datas.get(i).year, datas.get(i).month, datas.get(i).day, false).split("-")[1]);
                                n_nowLunarMonthDay2 = getLunarMonthDays(datas.get(i).year, datas.get(i).month, datas.get(i).day);
                            }
                            day_lunar = day_lunar - n_nowLunarMonthDay;
                            addList(datas.get(i).year, datas.get(i).month, datas.get(i).day, n_nowLunarMonth2, day_lunar, n_nowLunarMonthDay2);
                        }
                    }
                }
                // Only month mode stores the result, so a week-mode build is never written to the
                // cache.
                lruCache.put(key, new CachedMonth(datas, lunarDatas));
            }
        }
    }

    /**
     * 设置标记点列表
     *
     * @param ml 需要标记的日期列表(yyyy-MM-dd)
     */
    public void setPointList(List<String> ml) {
        // Each cell equal to a listed date is marked and rebound. Marks are only set here and
        // never cleared, and a duplicate in ml just marks the same cell again.
        if (onlyWeek) {
            for (int i = 0; i < weekDatas.size(); i++) {
                for (int s = 0; s < ml.size(); s++) {
                    if (weekDatas.get(i).toString().equals(ml.get(s))) {
                        weekDatas.get(i).setPoint(true);
                        notifyItemChanged(i);
                    }
                }
            }
        } else {
            for (int i = 0; i < datas.size(); i++) {
                for (int s = 0; s < ml.size(); s++) {
                    if (datas.get(i).toString().equals(ml.get(s))) {
                        datas.get(i).setPoint(true);
                        notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * 设置周数据
     *
     * @param day d
     */
    public void setWeekData(String day) {
        // Empty input is ignored. Year, month and day are parsed from the yyyy-MM-dd string and
        // passed to setDate, which also refreshes today because the day is nonzero.
        if (TextUtils.isEmpty(day)) return;
        setDate(Integer.parseInt(day.split("-")[0]), Integer.parseInt(day.split("-")[1]), Integer.parseInt(day.split("-")[2]));
        int line = getLine(day);

        // setDate above has just built the grid holding this day. getLine returns 1 when the day
        // is not found, so the first row is used. subList is a view over datas and shares its CalendarDay
        // objects.
        weekDatas = datas.subList((line - 1) * 7, line * 7);
        lunarDatas = new ArrayList<>();

        for (int i = 0; i < weekDatas.size(); i++) {
            // Each label is the fourth dash-separated field of the lunar date string, one per cell
            // in row order.
            lunarDatas.add(mLunarCalendar.getLunarDate(weekDatas.get(i).year, weekDatas.get(i).month, weekDatas.get(i).day, false).split("-")[3]);
        }

        notifyDataSetChanged();
    }

    public List<CalendarDay> getDatas() {
        // Week mode exposes only the current row, while month mode exposes the whole grid.
        return onlyWeek ? weekDatas : datas;
    }

    public CalendarDay getItem(int position) {
        return (onlyWeek ? weekDatas : datas).get(position);
    }

    /**
     * 获取总长度
     *
     * @return int
     */
    @Override
    public int getItemCount() {
        return onlyWeek ? weekDatas.size() : datas.size();
    }

    public String getChooseItem() {
        // With no selection, this falls back to the year, month and day last given to setDate, so
        // after monthAdd the day part is 00.
        return TextUtils.isEmpty(clickMap) ? formatDate(mYear, mMonth, mDay) : clickMap;
    }

    public int getYear() {
        return mYear;
    }

    public void setYear(int year) {
        // These setters only write fields; the grid is not rebuilt until setDate is called.
        this.mYear = year;
    }

    public int getMonth() {
        return mMonth;
    }

    public void setMonth(int month) {
        this.mMonth = month;
    }

    public int getDay() {
        return mDay;
    }

    public void setDay(int day) {
        this.mDay = day;
    }

    public void setOnDateChooseListener(OnDateCallback onDateCallback) {
        this.onDateCallback = onDateCallback;
    }

    public void setWeekDayColor(boolean weekDayColor) {
        this.weekDayColor = weekDayColor;
    }

    public void setRegularLines(boolean regularLines) {
        isRegularLines = regularLines;
    }

    private int getLunarMonthDays(int year, int month, int day) {
        // Returns the length of the lunar month that contains the given solar day, taken from
        // LunarCalendar's tables.
        String lastDate = mLunarCalendar.getLunarDate(year, month, day, false);
        int lY = Integer.parseInt(lastDate.split("-")[0]);
        int lM = Integer.parseInt(lastDate.split("-")[1]);
        int lD = Integer.parseInt(lastDate.split("-")[2]);
        int leap = LunarCalendar.leapMonth(lY);
        // When the lunar month number equals the year's leap month, the day may fall in either of
        // the two months that share that number.
        if (leap != lM) {
            return LunarCalendar.monthDays(lY, lM);
        } else {
            int min_day = LunarCalendar.monthDays(lY, lM);
            int max_day = LunarCalendar.leapDays(lY);
            // 取较大的天数
            int maxMyDay = min_day > max_day ? min_day : max_day;
            // Jumps past the end of the month under the longer possible length; for example, lunar
            // day 10 with a 30-day maximum moves 21 days ahead. If the lunar month number is the
            // same there, monthDays is returned, otherwise leapDays.
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month - 1, day);
            calendar.add(Calendar.DATE, maxMyDay - lD + 1);
            lastDate = mLunarCalendar.getLunarDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE), false);
            int newMonth = Integer.parseInt(lastDate.split("-")[1]);
            if (newMonth == lM) return min_day;
            return max_day;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the cell layout without attaching it, because RecyclerView attaches it itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.widget_calendar_item, parent, false));
    }

    public void setOnMonthChangeListener(OnMonthChangeListener onMonthChangeListener) {
        this.onMonthChangeListener = onMonthChangeListener;
    }

    public static class CalendarDay implements Parcelable {
        public static final Creator<CalendarDay> CREATOR = new Creator<CalendarDay>() {
            @Override
            public CalendarDay createFromParcel(Parcel in) {
                return new CalendarDay(in);
            }

            @Override
            public CalendarDay[] newArray(int size) {
                return new CalendarDay[size];
            }
        };
        /**
         * point is the marker flag set by setPointList, and it is kept across parceling.
         */
        public int year, month, day;
        public boolean point;

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public CalendarDay(String str) {
            // On a malformed string, fields parsed before the failure keep their values and the
            // rest stay 0.
            try {
                this.year = Integer.parseInt(str.split("-")[0]);
                this.month = Integer.parseInt(str.split("-")[1]);
                this.day = Integer.parseInt(str.split("-")[2]);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public CalendarDay(Parcel in) {
            // Fields must be read in the same order writeToParcel writes them.
            year = in.readInt();
            month = in.readInt();
            day = in.readInt();
            point = in.readByte() != 0;
        }

        public void setPoint(boolean point) {
            this.point = point;
        }

        @Override
        public String toString() {
            // Produces the yyyy-MM-dd key used for every date comparison in the adapter.
            return CalendarAdapter.formatDate(year, month, day);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * 将对象的数据写入外部提供的 Parcel 中
         *
         * @param dest  目标Parcel, 对象的数据将被写入到这里
         * @param flags 对象的编码标识
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(year);
            dest.writeInt(month);
            dest.writeInt(day);
            dest.writeByte((byte) (point ? 1 : 0));
        }
    }

    /**
     * Holds one month's cells and their index-aligned lunar labels as the LRU cache value; it
     * keeps the list references it is given.
     */
    public static class CachedMonth implements Parcelable {
        public static final Creator<CachedMonth> CREATOR = new Creator<CachedMonth>() {
            @Override
            public CachedMonth createFromParcel(Parcel in) {
                return new CachedMonth(in);
            }

            @Override
            public CachedMonth[] newArray(int size) {
                return new CachedMonth[size];
            }
        };
        public List<CalendarDay> datas;
        public List<String> lunarDatas;

        public CachedMonth() {
        }

        public CachedMonth(List<CalendarDay> datas, List<String> lunarDatas) {
            this.datas = datas;
            this.lunarDatas = lunarDatas;
        }

        public CachedMonth(Parcel in) {
            // Read order must match writeToParcel: the CalendarDay list first, then the labels.
            datas = in.createTypedArrayList(CalendarAdapter.CalendarDay.CREATOR);
            lunarDatas = in.createStringArrayList();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(datas);
            dest.writeStringList(lunarDatas);
        }
    }

    public class MyClickListener implements View.OnClickListener {
        private int pos;

        public MyClickListener(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View v) {
            // The rebind happens on a later layout pass, after setChoose below has moved the
            // selection, so the new day is drawn as selected.
            notifyDataSetChanged();
            CalendarDay dd = getItem(pos);
            setChoose(dd.toString(), false);
            if (null != onDateCallback) onDateCallback.onDate(dd);
            // The clicked view is held only weakly, so the adapter does not keep it alive once it
            // is recycled away.
            clickView = new WeakReference<>(v);
            oldPos = pos;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView day;
        private View point;
        private ViewGroup main;
        private View item_lay;
        private TextView lunarName;

        public ViewHolder(View itemView) {
            super(itemView);
            day = (TextView) itemView.findViewById(R.id.itemName);
            point = itemView.findViewById(R.id.point);
            lunarName = (TextView) itemView.findViewById(R.id.lunarName);
            // The view with id main is both the background holder and the click target.
            item_lay = itemView.findViewById(R.id.main);
            main = (ViewGroup) item_lay;
        }
    }

    /**
     * Called after a click, once the selection has been updated, with the clicked cell.
     */
    public interface OnDateCallback {
        /**
         * 选中时间
         *
         * @param date dd
         */
        void onDate(CalendarDay date);
    }

    /**
     * Called on a later Handler turn after setDate switches to a different month, with the new
     * year, month and day.
     */
    public interface OnMonthChangeListener {

        void onDate(CalendarDay date);

    }
}
