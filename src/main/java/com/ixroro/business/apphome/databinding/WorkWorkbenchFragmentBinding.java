/*
 * Gives typed access to the work_workbench_fragment layout, holding its swipe-to-refresh container
 * and its list as final fields. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and the shorter overloads supply DataBindingUtil's default component. bind
 * instead attaches to a view that is already inflated from the same layout. Callers get an
 * instance only through these static factories and then read refreshLayout and recyclerView
 * directly.
 */
package com.ixroro.business.apphome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixroro.business.apphome.R;

public abstract class WorkWorkbenchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Receives the two views already found by the subclass; _localFieldCount is the number of
   * observable fields the parent tracks, and the subclass passes 0.
   */
  public WorkWorkbenchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static WorkWorkbenchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; when attachToRoot is true
    // the inflated view is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkWorkbenchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WorkWorkbenchFragmentBinding>inflateInternal(inflater, R.layout.work_workbench_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WorkWorkbenchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkWorkbenchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no container layout params are applied to
    // the root.
    return ViewDataBinding.<WorkWorkbenchFragmentBinding>inflateInternal(inflater, R.layout.work_workbench_fragment, null, false, component);
  }

  public static WorkWorkbenchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkWorkbenchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a work_workbench_fragment
    // layout.
    return (WorkWorkbenchFragmentBinding)bind(component, view, R.layout.work_workbench_fragment);
  }
}
