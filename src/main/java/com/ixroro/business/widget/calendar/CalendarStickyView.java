/*
 * Hosts a month calendar pager stacked over a week pager inside a sticky scroll layout, and keeps
 * the two in step as the user swipes, taps days or folds the calendar. Month pages are indexed by
 * months since January 1950, and week pages by five times that index, so CURRENT_PAGE and
 * CURRENT_PAGE * 5 both point at today. Fragments are cached by page index in two LruCaches. Most
 * work is posted with short delays on mHandler, so that the fragments' adapters are ready before
 * they are used. State shared with CalendarAdapter and WeekFragment goes through their static
 * fields, which onDestroy resets when the view is detached.
 */
package com.ixroro.business.widget.calendar;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixroro.business.widget.R;
import com.ixroro.business.widget.calendar.layout.CalendarStickyNavLayout;
import com.ixroro.business.widget.calendar.listener.ICalenderView;
import com.ixroro.business.widget.calendar.util.CalendarDateUtil;
import com.ixroro.business.widget.calendar.util.CalendarObservable;
import com.ixroro.business.widget.databinding.WidgetCalendarStickyViewBinding;

import app.core.Logger;

import java.util.List;

/**
 * Listens to the sticky layout's scroll callbacks, so it can show the week strip and pick its page
 * while the month grid collapses.
 */
public class CalendarStickyView extends LinearLayout implements CalendarStickyNavLayout.OnTopScrollListener {

    /**
     * Bundle keys written by onSaveInstanceState and read back by onRestoreInstanceState.
     */
    public static final String SAVE_SUPER_DATA = "super_data";
    public static final String SAVE_POSITION = "bundle_position";
    public static final String SAVE_YEAR = "bundle_year";
    public static final String SAVE_MONTH = "bundle_month";
    public static final String SAVE_CLICK_ITEM = "bundle_click_item";

    private WidgetCalendarStickyViewBinding mBinding;
    /**
     * Fragment managers for every pager come from this activity, so the view must be inflated with
     * an AppCompatActivity context.
     */
    private final AppCompatActivity context;

    /**
     * Number of month pages, which is 100 years. The week pager uses five times this count.
     */
    public static int MAX_PAGE = 1200;
    private CalendarViewPager mViewPager, mWeekFolderViewPager;
    private CalendarAdapter adapter;

    private CalendarFragment mCurrentCalendarFragment;
    private WeekFragment mWeekFragment;
    /**
     * Page index of the current month, set in init. It is static, so every instance shares it.
     */
    public static int CURRENT_PAGE;

    /**
     * Set while restoring, so onMonthChange reports only once the restored year and month come
     * back into view.
     */
    private boolean isRestoring;
    private int restorePosition, restoreYear, restoreMonth;

    //点击事件
    private ICalenderView.OnDateCallback mOnDateCallback;
    private ICalenderView.OnMonthChangeListener mMonthChangeListener;
    private ICalenderView.OnCalendarScrollListener mCalendarScrollListener;

    /**
     * Runs every delayed step of this view, so onDestroy can cancel all pending ones with a single
     * call.
     */
    private Handler mHandler = new Handler();
    private FragmentStatePagerAdapter mCalendarPageAdapter;

    /**
     * Up to 10 month fragments, keyed by pager position, filled in getItem and read on page
     * changes to reach each page's adapter.
     */
    private LruCache<Integer, CalendarFragment> mLruCache = new LruCache<>(10);
    /**
     * Week fragments keyed by week pager position, used to refresh the weeks next to the current
     * one.
     */
    private LruCache<Integer, WeekFragment> mWeekLruCache = new LruCache<>(10);

    public CalendarStickyView(Context context) {
        this(context, null);
    }

