/*
 * Wraps the core_free_call_item layout in a typed data binding object with three fields. The
 * fields are a divider view, the root RelativeLayout exposed as rootLayout, and a TextView. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id. Each bind overload
 * wraps an inflated view of that layout. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;

public abstract class CoreFreeCallItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView textView;

  /**
   * Parameters are in the order divider, rootLayout, textView. rootLayout receives the layout's
   * own root view, not a child.
   */
  public CoreFreeCallItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RelativeLayout rootLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  @NonNull
  public static CoreFreeCallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, because the component overload passes a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreFreeCallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreFreeCallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreFreeCallItemBinding>inflateInternal(inflater, R.layout.core_free_call_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CoreFreeCallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoreFreeCallItemBinding>inflateInternal(inflater, R.layout.core_free_call_item, null, false, component);
  }

  public static CoreFreeCallItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreFreeCallItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views that came from core_free_call_item.
    return (CoreFreeCallItemBinding)bind(component, view, R.layout.core_free_call_item);
  }
}
