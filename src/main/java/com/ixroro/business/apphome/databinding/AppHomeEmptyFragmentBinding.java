/*
 * Gives typed access to the toolbar of the app_home_empty_fragment layout. Callers attach to an
 * existing view tree with bindView or build a new one with the inflate methods. Each variant
 * without a component argument passes the default component to the variant that takes one. That
 * variant hands this layout's id to the library's bind or inflateInternal and casts the result.
 */
package com.ixroro.business.apphome.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.apphome.R;
import com.ixroro.business.customtoolbar.CustomToolBar;

public abstract class AppHomeEmptyFragmentBinding extends ViewDataBinding {
  /**
   * Filled once by the constructor from the views the subclass found, and final, so it refers to
   * the same toolbar for the whole life of the binding.
   */
  @NonNull
  public final CustomToolBar toolBar;

  public AppHomeEmptyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
  }

  public static AppHomeEmptyFragmentBinding bindView(@NonNull final View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppHomeEmptyFragmentBinding bindViewWithComponent(@NonNull final View view,
      @Nullable final Object bindingComponent) {
    return (AppHomeEmptyFragmentBinding)bind(bindingComponent, view, R.layout.app_home_empty_fragment);
  }

  @NonNull
  public static AppHomeEmptyFragmentBinding inflateView(
      @NonNull final LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppHomeEmptyFragmentBinding inflateViewWithParent(
      @NonNull final LayoutInflater inflater, @Nullable final android.view.ViewGroup parent,
      boolean attachToParent) {
    // If a parent is given it supplies layout params for the new root, and attachToParent decides
    // whether the root is also added to it.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppHomeEmptyFragmentBinding inflateViewWithParentAndComponent(
      @NonNull final LayoutInflater inflater, @Nullable final android.view.ViewGroup parent,
      boolean attachToParent, @Nullable final Object bindingComponent) {
    return (AppHomeEmptyFragmentBinding)inflateInternal(inflater, R.layout.app_home_empty_fragment,parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AppHomeEmptyFragmentBinding inflateViewWithComponent(
      @NonNull final LayoutInflater inflater, @Nullable final Object bindingComponent) {
    // With a null parent and false, the new root is neither attached nor given a parent's layout
    // params, so the caller must add it somewhere.
    return (AppHomeEmptyFragmentBinding)inflateInternal(inflater, R.layout.app_home_empty_fragment, null, false, bindingComponent);
  }
}
