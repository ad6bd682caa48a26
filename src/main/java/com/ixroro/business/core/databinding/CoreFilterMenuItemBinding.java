/*
 * Wraps the core_filter_menu_item layout in a typed data binding object that exposes its
 * HxFormEditText. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * id. Each bind overload attaches to an inflated view of that layout. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The data binding library supplies
 * the concrete subclass.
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
import com.ixroro.business.widget.HxFormEditText;

public abstract class CoreFilterMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final HxFormEditText editText;

  /**
   * The implementation subclass calls this after finding the edit text in the inflated tree.
   * _localFieldCount is the number of observable fields that subclass watches.
   */
  public CoreFilterMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HxFormEditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }

  @NonNull
  public static CoreFilterMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, through the component overload, so the root is
    // left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreFilterMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreFilterMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreFilterMenuItemBinding>inflateInternal(inflater, R.layout.core_filter_menu_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CoreFilterMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoreFilterMenuItemBinding>inflateInternal(inflater, R.layout.core_filter_menu_item, null, false, component);
  }

  public static CoreFilterMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreFilterMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views that came from core_filter_menu_item. Any other view does not
    // produce this binding type.
    return (CoreFilterMenuItemBinding)bind(component, view, R.layout.core_filter_menu_item);
  }
}
