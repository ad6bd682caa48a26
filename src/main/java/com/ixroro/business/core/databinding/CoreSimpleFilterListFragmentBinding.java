/*
 * Declares the eleven typed view fields of the filter list fragment layout, plus static entry
 * points that inflate or bind that layout. The fields include two RecyclerViews, a
 * NestedScrollView, the OK and reset menu texts, and the lastPage and nextPage controls. Every
 * entry point ends in ViewDataBinding's bind or inflateInternal with the
 * core_simple_filter_list_fragment layout ID; those produce the concrete subclass, and the casts
 * narrow its type. Overloads without a component fetch DataBindingUtil's default component and
 * delegate to the deprecated Object-typed variants.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.business.core.R;

public abstract class CoreSimpleFilterListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final View divide;

  @NonNull
  public final TextView lastPage;

  @NonNull
  public final RelativeLayout lastPageLay;

  @NonNull
  public final NestedScrollView listDateScrollView;

  @NonNull
  public final TextView menuOk;

  @NonNull
  public final TextView menuReset;

  @NonNull
  public final TextView nextPage;

  @NonNull
  public final RelativeLayout nextPageLay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  public CoreSimpleFilterListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomBar, View divide, TextView lastPage,
      RelativeLayout lastPageLay, NestedScrollView listDateScrollView, TextView menuOk,
      TextView menuReset, TextView nextPage, RelativeLayout nextPageLay, RecyclerView recyclerView,
      RecyclerView recyclerView2) {
    // _localFieldCount tells the base class how many observable fields to track. The views arrive
    // already looked up and cast, in this parameter order, and each is stored once in a final
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.divide = divide;
    this.lastPage = lastPage;
    this.lastPageLay = lastPageLay;
    this.listDateScrollView = listDateScrollView;
    this.menuOk = menuOk;
    this.menuReset = menuReset;
    this.nextPage = nextPage;
    this.nextPageLay = nextPageLay;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CoreSimpleFilterListFragmentBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding for an existing view by layout ID; the cast relies on the view having
    // been inflated from core_simple_filter_list_fragment.
    return (CoreSimpleFilterListFragmentBinding)bind(bindingComponent, view, R.layout.core_simple_filter_list_fragment);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CoreSimpleFilterListFragmentBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // parent supplies layout parameters for the root and, when attachToParent is true, receives
    // it.
    return (CoreSimpleFilterListFragmentBinding)inflateInternal(inflater, R.layout.core_simple_filter_list_fragment, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CoreSimpleFilterListFragmentBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No parent and no attach, so the returned root is detached and the caller adds it to a
    // container.
    return CoreSimpleFilterListFragmentBinding.inflateWithParentAndComponent(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static CoreSimpleFilterListFragmentBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the component variant but with the default component from DataBindingUtil, which is
    // null when none has been set.
    return CoreSimpleFilterListFragmentBinding.inflateWithParentAndComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreSimpleFilterListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return CoreSimpleFilterListFragmentBinding.inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static CoreSimpleFilterListFragmentBinding bindView(@NonNull View view) {
    // Binds an existing view with the default component; see bindViewWithComponent for the layout
    // requirement.
    return CoreSimpleFilterListFragmentBinding.bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
