/*
 * Defines the typed view holder for the core_menu_datepick_view layout, which exposes a single
 * date picker field. Static factories without a component fetch DataBindingUtil's default
 * component and forward to deprecated overloads. Those overloads call inflateInternal or the base
 * bind with this layout's id, and a subclass assigns the picker from the view tree.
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

public abstract class CoreMenuDatepickViewBinding extends ViewDataBinding {
  @NonNull
  public final HxFormDatePicker dateSelect;

  public CoreMenuDatepickViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HxFormDatePicker dateSelect) {
    // The base class receives the component, root and local field count before the picker field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.dateSelect = dateSelect;
  }

  @NonNull
  public static CoreMenuDatepickViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreMenuDatepickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view comes back unattached.
    return ViewDataBinding.<CoreMenuDatepickViewBinding>inflateInternal(inflater, R.layout.core_menu_datepick_view, null, false, component);
  }

  @NonNull
  public static CoreMenuDatepickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this overload to inflate under a container; when attachToRoot is false, root only guides
    // the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreMenuDatepickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreMenuDatepickViewBinding>inflateInternal(inflater, R.layout.core_menu_datepick_view, root, attachToRoot, component);
  }

  public static CoreMenuDatepickViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreMenuDatepickViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from core_menu_datepick_view, whose binding is this
    // type.
    return (CoreMenuDatepickViewBinding)bind(component, view, R.layout.core_menu_datepick_view);
  }
}
