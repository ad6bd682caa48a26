/*
 * Gives typed access to the core_change_company_activity layout: the list, refresh, search and
 * toolbar views are final fields, and the bound ChangeCompanyViewModel is held alongside them.
 * Callers get an instance from an inflate or bind factory, and each factory passes this layout id
 * on to ViewDataBinding. They then hand over a view model through setViewModel, and the concrete
 * subclass implements that method to schedule the rebind.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.business.core.R;
import com.ixroro.business.customtoolbar.CustomToolBar;
import com.ixroro.business.refreshlayout.BusiRefreshLayout;
import com.ixroro.business.usercontrol.ui.companychange.ChangeCompanyActivity;
import com.ixroro.business.widget.HxListSearchView;

public abstract class CoreChangeCompanyActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BusiRefreshLayout refreshLayout;

  @NonNull
  public final HxListSearchView searchView;

  @NonNull
  public final CustomToolBar toolBar;

  /**
   * getViewModel reads this field. The subclass's setViewModel assigns it and also marks the
   * binding dirty, so writing the field directly skips that marking and the views are not
   * refreshed.
   */
  @Bindable
  public ChangeCompanyActivity.ChangeCompanyViewModel viewModel;

  /**
   * The subclass resolves the four views from the mapped layout and passes them in.
   * _localFieldCount is how many observable values that subclass tracks.
   */
  public CoreChangeCompanyActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, BusiRefreshLayout refreshLayout,
      HxListSearchView searchView, CustomToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchView = searchView;
    this.toolBar = toolBar;
  }

  public abstract void setViewModel(@Nullable ChangeCompanyActivity.ChangeCompanyViewModel viewModel);

  @Nullable
  public ChangeCompanyActivity.ChangeCompanyViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static CoreChangeCompanyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set on DataBindingUtil. It inflates without a parent, so the root
    // gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreChangeCompanyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreChangeCompanyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. inflateInternal inflates this layout id and returns the
    // binding built for it.
    return ViewDataBinding.<CoreChangeCompanyActivityBinding>inflateInternal(inflater, R.layout.core_change_company_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CoreChangeCompanyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoreChangeCompanyActivityBinding>inflateInternal(inflater, R.layout.core_change_company_activity, null, false, component);
  }

  public static CoreChangeCompanyActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreChangeCompanyActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here chooses which binding is built, so the view given should be the
    // root of core_change_company_activity.
    return (CoreChangeCompanyActivityBinding)bind(component, view, R.layout.core_change_company_activity);
  }
}
