/*
 * Abstract data-binding base for the choose fragment layout, exposing a back label, a list and a
 * title as fields set once in the constructor. Its static inflate and bind overloads all go
 * through ViewDataBinding with this layout's resource id. The non-deprecated overloads supply
 * DataBindingUtil's default component. CoreChooseFragmentBindingImpl fills the fields and
 * implements the rebinding hooks.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;

public abstract class CoreChooseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView backView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView titleView;

  /**
   * _localFieldCount is the number of observable model slots the subclass tracks and is passed
   * straight to the base class; CoreChooseFragmentBindingImpl passes 0.
   */
  public CoreChooseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backView, ListView listView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.listView = listView;
    this.titleView = titleView;
  }

  @NonNull
  public static CoreChooseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so binding adapters registered through DataBindingUtil apply to
    // this inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreChooseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreChooseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for it; attachToParent is
    // forwarded rather than handled here.
    return ViewDataBinding.<CoreChooseFragmentBinding>inflateInternal(inflater, R.layout.core_choose_fragment, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static CoreChooseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoreChooseFragmentBinding>inflateInternal(inflater, R.layout.core_choose_fragment, null, false, component);
  }

  public static CoreChooseFragmentBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreChooseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Used on a view already inflated from this layout; the cast narrows the general
    // ViewDataBinding result.
    return (CoreChooseFragmentBinding)bind(component, view, R.layout.core_choose_fragment);
  }
}
