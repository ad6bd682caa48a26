/*
 * Gives typed access to the core_check_sms_activity layout: three HxFormEditText fields, the
 * SmsCodeView, and the notice and save TextViews. It declares no bindable variable, so it acts
 * only as a holder for these views. Every inflate and bind factory passes this layout id to
 * ViewDataBinding, which creates the concrete subclass.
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
import com.ixroro.business.usercontrol.ui.views.SmsCodeView;
import com.ixroro.business.widget.HxFormEditText;

public abstract class CoreCheckSmsActivityBinding extends ViewDataBinding {
  @NonNull
  public final HxFormEditText codeEdit;

  @NonNull
  public final SmsCodeView smsCodeView;

  @NonNull
  public final HxFormEditText phoneEdit;

  @NonNull
  public final HxFormEditText userNameEdit;

  @NonNull
  public final TextView notifyView;

  @NonNull
  public final TextView saveView;

  /**
   * Each view arrives already resolved from the inflated layout. The subclass passes 0 for
   * _localFieldCount because nothing is observed.
   */
  public CoreCheckSmsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HxFormEditText codeEdit, SmsCodeView smsCodeView, HxFormEditText phoneEdit,
      HxFormEditText userNameEdit, TextView notifyView, TextView saveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEdit = codeEdit;
    this.smsCodeView = smsCodeView;
    this.phoneEdit = phoneEdit;
    this.userNameEdit = userNameEdit;
    this.notifyView = notifyView;
    this.saveView = saveView;
  }

  @NonNull
  public static CoreCheckSmsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set on DataBindingUtil and inflates without a parent, so the root
    // gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreCheckSmsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreCheckSmsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads reach this call with the same layout id. root and attachToRoot behave
    // as they do in LayoutInflater.
    return ViewDataBinding.<CoreCheckSmsActivityBinding>inflateInternal(inflater, R.layout.core_check_sms_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CoreCheckSmsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoreCheckSmsActivityBinding>inflateInternal(inflater, R.layout.core_check_sms_activity, null, false, component);
  }

  public static CoreCheckSmsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreCheckSmsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built, so the view passed in should be the root of
    // core_check_sms_activity.
    return (CoreCheckSmsActivityBinding)bind(component, view, R.layout.core_check_sms_activity);
  }
}
