/*
 * Abstract data-binding base for an edit dialog layout. It holds an activate label, a bottom bar,
 * cancel and confirm labels and a form edit text, plus a bindable DeviceNameModel variable.
 * CoreCommonEditDialogFragmentBindingImpl implements setDeviceNameModel to store the model and
 * schedule a rebind; getDeviceNameModel returns whatever was last stored. The static inflate and
 * bind overloads resolve this layout's id through ViewDataBinding, using DataBindingUtil's default
 * component unless a deprecated overload is given one.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;
import com.ixroro.business.device.ChangeDeviceNameDialog;
import com.ixroro.business.widget.HxFormEditText;

public abstract class CoreCommonEditDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView activateView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final HxFormEditText editText;

  /**
   * Written through setDeviceNameModel, then read both during binding and by the edit text's
   * change listener; it is null until a model is set.
   */
  @Bindable
  public ChangeDeviceNameDialog.DeviceNameModel mDeviceNameModel;

  public CoreCommonEditDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activateView, LinearLayout bottomLayout, TextView cancelView,
      TextView confirmView, HxFormEditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activateView = activateView;
    this.bottomLayout = bottomLayout;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.editText = editText;
  }

  /**
   * An implementation needs to store the model and request a rebind so the edit text shows the
   * model's content.
   */
  public abstract void setDeviceNameModel(
      @Nullable ChangeDeviceNameDialog.DeviceNameModel DeviceNameModel);

  @Nullable
  public ChangeDeviceNameDialog.DeviceNameModel getDeviceNameModel() {
    // Returns the field as is; null until a model has been set.
    return mDeviceNameModel;
  }

  @NonNull
  public static CoreCommonEditDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreCommonEditDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreCommonEditDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    // Same as the three-argument overload but with an explicit component; attachToParent is
    // forwarded to inflateInternal.
    return ViewDataBinding.<CoreCommonEditDialogFragmentBinding>inflateInternal(inflater, R.layout.core_common_edit_dialog_fragment, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static CoreCommonEditDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a container, so the root is not attached and its layout params are not
    // resolved against a parent.
    return ViewDataBinding.<CoreCommonEditDialogFragmentBinding>inflateInternal(inflater, R.layout.core_common_edit_dialog_fragment, null, false, component);
  }

  public static CoreCommonEditDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreCommonEditDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Used on a view already inflated from this layout; the cast narrows the ViewDataBinding
    // returned by the base bind.
    return (CoreCommonEditDialogFragmentBinding)bind(component, view, R.layout.core_common_edit_dialog_fragment);
  }
}
