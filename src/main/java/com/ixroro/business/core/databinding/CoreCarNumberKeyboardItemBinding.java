/*
 * Declares the three views of the core_car_number_keyboard_item layout and the static factories
 * that build a binding for it. Each overload without a component argument fills in
 * DataBindingUtil's default component and forwards. Every path therefore ends in inflateInternal
 * or the base bind with this layout, and a subclass supplies the binding logic.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;

public abstract class CoreCarNumberKeyboardItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView textView;

  /**
   * The view passed as text is stored in textView; the local field count goes unchanged to the
   * base class, which sizes its observer slots from it.
   */
  public CoreCarNumberKeyboardItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView img, RelativeLayout rootLayout, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.rootLayout = rootLayout;
    this.textView = text;
  }

  @NonNull
  public static CoreCarNumberKeyboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreCarNumberKeyboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreCarNumberKeyboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreCarNumberKeyboardItemBinding>inflateInternal(inflater, R.layout.core_car_number_keyboard_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CoreCarNumberKeyboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoreCarNumberKeyboardItemBinding>inflateInternal(inflater, R.layout.core_car_number_keyboard_item, null, false, component);
  }

  public static CoreCarNumberKeyboardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreCarNumberKeyboardItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning a binding made for this layout.
    return (CoreCarNumberKeyboardItemBinding)bind(component, view, R.layout.core_car_number_keyboard_item);
  }
}
