/*
 * Declares the data-binding class for the widget_calendar_sticky_view layout: six final fields
 * typed to that layout's pagers, week grid, sticky layout and tab, plus static inflate and bind
 * factories. Every factory ends in ViewDataBinding.inflateInternal or bind with the layout id, so
 * building the concrete binding is left to the data-binding library. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixroro.widget.GridViewNoSlide;
import com.ixroro.business.widget.R;
import com.ixroro.business.widget.calendar.CalendarViewPager;
import com.ixroro.business.widget.calendar.layout.CalendarStickyNavLayout;

public abstract class WidgetCalendarStickyViewBinding extends ViewDataBinding {
  @NonNull
  public final CalendarViewPager calendarViewpager;

  @NonNull
  public final GridViewNoSlide calendarWeek;

  @NonNull
  public final ViewPager idStickynavlayoutViewpager;

  @NonNull
  public final CalendarStickyNavLayout stickyLayout;

  @NonNull
  public final FrameLayout stickyTab;

  @NonNull
  public final CalendarViewPager weekViewpager;

  /**
   * Receives views the subclass has already resolved and only stores them; _localFieldCount goes
   * to the base class as the number of observable fields it tracks.
   */
  public WidgetCalendarStickyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarViewPager calendarViewpager, GridViewNoSlide calendarWeek,
      ViewPager idStickynavlayoutViewpager, CalendarStickyNavLayout stickyLayout,
      FrameLayout stickyTab, CalendarViewPager weekViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarViewpager = calendarViewpager;
    this.calendarWeek = calendarWeek;
    this.idStickynavlayoutViewpager = idStickynavlayoutViewpager;
    this.stickyLayout = stickyLayout;
    this.stickyTab = stickyTab;
    this.weekViewpager = weekViewpager;
  }

  @NonNull
  public static WidgetCalendarStickyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetCalendarStickyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCalendarStickyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding made for it, attaching
    // to root only when attachToRoot is true.
    return ViewDataBinding.<WidgetCalendarStickyViewBinding>inflateInternal(inflater, R.layout.widget_calendar_sticky_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetCalendarStickyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This matches the four-argument form with no parent, so the returned root gets no layout
    // parameters from a container and the caller must add it to one.
    return ViewDataBinding.<WidgetCalendarStickyViewBinding>inflateInternal(inflater, R.layout.widget_calendar_sticky_view, null, false, component);
  }

  public static WidgetCalendarStickyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetCalendarStickyViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the cast assumes view
    // was inflated from widget_calendar_sticky_view.
    return (WidgetCalendarStickyViewBinding)bind(component, view, R.layout.widget_calendar_sticky_view);
  }
}
