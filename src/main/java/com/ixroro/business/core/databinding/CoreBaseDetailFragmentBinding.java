/*
 * Abstract data-binding holder for core_base_detail_fragment, exposing a button LinearLayout, a
 * content RelativeLayout and a RecyclerView, plus a bindable CoreBaseDetailVM variable. The
 * concrete subclass implements setVm and turns changes to the view model into view updates. The
 * static inflate overloads reach ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads wrap an existing view. Overloads without a component use DataBindingUtil's default
 * component.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.business.common.blist.CoreBaseDetailVM;
import com.ixroro.business.core.R;

public abstract class CoreBaseDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the view model last passed to setVm; it is read while bindings run and may be null.
   */
  @Bindable
  public CoreBaseDetailVM mVm;

  /**
   * The views are resolved by the subclass; _localFieldCount is the number of observable slots it
   * watches.
   */
  public CoreBaseDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnLayout, RelativeLayout contentLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Implemented by the subclass, which stores the value, registers for its changes and schedules a
   * rebind.
   */
  public abstract void setVm(@Nullable CoreBaseDetailVM vm);

  @Nullable
  public CoreBaseDetailVM getVm() {
    // Returns the stored field as it is, so the result is null until setVm has been called with a
    // value.
    return mVm;
  }

  @NonNull
  public static CoreBaseDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreBaseDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreBaseDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot values are passed through to layout inflation unchanged.
    return ViewDataBinding.<CoreBaseDetailFragmentBinding>inflateInternal(inflater, R.layout.core_base_detail_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CoreBaseDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoreBaseDetailFragmentBinding>inflateInternal(inflater, R.layout.core_base_detail_fragment, null, false, component);
  }

  /**
   * Uses the default component; the view must come from this layout for the cast in the other
   * overload to hold.
   */
  public static CoreBaseDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreBaseDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the layout id, and the result is cast to this type.
    return (CoreBaseDetailFragmentBinding)bind(component, view, R.layout.core_base_detail_fragment);
  }
}
