/*
 * Gives typed access to the FrameLayout of the app_launch_activity layout, which the subclass
 * takes from slot 0, the root of the inflated tree. An instance comes from bindView on an existing
 * view or from one of the inflate methods. Each method without a component argument passes the
 * default component to the one that takes it, and that method hands this layout's id to bind or
 * inflateInternal.
 */
package com.ixroro.business.apphome.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.apphome.R;

public abstract class AppLaunchActivityBinding extends ViewDataBinding {
  /**
   * Taken from slot 0, so this is the layout's root view itself rather than a child of it.
   */
  @NonNull
  public final android.widget.FrameLayout container;

  /**
   * Only stores the view; the local field count is passed through to the base class unchanged.
   */
  public AppLaunchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public static AppLaunchActivityBinding bindView(@NonNull final View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppLaunchActivityBinding bindViewWithComponent(@NonNull final View view,
      @Nullable final Object bindingComponent) {
    return (AppLaunchActivityBinding)bind(bindingComponent, view, R.layout.app_launch_activity);
  }

  @NonNull
  public static AppLaunchActivityBinding inflateView(
      @NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the returned FrameLayout is detached and must be attached or set
    // as content by the caller.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppLaunchActivityBinding inflateViewWithParent(
      @NonNull final LayoutInflater inflater, @Nullable final android.view.ViewGroup parent,
      boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppLaunchActivityBinding inflateViewWithParentAndComponent(
      @NonNull final LayoutInflater inflater, @Nullable final android.view.ViewGroup parent,
      boolean attachToParent, @Nullable final Object bindingComponent) {
    return (AppLaunchActivityBinding)inflateInternal(inflater, R.layout.app_launch_activity,parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AppLaunchActivityBinding inflateViewWithComponent(
      @NonNull final LayoutInflater inflater, @Nullable final Object bindingComponent) {
    return (AppLaunchActivityBinding)inflateInternal(inflater, R.layout.app_launch_activity, null, false, bindingComponent);
  }
}
