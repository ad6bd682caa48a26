/*
 * Defines the typed view holder for the core_login_sms_code_view layout, holding an input field
 * and a countdown text view. Each overload without a component fetches the default component and
 * delegates to its deprecated counterpart. The counterparts call inflateInternal or the base bind
 * with this layout's id and return the result as this type, for a subclass to fill.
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

public abstract class CoreLoginSmsCodeViewBinding extends ViewDataBinding {
  @NonNull
  public final HxFormEditText editSmsPhone;

  @NonNull
  public final TextView timeCount;

  public CoreLoginSmsCodeViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HxFormEditText editSmsPhone, TextView timeCount) {
    // The local field count passes straight to the base class, which sizes its tracking of
    // observed fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.editSmsPhone = editSmsPhone;
    this.timeCount = timeCount;
  }

  @NonNull
  public static CoreLoginSmsCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreLoginSmsCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag leave the inflated view unattached for the caller to
    // place.
    return ViewDataBinding.<CoreLoginSmsCodeViewBinding>inflateInternal(inflater, R.layout.core_login_sms_code_view, null, false, component);
  }

  @NonNull
  public static CoreLoginSmsCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on every call, not cached here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreLoginSmsCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreLoginSmsCodeViewBinding>inflateInternal(inflater, R.layout.core_login_sms_code_view, root, attachToRoot, component);
  }

  public static CoreLoginSmsCodeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreLoginSmsCodeViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast works only when the view came from core_login_sms_code_view, since the binding
    // built for that layout is this type.
    return (CoreLoginSmsCodeViewBinding)bind(component, view, R.layout.core_login_sms_code_view);
  }
}
