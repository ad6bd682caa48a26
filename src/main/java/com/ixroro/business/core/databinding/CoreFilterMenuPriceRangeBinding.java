/*
 * Wraps the core_filter_menu_price_range layout in a typed data binding object that exposes a
 * title TextView and two HxFormEditText fields, start and end. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Each bind overload wraps an inflated view
 * of that layout. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;
import com.ixroro.business.widget.HxFormEditText;

public abstract class CoreFilterMenuPriceRangeBinding extends ViewDataBinding {
  @NonNull
  public final HxFormEditText endEdit;

  @NonNull
  public final HxFormEditText startEdit;

  @NonNull
  public final TextView titleView;

  /**
   * Parameters come in the order endEdit, startEdit, titleView, and the subclass must pass views
   * in that same order. Swapping the two edit texts would compile, because both are
   * HxFormEditText, but the fields would be bound to the wrong views.
   */
  public CoreFilterMenuPriceRangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HxFormEditText endEdit, HxFormEditText startEdit, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endEdit = endEdit;
    this.startEdit = startEdit;
    this.titleView = titleView;
  }

  @NonNull
  public static CoreFilterMenuPriceRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // The component overload supplies a null parent and attachToRoot false, so the root is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreFilterMenuPriceRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, inflateInternal adds the inflated layout to root. When it is
    // false, root may still be used for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreFilterMenuPriceRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreFilterMenuPriceRangeBinding>inflateInternal(inflater, R.layout.core_filter_menu_price_range, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CoreFilterMenuPriceRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoreFilterMenuPriceRangeBinding>inflateInternal(inflater, R.layout.core_filter_menu_price_range, null, false, component);
  }

  public static CoreFilterMenuPriceRangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreFilterMenuPriceRangeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for views that came from core_filter_menu_price_range.
    return (CoreFilterMenuPriceRangeBinding)bind(component, view, R.layout.core_filter_menu_price_range);
  }
}
