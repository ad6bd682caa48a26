/*
 * Declares the data-binding class for the widget_calendar_test layout, exposing its
 * CalendarStickyView and CustomToolBar as final fields. All of its static inflate and bind
 * overloads pass that layout id to ViewDataBinding. The overloads without a component argument
 * substitute DataBindingUtil.getDefaultComponent(), so callers never construct the implementation
 * directly.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.customtoolbar.CustomToolBar;
import com.ixroro.business.widget.R;
import com.ixroro.business.widget.calendar.CalendarStickyView;

public abstract class WidgetCalendarTestBinding extends ViewDataBinding {
  @NonNull
  public final CalendarStickyView calendarView;

  @NonNull
  public final CustomToolBar toolbar;

  /**
   * Called by the implementation subclass with views it has already found; nothing is looked up
   * here.
   */
  public WidgetCalendarTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarStickyView calendarView, CustomToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static WidgetCalendarTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetCalendarTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCalendarTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding the library creates for that
    // layout, attaching only when attachToRoot is true.
    return ViewDataBinding.<WidgetCalendarTestBinding>inflateInternal(inflater, R.layout.widget_calendar_test, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetCalendarTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetCalendarTestBinding>inflateInternal(inflater, R.layout.widget_calendar_test, null, false, component);
  }

  public static WidgetCalendarTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetCalendarTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from widget_calendar_test.
    return (WidgetCalendarTestBinding)bind(component, view, R.layout.widget_calendar_test);
  }
}
