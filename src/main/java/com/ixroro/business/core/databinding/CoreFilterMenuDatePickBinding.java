/*
 * Wraps the core_filter_menu_date_pick layout in a typed data binding object that exposes its
 * HxFormDatePicker. Each static inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id. Each bind overload attaches to a view that is already inflated. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The data binding library chooses
 * and returns the concrete subclass.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;
import com.ixroro.business.widget.HxFormDatePicker;

public abstract class CoreFilterMenuDatePickBinding extends ViewDataBinding {
  @NonNull
  public final HxFormDatePicker datePicker;

  /**
   * Subclasses call this after finding the picker in the inflated tree. _localFieldCount is how
   * many observable fields the subclass tracks.
   */
  public CoreFilterMenuDatePickBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HxFormDatePicker datePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
  }

  @NonNull
  public static CoreFilterMenuDatePickBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which passes a null parent and attachToRoot false. The
    // returned root is therefore not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreFilterMenuDatePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreFilterMenuDatePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreFilterMenuDatePickBinding>inflateInternal(inflater, R.layout.core_filter_menu_date_pick, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CoreFilterMenuDatePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoreFilterMenuDatePickBinding>inflateInternal(inflater, R.layout.core_filter_menu_date_pick, null, false, component);
  }

  public static CoreFilterMenuDatePickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreFilterMenuDatePickBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from core_filter_menu_date_pick. The inherited bind
    // looks up the binding class from that layout id.
    return (CoreFilterMenuDatePickBinding)bind(component, view, R.layout.core_filter_menu_date_pick);
  }
}
