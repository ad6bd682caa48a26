/*
 * Exposes the five views of the widget_time_shaft_item layout as typed fields of an abstract
 * ViewDataBinding, and offers static bind and inflate entry points for it. The single-argument
 * overloads fetch DataBindingUtil's default component and forward to the overloads that take a
 * component. Those call the base class's bind or inflateInternal with this layout id and cast the
 * result. Callers therefore get back a concrete subclass that the data binding library picks for
 * this layout, with the view fields already set.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.widget.R;

public abstract class WidgetTimeShaftItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout mHxTimeShaftView;

  @NonNull
  public final TextView shaftDate;

  @NonNull
  public final ImageView shaftIcon;

  @NonNull
  public final View shaftLine;

  @NonNull
  public final TextView shaftTime;

  public WidgetTimeShaftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout mHxTimeShaftView, TextView shaftDate, ImageView shaftIcon, View shaftLine,
      TextView shaftTime) {
    // The base constructor receives the root view and the count of observed local fields before
    // the view references are stored; each field is final and set only once, here.
    super(_bindingComponent, _root, _localFieldCount);
    this.mHxTimeShaftView = mHxTimeShaftView;
    this.shaftDate = shaftDate;
    this.shaftIcon = shaftIcon;
    this.shaftLine = shaftLine;
    this.shaftTime = shaftTime;
  }

  public static WidgetTimeShaftItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetTimeShaftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetTimeShaftItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from widget_time_shaft_item, because the base
    // bind resolves the binding class from that layout id.
    return (WidgetTimeShaftItemBinding)bind(component, view, R.layout.widget_time_shaft_item);
  }

  @Deprecated
  @NonNull
  public static WidgetTimeShaftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WidgetTimeShaftItemBinding)inflateInternal(inflater, R.layout.widget_time_shaft_item, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetTimeShaftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetTimeShaftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the inflated root gets no parent layout params and is not attached
    // anywhere.
    return (WidgetTimeShaftItemBinding)inflateInternal(inflater, R.layout.widget_time_shaft_item, null, false, component);
  }
}
