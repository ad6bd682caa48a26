/*
 * Abstract data-binding holder for core_base_list_fragment, exposing the root LinearLayout, a
 * SlideMenuLayout, a RecyclerView, a HxListSearchView and a BusiRefreshLayout, plus a bindable
 * CoreBaseFragmentListVM. A concrete subclass implements setVm and passes the resolved views to
 * the constructor. The static inflate overloads reach ViewDataBinding.inflateInternal with this
 * layout id, and the bind overloads wrap an existing view. Calls without a component argument use
 * DataBindingUtil's default component.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.business.common.blist.CoreBaseFragmentListVM;
import com.ixroro.business.core.R;
import com.ixroro.business.refreshlayout.BusiRefreshLayout;
import com.ixroro.business.views.SlideMenuLayout;
import com.ixroro.business.widget.HxListSearchView;

public abstract class CoreBaseListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SlideMenuLayout slideMenu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HxListSearchView searchView;

  @NonNull
  public final BusiRefreshLayout refreshLayout;

  /**
   * Holds the list view model last passed to setVm; it is null until one is set.
   */
  @Bindable
  public CoreBaseFragmentListVM mVm;

  /**
   * Each view arrives already resolved from the subclass; _localFieldCount is the number of
   * observable slots it watches.
   */
  public CoreBaseListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, SlideMenuLayout slideMenu, RecyclerView recyclerView,
      HxListSearchView searchView, BusiRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.slideMenu = slideMenu;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * The subclass stores the view model, watches it for changes and schedules the bindings to run
   * again.
   */
  public abstract void setVm(@Nullable CoreBaseFragmentListVM vm);

  @Nullable
  public CoreBaseFragmentListVM getVm() {
    // Plain read of the field; it does not wait for bindings that are still pending.
    return mVm;
  }

  @NonNull
  public static CoreBaseListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, so the result is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreBaseListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; root and attachToRoot are passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreBaseListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates core_base_list_fragment and returns the binding class registered
    // for that layout.
    return ViewDataBinding.<CoreBaseListFragmentBinding>inflateInternal(inflater, R.layout.core_base_list_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CoreBaseListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false: the view is created without a parent and without parent layout
    // params.
    return ViewDataBinding.<CoreBaseListFragmentBinding>inflateInternal(inflater, R.layout.core_base_list_fragment, null, false, component);
  }

  public static CoreBaseListFragmentBinding bind(@NonNull View view) {
    // The view must have been inflated from core_base_list_fragment for the cast in the delegate
    // to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreBaseListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding class by layout id; a view from a different layout gives a result
    // that fails this cast.
    return (CoreBaseListFragmentBinding)bind(component, view, R.layout.core_base_list_fragment);
  }
}
