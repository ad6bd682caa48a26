/*
 * Abstract data-binding holder for the base_single_list_activity layout, exposing its
 * CustomToolBar and the FrameLayout field fragmentContainer as final fields. The inflate overloads
 * all reach ViewDataBinding.inflateInternal with this layout id, and the bind overloads wrap a
 * view that is already inflated. Any overload without a component argument passes
 * DataBindingUtil's default component. A concrete subclass supplies the resolved views through the
 * constructor.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;
import com.ixroro.business.customtoolbar.CustomToolBar;

public abstract class BaseSingleListActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final CustomToolBar toolBar;

  /**
   * Receives views the subclass has already resolved; _localFieldCount is the number of observable
   * slots the subclass tracks, which is zero for this layout.
   */
  public BaseSingleListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, CustomToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolBar = toolBar;
  }

  @NonNull
  public static BaseSingleListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload, so the result is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseSingleListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseSingleListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the matching binding; root and attachToRoot
    // behave as in LayoutInflater.inflate.
    return ViewDataBinding.<BaseSingleListActivityBinding>inflateInternal(inflater, R.layout.base_single_list_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BaseSingleListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the inflated view has no parent and no parent layout params.
    return ViewDataBinding.<BaseSingleListActivityBinding>inflateInternal(inflater, R.layout.base_single_list_activity, null, false, component);
  }

  public static BaseSingleListActivityBinding bind(@NonNull View view) {
    // Delegates with the default component, so callers need not pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseSingleListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for
    // base_single_list_activity.
    return (BaseSingleListActivityBinding)bind(component, view, R.layout.base_single_list_activity);
  }
}
