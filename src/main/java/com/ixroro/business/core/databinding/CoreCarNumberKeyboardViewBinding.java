/*
 * Declares the six views of the core_car_number_keyboard_view layout and static factories that
 * inflate or bind that layout. Overloads without a component use DataBindingUtil's default
 * component. Every path ends in inflateInternal or the base bind with this layout. The fields are
 * assigned once in the constructor, and a subclass supplies the binding logic.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.business.core.R;

public abstract class CoreCarNumberKeyboardViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chooseNumLay;

  @NonNull
  public final RecyclerView cityKeyboard;

  @NonNull
  public final RelativeLayout keyboardLayout;

  @NonNull
  public final LinearLayout letterKeyboard;

  @NonNull
  public final RelativeLayout letterKeyboardLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Parameters follow the alphabetical order of the field names, so a subclass must pass the views
   * in exactly this sequence; each is stored in the field of the same name.
   */
  public CoreCarNumberKeyboardViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout chooseNumLay, RecyclerView cityKeyboard,
      RelativeLayout keyboardLayout, LinearLayout letterKeyboard,
      RelativeLayout letterKeyboardLayout, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseNumLay = chooseNumLay;
    this.cityKeyboard = cityKeyboard;
    this.keyboardLayout = keyboardLayout;
    this.letterKeyboard = letterKeyboard;
    this.letterKeyboardLayout = letterKeyboardLayout;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static CoreCarNumberKeyboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this behaves like the deprecated four-argument overload
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreCarNumberKeyboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreCarNumberKeyboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreCarNumberKeyboardViewBinding>inflateInternal(inflater, R.layout.core_car_number_keyboard_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CoreCarNumberKeyboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving the caller to add the root view.
    return ViewDataBinding.<CoreCarNumberKeyboardViewBinding>inflateInternal(inflater, R.layout.core_car_number_keyboard_view, null, false, component);
  }

  public static CoreCarNumberKeyboardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreCarNumberKeyboardViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind producing a binding made for this layout.
    return (CoreCarNumberKeyboardViewBinding)bind(component, view, R.layout.core_car_number_keyboard_view);
  }
}
