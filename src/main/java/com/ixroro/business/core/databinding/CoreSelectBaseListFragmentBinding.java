/*
 * Base binding for a selectable list screen: a root layout with a title, a search view with a
 * clear icon, and a refreshable RecyclerView with empty and hint texts. It also holds a slide menu
 * and a bottom bar with cancel and confirm texts. Besides the view fields it carries one bindable
 * variable, a SelectBaseListFragmentVM kept in mVm. Storing that variable is left to the abstract
 * setVm, while getVm returns whatever is currently held. The static factories inflate or bind
 * through ViewDataBinding using this layout's id, and the component-free overloads supply
 * DataBindingUtil's default component.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.business.common.selectlist.SelectBaseListFragmentVM;
import com.ixroro.business.core.R;
import com.ixroro.business.refreshlayout.BusiRefreshLayout;
import com.ixroro.business.views.SlideMenuLayout;
import com.ixroro.business.widget.HxListSearchView;

public abstract class CoreSelectBaseListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RelativeLayout panelLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BusiRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SlideMenuLayout slideMenu;

  @NonNull
  public final HxListSearchView searchView;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView titleText;

  @Bindable
  public SelectBaseListFragmentVM mVm;

  /**
   * The view parameters follow a different order from the field declarations. For example,
   * panelLayout is the second view argument but is declared after listContainer. A direct caller
   * must match this list exactly, because views of the same type can be swapped without a compile
   * error.
   */
  public CoreSelectBaseListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomLayout, RelativeLayout panelLayout,
      TextView cancelText, TextView confirmText, TextView emptyText, TextView hintText,
      TextView titleText, SlideMenuLayout slideMenu, LinearLayout listContainer,
      RecyclerView recyclerView, HxListSearchView searchView, ImageView clearIcon,
      RelativeLayout rootLayout, BusiRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.emptyText = emptyText;
    this.hintText = hintText;
    this.listContainer = listContainer;
    this.panelLayout = panelLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.slideMenu = slideMenu;
    this.searchView = searchView;
    this.clearIcon = clearIcon;
    this.titleText = titleText;
  }

  /**
   * Abstract so that storing the model, and anything that must follow it, is defined by the
   * concrete binding.
   */
  public abstract void setVm(@Nullable SelectBaseListFragmentVM vm);

  @Nullable
  public SelectBaseListFragmentVM getVm() {
    return mVm;
  }

  @NonNull
  public static CoreSelectBaseListFragmentBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and otherwise behaves like the explicit-component overload.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreSelectBaseListFragmentBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates core_select_base_list_fragment and returns the binding the library creates for it.
    // The result is attached to root only when attachToRoot is true.
    return ViewDataBinding.<CoreSelectBaseListFragmentBinding>inflateInternal(inflater, R.layout.core_select_base_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CoreSelectBaseListFragmentBinding inflateView(@NonNull LayoutInflater inflater) {
    // Without a parent, the root view is created detached and receives no container layout params.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreSelectBaseListFragmentBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument variant with root null and attachToRoot false.
    return ViewDataBinding.<CoreSelectBaseListFragmentBinding>inflateInternal(inflater, R.layout.core_select_base_list_fragment, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from this layout, because the binding is resolved
   * from the layout id.
   */
  public static CoreSelectBaseListFragmentBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreSelectBaseListFragmentBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind creating the binding type tied to core_select_base_list_fragment.
    return (CoreSelectBaseListFragmentBinding)bind(component, view, R.layout.core_select_base_list_fragment);
  }
}
