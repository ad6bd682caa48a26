/*
 * Declares the typed view fields for the filter list item layout (divide, text, text2) and the
 * static entry points that inflate or bind that layout. Each entry point funnels into
 * ViewDataBinding's bind or inflateInternal with the core_simple_filter_item layout ID, and those
 * produce the concrete subclass instance; the casts here only narrow its type. The variants
 * without a component argument supply DataBindingUtil's default component and delegate to the
 * Object-typed component variants.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;

public abstract class CoreSimpleFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final View divide;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  public CoreSimpleFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divide, TextView text, TextView text2) {
    // The three view references arrive already found and cast by the subclass constructor, and
    // each is stored once in a final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.divide = divide;
    this.text = text;
    this.text2 = text2;
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CoreSimpleFilterItemBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view by layout ID; the cast relies on the view having come from
    // core_simple_filter_item.
    return (CoreSimpleFilterItemBinding)bind(bindingComponent, view, R.layout.core_simple_filter_item);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CoreSimpleFilterItemBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (CoreSimpleFilterItemBinding)inflateInternal(inflater, R.layout.core_simple_filter_item, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CoreSimpleFilterItemBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Passes no parent and no attach, so the caller must add the returned root to a container
    // itself.
    return CoreSimpleFilterItemBinding.inflateWithParentAndComponent(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static CoreSimpleFilterItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return CoreSimpleFilterItemBinding.inflateWithParentAndComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreSimpleFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return CoreSimpleFilterItemBinding.inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static CoreSimpleFilterItemBinding bindView(@NonNull View view) {
    return CoreSimpleFilterItemBinding.bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
