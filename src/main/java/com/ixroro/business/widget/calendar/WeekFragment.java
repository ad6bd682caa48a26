/*
 * Shows one week of the calendar as a single seven-column row. The week's first date comes from
 * CalendarDateUtil, and the adapter lays out the days from it. Marker points come from a static
 * cache keyed by the first day of each month. When the adapter's day is past 22, that day's week
 * can spill into the next month, so that month's points are merged in. The fragment registers with
 * the CalendarObservable singleton so later point lists reach the adapter, and it unregisters in
 * onDestroy.
 */
package com.ixroro.business.widget.calendar;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.ixroro.business.widget.R;
import com.ixroro.business.widget.calendar.util.CalendarDateUtil;
import com.ixroro.business.widget.calendar.util.CalendarObservable;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

//周视图
public class WeekFragment extends Fragment {
    public static final String TITLE = "title";
    private static final String DATE = "date";
    private static final String LIST = "list";
    /**
     * Static, so it is shared by every week page; a page reads it only in initCalendar.
     */
    public static boolean showWeek = false;
    /**
     * Shared across all instances and holds at most 12 month lists, keyed by formatDate(year,
     * month, 1).
     */
    public static LruCache<String, List<String>> lruCachePoints = new LruCache<>(12);
    public Observer observer = new Observer() {
        @Override
        public void update(Observable o, Object data) {
            // Casts the payload to List<String> unchecked; the observer is registered only after
            // weekAdapter exists.
            weekAdapter.setPointList((List<String>) data);
        }
    };
    private RecyclerView calendarWeek;
    private CalendarAdapter weekAdapter;

    private int position;
    private String date;
    private String beginDate;
    private List<CalendarAdapter.CalendarDay> mList;

    private void initCalendar() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 7);
        calendarWeek.setLayoutManager(mLayoutManager);
        calendarWeek.setAdapter(weekAdapter);
        ((SimpleItemAnimator) calendarWeek.getItemAnimator()).setSupportsChangeAnimations(false);
        // The multiplication binds first, so the offset is position minus five times CURRENT_PAGE.
        // Only the first comma-separated field of the result is kept.
        beginDate = CalendarDateUtil.getWeekDateAfter(position - CalendarStickyView.CURRENT_PAGE * 5).split(",")[0];
        weekAdapter.setWeekDayColor(showWeek);
        weekAdapter.setWeekData(beginDate);
        // Relies on setWeekData having already set the adapter's year and month.
        List<String> listPoints = lruCachePoints.get(CalendarAdapter.formatDate(weekAdapter.getYear(), weekAdapter.getMonth(), 1));
        if (weekAdapter.getDay() > 22) {// a week starting late in the month may reach into the next month
            int m = weekAdapter.getMonth() == 12 ? 1 : (weekAdapter.getMonth() + 1);
            // December rolls over to January of the next year; any other month just adds 1.
            int y = weekAdapter.getMonth() == 12 ? (weekAdapter.getYear() + 1) : weekAdapter.getYear();
            List<String> listPoints2 = lruCachePoints.get(CalendarAdapter.formatDate(y, m, 1));
            if (listPoints2 != null && !listPoints2.isEmpty()) {
                if (listPoints == null || listPoints.isEmpty()) {
                    listPoints = listPoints2;
                } else {
                    // Copies the list first so that addAll does not grow the list stored in the
                    // cache.
                    listPoints = new ArrayList<>(listPoints);
                    listPoints.addAll(listPoints2);
                }
            }
        }
        // A null or empty result leaves the adapter's points as they are.
        if (listPoints != null && !listPoints.isEmpty()) {
            weekAdapter.setPointList(listPoints);
        }
        CalendarObservable.getInstance().addObserver(observer);
    }

    public static WeekFragment newInstance(int position, String date, List<CalendarAdapter.CalendarDay> list) {
        WeekFragment fragment = new WeekFragment();
        Bundle args = new Bundle();
        args.putInt(TITLE, position);
        args.putString(DATE, date);
        // The list must be an ArrayList of Parcelable items, or this cast throws.
        args.putParcelableArrayList(LIST, (ArrayList<? extends Parcelable>) list);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.widget_fragment_calendar_week, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        if (getView() != null) {
            calendarWeek = getView().findViewById(R.id.calendar_folder_week);
        }
        // The adapter must exist before initCalendar, which configures it and attaches it to the
        // row.
        weekAdapter = new CalendarAdapter(getActivity(), true);
        initCalendar();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt(TITLE);
        date = getArguments().getString(DATE);
        mList = getArguments().getParcelableArrayList(LIST);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the singleton stops holding this fragment and sending it updates.
        CalendarObservable.getInstance().deleteObserver(observer);
    }


    public CalendarAdapter getAdapter() {
        return weekAdapter;
    }

    /**
     * Null until onActivityCreated has run initCalendar.
     */
    public String getBeginDate() {
        return beginDate;
    }

}
