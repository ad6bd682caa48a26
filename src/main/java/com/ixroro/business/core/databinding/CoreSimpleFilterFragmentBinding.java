/*
 * Declares the abstract data-binding class for core_simple_filter_fragment. It holds public
 * references to the fragment's views, which a subclass passes in through the constructor, and
 * offers static inflate and bind helpers. The non-deprecated helpers supply
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that take a component. Those
 * overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.business.core.R;
import com.ixroro.business.views.SideBar;
import com.ixroro.business.widget.HxListSearchView;

public abstract class CoreSimpleFilterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final View divider;

  @NonNull
  public final HxListSearchView searchView;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observed fields, and each view
   * argument is stored in a field.
   */
  public CoreSimpleFilterFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottom, View divider, HxListSearchView editSearch,
      SideBar indexBar, LinearLayout menuLayout, TextView reset, TextView sure, RecyclerView type,
      RecyclerView types) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.divider = divider;
    this.searchView = editSearch;
    this.sideBar = indexBar;
    this.menuLayout = menuLayout;
    this.confirmText = reset;
    this.resetText = sure;
    this.recyclerView = type;
    this.secondRecyclerView = types;
  }

  @NonNull
  public static CoreSimpleFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreSimpleFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreSimpleFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Leaves inflation and the attach decision to inflateInternal with this layout id; component
    // may be null.
    return ViewDataBinding.<CoreSimpleFilterFragmentBinding>inflateInternal(inflater, R.layout.core_simple_filter_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CoreSimpleFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and no attaching.
    return ViewDataBinding.<CoreSimpleFilterFragmentBinding>inflateInternal(inflater, R.layout.core_simple_filter_fragment, null, false, component);
  }

  public static CoreSimpleFilterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreSimpleFilterFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind creates the binding for this layout id, and the result is cast to this
    // type.
    return (CoreSimpleFilterFragmentBinding)bind(component, view, R.layout.core_simple_filter_fragment);
  }
}
