/*
 * Abstract data-binding base for a device management list item, exposing its root LinearLayout and
 * a bindable DeviceManagementItemModel. setDeviceManagementItem is abstract and left to a
 * subclass, while getDeviceManagementItem returns mDeviceManagementItem. The static inflate and
 * bind overloads resolve this layout's id through ViewDataBinding. They use DataBindingUtil's
 * default component unless a deprecated overload is given one explicitly.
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

import com.ixroro.business.core.R;
import com.ixroro.business.device.DeviceManagementItemModel;

public abstract class CoreDeviceManagementItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Null until a value is stored; the getter returns it as is.
   */
  @Bindable
  public DeviceManagementItemModel mDeviceManagementItem;

  public CoreDeviceManagementItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout) {
    // _localFieldCount is the number of observable slots the subclass tracks and is only passed
    // through here.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setDeviceManagementItem(
      @Nullable DeviceManagementItemModel DeviceManagementItem);

  @Nullable
  public DeviceManagementItemModel getDeviceManagementItem() {
    return mDeviceManagementItem;
  }

  @NonNull
  public static CoreDeviceManagementItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so binding adapters registered through DataBindingUtil apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreDeviceManagementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreDeviceManagementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    // attachToParent is forwarded to inflateInternal, which adds the root to container when it is
    // true.
    return ViewDataBinding.<CoreDeviceManagementItemBinding>inflateInternal(inflater, R.layout.core_device_management_item, container, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static CoreDeviceManagementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoreDeviceManagementItemBinding>inflateInternal(inflater, R.layout.core_device_management_item, null, false, component);
  }

  public static CoreDeviceManagementItemBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreDeviceManagementItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned for this layout id.
    return (CoreDeviceManagementItemBinding)bind(component, view, R.layout.core_device_management_item);
  }
}
