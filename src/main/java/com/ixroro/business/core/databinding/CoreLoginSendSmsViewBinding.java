/*
 * Defines the typed view holder for the core_login_send_sms_view layout, exposing its phone field
 * and countdown text view. Factories that take no component fetch DataBindingUtil's default one
 * and forward it to the deprecated overloads. Those overloads inflate or bind with this layout's
 * id, so a subclass can populate the two fields from the resulting view tree.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;
import com.ixroro.business.widget.HxFormEditText;

public abstract class CoreLoginSendSmsViewBinding extends ViewDataBinding {
  @NonNull
  public final HxFormEditText editPhone;

  @NonNull
  public final TextView timeCount;

  public CoreLoginSendSmsViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HxFormEditText editPhone, TextView timeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPhone = editPhone;
    this.timeCount = timeCount;
  }

  @NonNull
  public static CoreLoginSendSmsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreLoginSendSmsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns the view detached, so the caller must
    // add it to a container itself.
    return ViewDataBinding.<CoreLoginSendSmsViewBinding>inflateInternal(inflater, R.layout.core_login_send_sms_view, null, false, component);
  }

  @NonNull
  public static CoreLoginSendSmsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload suits adding the view under an existing container; attachToRoot decides
    // whether the inflater adds it at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreLoginSendSmsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreLoginSendSmsViewBinding>inflateInternal(inflater, R.layout.core_login_send_sms_view, root, attachToRoot, component);
  }

  public static CoreLoginSendSmsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreLoginSendSmsViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from core_login_send_sms_view, whose binding is
    // built as this type.
    return (CoreLoginSendSmsViewBinding)bind(component, view, R.layout.core_login_send_sms_view);
  }
}
