/*
 * Shows one month of a paged calendar as a seven-column grid. onCreate reads the page position and
 * the first-page flag from the arguments set by newInstance. onActivityCreated then finds the
 * RecyclerView, runs initCalendar to turn that position into a year and month relative to today,
 * and calls adapterNotify to load the adapter. The first page loads at once; every other page
 * waits until the main thread is idle.
 */
package com.ixroro.business.widget.calendar;

import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;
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

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarFragment extends Fragment {

    public static final String TITLE = "title";
    public static final String IS_FIRST = "IS_FIRST";
    private RecyclerView calendarView;
    private CalendarAdapter adapter;

    private int year;
    private int month;
    private int day;
    private String nowDate;
    private int position;
    private boolean isFirst = false;

    /**
     * Must run after calendarView is found, because it attaches the layout manager and adapter to
     * it; it replaces adapter and overwrites year and month on every call.
     */
    private void initCalendar() {

        adapter = new CalendarAdapter(getActivity());

        Calendar mCalendar = Calendar.getInstance();
        // Fixing the zone at GMT+8 makes today's fields the same whatever zone the device uses.
        mCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        year = mCalendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 range that the wrap logic
        // below expects.
        month = mCalendar.get(Calendar.MONTH) + 1;
        day = mCalendar.get(Calendar.DAY_OF_MONTH);

        Log.e("date", year + " " + month + " " + day);

        nowDate = CalendarAdapter.formatDate(year, month, day);

        Log.e("date", nowDate + " " + year + " " + month + " " + day);

        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 7);
        calendarView.setLayoutManager(mLayoutManager);

        adapter.setRegularLines(true);

        // Turning off change animations lets notifyDataSetChanged redraw the cells without the
        // default cross-fade.
        calendarView.setAdapter(adapter);
        ((SimpleItemAnimator) calendarView.getItemAnimator()).setSupportsChangeAnimations(false);

        // The page at CURRENT_PAGE shows the current month; each page to the right adds one month
        // and each page to the left subtracts one.
        int pos = position - CalendarStickyView.CURRENT_PAGE;

        // shift the current month by the page offset, wrapping across years
        int tempYear = year;
        int tempMonth = month + pos;

        if (tempMonth > 12) {
            // An exact multiple of 12 must land on December of the previous year, not month 0. For
            // month 12 and pos 12, tempMonth is 24, so the year goes up by 24/12-1 = 1 and the
            // month stays 12.
            if (tempMonth % 12 == 0) {
                tempYear = tempYear + (tempMonth / 12) - 1;
                tempMonth = 12;
            } else {
                // For month 5 and pos 10, tempMonth is 15, so t is 1 and the result is month 3 of
                // the next year.
                int t = tempMonth / 12;
                tempYear = tempYear + t;
                tempMonth = tempMonth - (12 * t);
            }
        } else if (tempMonth <= 0) {
            // For month 3 and pos -15, tempMonth is -12, so t is 12/12+1 = 2, giving month -12+24
            // = 12 two years back. A result of 0 also becomes December of the previous year.
            int t = -tempMonth / 12 + 1;
            tempYear = tempYear - t;
            tempMonth = tempMonth + (12 * t);
        }

        year = tempYear;
        month = tempMonth;

    }

    private void adapterNotify() {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // setDate runs on the shared single-thread scheduler, and only the notification is
                // sent back to the main thread.
                adapter.setDate(year, month, day);
                emitter.onNext(1);
            }
        }).subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        adapter.notifyDataSetChanged();
                    }
                });

    }

    public static CalendarFragment newInstance(int position, boolean isFirst) {
        CalendarFragment fragment = new CalendarFragment();
        Bundle args = new Bundle();
        args.putInt(TITLE, position);
        args.putBoolean(IS_FIRST, isFirst);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.widget_fragment_calendar, container, false);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getView() != null) {
            calendarView = getView().findViewById(R.id.calendar_view);
        }
        initCalendar();

        if (isFirst) {
            adapterNotify();
        } else {
            Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    adapterNotify();
                    // Returning false removes the idle handler after it runs once, so each page
                    // loads only once.
                    return false;
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through newInstance, so the arguments are present.
        position = getArguments().getInt(TITLE);
        isFirst = getArguments().getBoolean(IS_FIRST, false);
    }


    public CalendarAdapter getAdapter() {
        return adapter;
    }

    /**
     * Returns today's day of the month, because initCalendar shifts only the year and month.
     */
    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    /**
     * Replaces only the field: the RecyclerView keeps the adapter set in initCalendar, and the
     * next initCalendar overwrites this one.
     */
    public void setAdapter(CalendarAdapter adapter) {
        this.adapter = adapter;
    }
}