    public CalendarStickyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A context that is not an AppCompatActivity throws ClassCastException here.
        this.context = (AppCompatActivity) context;
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_calendar_sticky_view, this, true);
        init();
    }

    public CalendarStickyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is ignored; the call goes on to the two-argument constructor.
        this(context, attrs);
    }

    /**
     * 把任意View加入日期列表下方
     *
     * @param view
     */
    public void addStickyView(View view) {
        // The view is added to the sticky tab container, which sits below the calendar pagers.
        mBinding.stickyTab.addView(view);
    }



    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels pending tasks and clears the static state so a later instance starts fresh.
        onDestroy();
    }


    /**
     * Page index = 12 * (year - 1950) + (month - 1). For example, year 1960 and month 3 give 12*10
     * + 2 = 122, and the week pager starts at 122 * 5 = 610.
     */
    private void init() {
        MAX_PAGE = 1200;
        String today = CalendarDateUtil.getToday();
        int month = 12 * (Integer.parseInt(today.split("-")[0]) - 1950) + Integer.parseInt(today.split("-")[1]) - 1;
        CURRENT_PAGE = month;
        // Seeds the last handled week position with today's week page, so the first week swipe has
        // a reference for its direction.
        positionTag = CURRENT_PAGE * 5;
        initCalendar();
    }

    /**
     * Also clears the shared click and sticky date strings on CalendarAdapter and the static point
     * cache on WeekFragment, since these outlive this view.
     */
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        mLruCache.evictAll();
        mWeekLruCache.evictAll();
        WeekFragment.lruCachePoints.evictAll();
        CalendarAdapter.clickMap = "";
        CalendarAdapter.stickyDate = "";
    }

    /**
     * True until the first month page has been bound. While it is set, the month change and date
     * choice are reported for today rather than for the first of the month.
     */
    private boolean isFirst = true;
    /**
     * True when the calendar is folded to the week strip (onFinish status 1).
     */
    private boolean isShowFolding;
    /**
     * Set after the first upward scroll has moved the week pager to stickyDate. It is cleared
     * whenever stickyDate changes, so the next fold places the week pager again.
     */
    private boolean isTag;
    /**
     * Last week pager position handled by the delayed sync in onPageSelected. Comparing it with
     * the new position tells whether the user swiped back or forward.
     */
    private int positionTag = CURRENT_PAGE * 5;

    private void initCalendar() {
        initWeekItem();
        mViewPager = (CalendarViewPager) findViewById(R.id.calendar_viewpager);
        mBinding.stickyLayout.setOnTopScrollListener(this);
        mCalendarPageAdapter = new FragmentStatePagerAdapter(context.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // isFirst is passed at creation time, so only fragments built before the first
                // bind see it as true.
                CalendarFragment calendarFragment = CalendarFragment.newInstance(position, isFirst);
                mLruCache.put(position, calendarFragment);
                // Only the first fragment built becomes the bound page. After that, binding
                // happens in onPageSelected.
                if (mCurrentCalendarFragment == null) {
                    setAdapterData(calendarFragment);// 设置当前页的Fragment
                }
                return calendarFragment;
            }

            @Override
            public void finishUpdate(ViewGroup container) {
                super.finishUpdate(container);
            }

            @Override
            public int getCount() {
                return MAX_PAGE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return super.instantiateItem(container, position);
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                super.setPrimaryItem(container, position, object);
            }
        };
        mViewPager.setAdapter(mCalendarPageAdapter);
        // Opens on today's month without animation.
        mViewPager.setCurrentItem(CURRENT_PAGE, false);
        //设置页面切换的监听，通过Fragment完成单个页面的业务逻辑
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null)
                    onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (onPageChangeListener != null)
                    onPageChangeListener.onPageSelected(position);

                // Finds the fragment through the cache. If it has been evicted, setAdapterData
                // gets null and returns without rebinding.
                setAdapterData(mLruCache.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null)
                    onPageChangeListener.onPageScrollStateChanged(state);
            }
        });

    }


    private void initWeekItem() {
        mWeekFolderViewPager = (CalendarViewPager) findViewById(R.id.week_viewpager);
        mBinding.calendarWeek.setAdapter(new WeekTitleAdapter(context));

        // Built after an 80 ms delay, starting on today with no extra day data.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    setWeekData(CalendarDateUtil.getToday(), null);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }, 80);
    }


    /**
     * Looks up the month fragment at pager position p and, 50 ms later, calls notifyClickItem on
     * its adapter. It does nothing if the fragment is not cached or has no adapter yet.
     */
    private void notifyAdapter(final int p) {//重置点击状态，不进行刷新
        if (mLruCache.get(p) == null)
            return;
        final CalendarAdapter calendarAdapter = mLruCache.get(p).getAdapter();
        if (calendarAdapter == null) {
            return;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                calendarAdapter.notifyClickItem();
            }
        }, 50);
    }

    private void onDateChoose(CalendarAdapter.CalendarDay date) {
        if (mOnDateCallback != null) mOnDateCallback.onDate(date);
    }

    /**
     * True while setFolderWeekPage moves the week pager by code, so the onPageSelected that
     * follows skips its month sync.
     */
    private boolean setWeekFolderViewPager;

    private void onMonthChange(CalendarAdapter.CalendarDay date) {
        if (mMonthChangeListener != null) {
            if (isRestoring) {
                // While restoring, month changes from the forced page jumps are dropped until the
                // restored month appears. That one is reported and restoring ends.
                if (date.year == restoreYear && date.month == restoreMonth) {
                    Logger.debug("OnMonthChangeListener 1", isRestoring + " " + restorePosition);
                    mMonthChangeListener.onDate(date);
                    restorePosition = 0;
                    isRestoring = false;
                }
            } else {
                Logger.debug("OnMonthChangeListener 2", isRestoring + " " + restorePosition);
                mMonthChangeListener.onDate(date);
            }
        }
    }

    /**
     * Makes the fragment the current month page. After 40 ms it takes the fragment's adapter as
     * the shared adapter field, installs the day-click handler, updates the sticky date and
     * reports the month.
     */
    private void setAdapterData(final CalendarFragment fragment) {
        if (fragment == null) {
            return;
        }
        mCurrentCalendarFragment = fragment;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final int year = fragment.getYear();
                final int month = fragment.getMonth();
                adapter = fragment.getAdapter();
                adapter.setOnDateChooseListener(new CalendarAdapter.OnDateCallback() {
                    @Override
                    public void onDate(final CalendarAdapter.CalendarDay date) {
                        if (date.month != adapter.getMonth()) {//月以外的点击天,自动跳转上月或下月
                            adapter.setChoose(date.toString(), false);
                            // A day outside the grid's month with a number under 15 belongs to the
                            // next month's leading row, so the pager moves forward. A larger
                            // number belongs to the previous month's trailing row, so it moves
                            // back. For example, day 2 shown on a grid means one page ahead.
                            if (date.day < 15) {
                                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                            } else {
                                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                            }
                            notifyAdapter(mViewPager.getCurrentItem());
                        } else {
                            // A day inside the month becomes the sticky date, and isTag is cleared
                            // so the week pager is placed on it at the next fold. The neighbouring
                            // months then drop their selection.
                            CalendarAdapter.stickyDate = date.toString();
                            isTag = false;
                            updateNearbyClickItem(date);
                        }
                        onDateChoose(date);
                    }

                });

                getTaskByMonth(year, month);

                // Runs once, on the first bind, to report today as the chosen date.
                if (isFirst) {
                    isFirst = false;
                    onDateChoose(new CalendarAdapter.CalendarDay(CalendarDateUtil.getToday()));
                }
            }
        }, 40);
    }


    /**
     * When expanded, this sets stickyDate to the adapter's chosen day if that day lies in the
     * given year and month (it parses "year-month-day" parts). Otherwise it uses the first of the
     * month. Either way it then reports the month change.
     */
    private void getTaskByMonth(int year, int month) {
        if (!isShowFolding) {
            String date = CalendarAdapter.formatDate(year, month, 1);
            if (adapter.getChooseItem() != null) {
                if ((Integer.parseInt(adapter.getChooseItem().split("-")[0]) == year
                        && Integer.parseInt(adapter.getChooseItem().split("-")[1]) == month)) {
                    date = adapter.getChooseItem();
                } else {
                    date = CalendarAdapter.formatDate(year, month, 1);
                }
            }
            Logger.debug("getTaskByMonth ", date + "");
            CalendarAdapter.stickyDate = date;
            isTag = false;
        }

        // The first bind reports today, and later binds report the first day of the shown month.
        if (isFirst) {
            onMonthChange(new CalendarAdapter.CalendarDay(CalendarDateUtil.getToday()));
        } else {
            onMonthChange(new CalendarAdapter.CalendarDay(year, month, 1));
        }
    }

    /**
     * Moves the week pager, without animation, to the week holding stickyDate, counted in whole
     * weeks from today's week, then sets that week fragment's adapter to the current month.
     */
    private void setFolderWeekPage(String stickyDate) {
        setWeekFolderViewPager = true;
        // getWeekDateAfter(0) returns two dates separated by a comma. The day difference is
        // measured from the second one, and again from the first when that difference is positive.
        String week = CalendarDateUtil.getWeekDateAfter(0).split(",")[0];
        String day2 = CalendarDateUtil.getWeekDateAfter(0).split(",")[1];
        int d1 = CalendarDateUtil.getDiffDays(day2, stickyDate);
        if (d1 > 0) {
            d1 = CalendarDateUtil.getDiffDays(week, stickyDate);
        }
        // Integer division truncates toward zero. For example, a difference of 15 days gives 2,
        // and -6 gives 0, so both go through the same conversion to a week offset.
        int days = d1 / 7;
        mWeekFolderViewPager.setCurrentItem(CURRENT_PAGE * 5 + days, false);
        WeekFragment weekFragment = mWeekLruCache.get(CURRENT_PAGE * 5 + days);
        if (weekFragment != null && weekFragment.getAdapter() != null && adapter != null) {
            weekFragment.getAdapter().setMonth(adapter.getMonth());
            weekFragment.getAdapter().notifyDataSetChanged();
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clears the flag after 40 ms in case no page selection was fired to clear it.
                setWeekFolderViewPager = false;
            }
        }, 40);
    }


    /**
     * Makes the fragment the current week page and, after 40 ms, installs its day-click handler.
     * The handler uses the month adapter field, so a month page must already be bound.
     */
    private void setWeekAdapter(final WeekFragment fragment, final int position) {
        if (fragment == null) {
            return;
        }
        mWeekFragment = fragment;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.getAdapter().setOnDateChooseListener(new CalendarAdapter.OnDateCallback() {
                    @Override
                    public void onDate(final CalendarAdapter.CalendarDay date) {
                        // A day outside the week adapter's month sets that month on the week
                        // adapter. The month pager then moves without animation, forward for day
                        // numbers under 15 and back otherwise, the same rule as the month grid.
                        if (date.month != fragment.getAdapter().getMonth()) {//月以外的点击天,自动跳转上月或下月
                            fragment.getAdapter().setMonth(date.month);

                            adapter.setChoose(date.toString(), false);
                            if (date.day < 15) {
                                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, false);
                            } else {
                                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, false);
                            }
                        } else {
                            adapter.setChoose(date.toString(), true);
                        }
                        // 40 ms later, the weeks on either side of this position are redrawn, so
                        // they follow the new selection.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mWeekLruCache.get(position - 1) != null && mWeekLruCache.get(position - 1).getAdapter() != null) {
                                    mWeekLruCache.get(position - 1).getAdapter().notifyDataSetChanged();
                                }
                                if (mWeekLruCache.get(position + 1) != null && mWeekLruCache.get(position + 1).getAdapter() != null) {
                                    mWeekLruCache.get(position + 1).getAdapter().notifyDataSetChanged();
                                }
                            }
                        }, 40);
                        onDateChoose(date);
                    }

                });
            }
        }, 40);
    }


    //初始周信息
    private void setWeekData(final String date, final List<CalendarAdapter.CalendarDay> datas) {
        // Each week page is built from the same start date and day list. The fragment built at
        // today's week position becomes the first current week fragment.
        FragmentStatePagerAdapter adapterWeek = new FragmentStatePagerAdapter(context.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                WeekFragment calendarWeekFragment = WeekFragment.newInstance(position, date, datas);
                mWeekLruCache.put(position, calendarWeekFragment);
                if (mWeekFragment == null && position == CURRENT_PAGE * 5) {
                    setWeekAdapter(calendarWeekFragment, position);// 设置当前页的Fragment
                }
                return calendarWeekFragment;
            }

            @Override
            public int getCount() {
                // Five week slots per month page, matching the CURRENT_PAGE * 5 indexing used
                // everywhere for weeks.
                return MAX_PAGE * 5;
            }
        };
        mWeekFolderViewPager.setAdapter(adapterWeek);
        mWeekFolderViewPager.setCurrentItem(CURRENT_PAGE * 5, false);
        //设置页面切换的监听，通过Fragment完成单个页面的业务逻辑
        mWeekFolderViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(final int position) {
                WeekFragment weekFragment = mWeekLruCache.get(position);
                // The first date of the selected week becomes the sticky date.
                if (weekFragment != null)
                    CalendarAdapter.stickyDate = weekFragment.getBeginDate();
                setWeekAdapter(weekFragment, position);
                // A selection caused by setFolderWeekPage only clears the flag. Only swipes made
                // by the user sync the month pager.
                if (setWeekFolderViewPager) {
                    setWeekFolderViewPager = false;
                } else {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 300 ms after a user swipe, if the calendar is folded and the week
                            // strip is visible, the month pager follows the week. The month is
                            // taken from the week's first date when swiping back, and from its
                            // second date when swiping forward.
                            if (isShowFolding && mBinding.weekViewpager.getVisibility() == VISIBLE) {
                                String data1 = CalendarDateUtil.getWeekDateAfter(position - CURRENT_PAGE * 5);
                                String week = data1.split(",")[0];
                                String day2 = data1.split(",")[1];
                                int end;
                                if (position - positionTag < 0) {
                                    end = Integer.parseInt(week.split("-")[1]);
                                } else {
                                    end = Integer.parseInt(day2.split("-")[1]);
                                }
                                if (adapter.getMonth() != end) {
                                    // The checks handle the year boundary first. For example,
                                    // adapter month 1 and end 12 mean December of the year before,
                                    // so the pager moves back one page. Month 12 with end 1 moves
                                    // forward one page.
                                    if (adapter.getMonth() == 1 && end == 12) {
                                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                                    } else if (adapter.getMonth() == 12 && end == 1) {
                                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                                    } else if (end > adapter.getMonth()) {
                                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                                    } else if (end < adapter.getMonth() || end == 12) {
                                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                                    }
                                }
                            }
                            // Recorded even when the sync is skipped, so the next swipe's
                            // direction is measured from this week.
                            positionTag = position;

                        }
                    }, 300);

                }
            }

        });

    }


    //更新相邻月内点击状态
    private void updateNearbyClickItem(CalendarAdapter.CalendarDay date) {

        // Both neighbours of the current month page drop their selection. Pages not in the cache
        // are skipped. The date argument is not read.
        if (mLruCache.get(mViewPager.getCurrentItem() - 1) != null) {
            CalendarAdapter adapter1 = mLruCache.get(mViewPager.getCurrentItem() - 1).getAdapter();
            if (adapter1 != null) {
                adapter1.notifyClearChoose();
            }
        }
        if (mLruCache.get(mViewPager.getCurrentItem() + 1) != null) {
            CalendarAdapter adapter2 = mLruCache.get(mViewPager.getCurrentItem() + 1).getAdapter();
            if (adapter2 != null) {
                adapter2.notifyClearChoose();
            }
        }
    }

    //更新相邻周点击状态
    private void updateWeekNearbyClickItem() {

        // Same as updateNearbyClickItem, but for the pages on either side of the current week
        // pager page.
        if (mWeekLruCache.get(mWeekFolderViewPager.getCurrentItem() - 1) != null) {
            CalendarAdapter adapter1 = mWeekLruCache.get(mWeekFolderViewPager.getCurrentItem() - 1).getAdapter();
            if (adapter1 != null) {
                adapter1.notifyClearChoose();
            }
        }
        if (mWeekLruCache.get(mWeekFolderViewPager.getCurrentItem() + 1) != null) {
            CalendarAdapter adapter2 = mWeekLruCache.get(mWeekFolderViewPager.getCurrentItem() + 1).getAdapter();
            if (adapter2 != null) {
                adapter2.notifyClearChoose();
            }
        }
    }


    /**
     * Shows the one given fragment in the content pager below the sticky header.
     */
    public void addFragment(Fragment fragment) {
        ViewPager vp_content = (ViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
        final Fragment[] mFragments = {fragment};
        vp_content.setAdapter(new FragmentStatePagerAdapter(context.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }

            @Override
            public int getCount() {
                return mFragments.length;
            }

            @Override
            public Parcelable saveState() {
                // Returning null means this adapter keeps no saved fragment state.
                return null;
            }
        });
        vp_content.setCurrentItem(0);
    }

    /**
     * Status 1 marks the folded, week-only state. The flag is shared with WeekFragment through its
     * static field, and 40 ms later the current week adapter recolours its weekdays to match.
     */
    @Override
    public void onFinish(final int status) {
        Logger.debug("onScroll", "onFinish " + status);

        WeekFragment.showWeek = (status == 1);
        this.isShowFolding = (status == 1);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mWeekFragment != null) {
                    if (mWeekFragment.getAdapter() != null) {
                        mWeekFragment.getAdapter().setWeekDayColor(status == 1);
                        mWeekFragment.getAdapter().notifyDataSetChanged();
                    }
                }
            }
        }, 40);
        if (mCalendarScrollListener != null) {
            mCalendarScrollListener.onFinish(status);
        }
    }

    @Override
    public void onScroll(int currentY, int direction) {
        Logger.debug("onScroll", "direction " + direction);
        int line = 0;
        if (adapter != null) {
            line = (adapter.getLine(CalendarAdapter.stickyDate) - 1);
        }
        if (currentY > mBinding.weekViewpager.getHeight() * line) {
            if (mBinding.weekViewpager.getVisibility() != VISIBLE)
                mBinding.weekViewpager.setVisibility(VISIBLE);
        } else {
            if (mBinding.weekViewpager.getVisibility() != INVISIBLE)
                mBinding.weekViewpager.setVisibility(INVISIBLE);
        }

        // Only the first upward scroll after each sticky date change places the week pager on that
        // date.
        if (direction == 1 && !isTag) {
            isTag = true;
            setFolderWeekPage(CalendarAdapter.stickyDate);
        }
        if (mCalendarScrollListener != null) {
            mCalendarScrollListener.onScroll(currentY, direction);
        }
    }


    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle built by onSaveInstanceState. Missing keys fall back to today's page,
        // year and month.
        Bundle bundle = (Bundle) state;
        Parcelable superState = bundle.getParcelable(SAVE_SUPER_DATA);
        restorePosition = bundle.getInt(SAVE_POSITION, CURRENT_PAGE);
        String today = CalendarDateUtil.getToday();
        restoreYear = bundle.getInt(SAVE_YEAR, Integer.parseInt(today.split("-")[0]));
        restoreMonth = bundle.getInt(SAVE_MONTH, Integer.parseInt(today.split("-")[1]));
        CalendarAdapter.clickMap = bundle.getString(SAVE_CLICK_ITEM, "");
        // The restored clicked date also becomes the sticky date.
        CalendarAdapter.stickyDate = CalendarAdapter.clickMap;
        super.onRestoreInstanceState(superState);
        Logger.debug("calendar save", "onRestoreInstanceState " + restorePosition);
        isRestoring = true;
        // After 16 ms the root is hidden and the pager jumps to a far page: the last page when
        // restorePosition is below 3, otherwise page 0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.getRoot().setVisibility(View.GONE);
                mViewPager.setCurrentItem(restorePosition < 3 ? MAX_PAGE - 1 : 0, false);//强制刷新
            }
        }, 16);
        // When the main queue goes idle, the pager returns to the saved page and the root is shown
        // again. Returning false removes this handler after one run.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                mViewPager.setCurrentItem(restorePosition, false);
                mBinding.getRoot().setVisibility(View.VISIBLE);
                return false;
            }
        });
    }

    @Nullable
    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(SAVE_SUPER_DATA, super.onSaveInstanceState());
        bundle.putInt(SAVE_POSITION, mViewPager.getCurrentItem());
        bundle.putString(SAVE_CLICK_ITEM, CalendarAdapter.clickMap);
        // Year and month are saved only if a month page has been bound. Restore otherwise falls
        // back to today's values.
        if (adapter != null) {
            bundle.putInt(SAVE_YEAR, adapter.getYear());
            bundle.putInt(SAVE_MONTH, adapter.getMonth());
        }
        Logger.debug("calendar save", "onSaveInstanceState " + mViewPager.getCurrentItem());
        return bundle;
    }

    public void setOnDateChooseListener(ICalenderView.OnDateCallback chooseListener) {
        mOnDateCallback = chooseListener;
    }

    public void setOnMonthChangeListener(ICalenderView.OnMonthChangeListener mChangeListener) {
        mMonthChangeListener = mChangeListener;
    }

    /**
     * 设置数据信息
     *
     * @param data
     */
    public void setPointList(List<String> data) {
        // Null or empty lists are ignored. Otherwise a month page must already be bound, because
        // adapter is read directly.
        if (data == null || data.isEmpty()) return;
        adapter.setPointList(data);
        final String format = CalendarAdapter.formatDate(adapter.getYear(), adapter.getMonth(), 1);
        // The points are cached for the week pages under the first day of the shown month, and
        // CalendarObservable pushes the same list to its observers.
        WeekFragment.lruCachePoints.put(format, data);
        CalendarObservable.getInstance().update(data);
    }


    /**
     * 跳转到指定年月的日历
     *
     * @param year
     * @param month
     */
    public void toDate(final int year, int month) {
        String today = CalendarDateUtil.getToday();
        int y = Integer.parseInt(today.split("-")[0]);
        int m = Integer.parseInt(today.split("-")[1]);
        // The offset is in months from today. For example, today in month 11 and a target of month
        // 1 next year give 1 - 11 + 12 = 2 pages ahead of CURRENT_PAGE.
        final int offset = month - m + (year - y) * 12;
        mViewPager.setCurrentItem(CURRENT_PAGE + offset, false);
    }


    /**
     * Returns both pagers to today and clears the neighbouring selections. After 80 ms it marks
     * today as clicked in the current month and week adapters and reports it as the chosen date.
     */
    public void toNowDate() {
        toNowPage();
        final String now = CalendarDateUtil.getToday();
        updateNearbyClickItem(new CalendarAdapter.CalendarDay(now));
        updateWeekNearbyClickItem();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.setClickMap(now);
                    adapter.notifyDataSetChanged();
                }
                if (mWeekFragment != null) {
                    if (mWeekFragment.getAdapter() != null) {
                        mWeekFragment.getAdapter().setClickMap(now);
                        mWeekFragment.getAdapter().notifyDataSetChanged();
                    }
                }
                onDateChoose(new CalendarAdapter.CalendarDay(now));
            }
        }, 80);
    }

    /***********************
     * 设置当前页 [展开/收缩]
     ***********************/
    public void toNowPage() {
        // Moves both pagers without animation. The week page is today's month page times five.
        mViewPager.setCurrentItem(CURRENT_PAGE, false);
        mWeekFolderViewPager.setCurrentItem(CURRENT_PAGE * 5, false);
    }


    ////////////////////////////////////////////////滚动///////////////////////////////////////////////////////////
    public void setOnCalendarScrollListener(ICalenderView.OnCalendarScrollListener chooseListener) {
        mCalendarScrollListener = chooseListener;
    }

    /**
     * Optional outside listener that receives every month pager event before this view rebinds the
     * page.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener;

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

}
