/*
 * Holds typed references to the nine views of the core_login_find_password_activity layout. These
 * are a toolbar, a container, three form fields, an SMS code view, two password fields and a save
 * text view. Static factories inflate the layout through ViewDataBinding.inflateInternal or bind
 * an existing tree through bind, both keyed by the same layout id. The concrete subclass they
 * return supplies the views through the constructor, which sets each final field once.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;
import com.ixroro.business.customtoolbar.CustomToolBar;
import com.ixroro.business.usercontrol.ui.views.EyesEditText;
import com.ixroro.business.usercontrol.ui.views.SmsCodeView;
import com.ixroro.business.widget.HxFormEditText;

public abstract class CoreLoginFindPasswordActivityBinding extends ViewDataBinding {
  @NonNull
  public final HxFormEditText entityCode;

  @NonNull
  public final EyesEditText confirmPassword;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final EyesEditText newPassword;

  @NonNull
  public final SmsCodeView phoneSmsInput;

  @NonNull
  public final HxFormEditText smsEdit;

  @NonNull
  public final HxFormEditText userName;

  @NonNull
  public final TextView toSave;

  @NonNull
  public final CustomToolBar toolBar;

  /**
   * Several parameter names differ from the fields they fill: codeEdit goes to entityCode,
   * smsCodeView to phoneSmsInput, and userNameEdit to userName. The new and confirm password
   * parameters go to newPassword and confirmPassword. Argument order must match the subclass's
   * casts exactly, since two EyesEditText and three HxFormEditText slots could be swapped without
   * a type error.
   */
  public CoreLoginFindPasswordActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HxFormEditText codeEdit, EyesEditText confirmPasswordEdit,
      LinearLayout editLayout, EyesEditText newPasswordEdit, SmsCodeView smsCodeView,
      HxFormEditText smsEdit, HxFormEditText userNameEdit, TextView toSave,
      CustomToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.entityCode = codeEdit;
    this.confirmPassword = confirmPasswordEdit;
    this.editLayout = editLayout;
    this.newPassword = newPasswordEdit;
    this.phoneSmsInput = smsCodeView;
    this.smsEdit = smsEdit;
    this.userName = userNameEdit;
    this.toSave = toSave;
    this.toolBar = toolBar;
  }

  @NonNull
  public static CoreLoginFindPasswordActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates detached, using the default component, with no parent view.
    return inflateViewDetached(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreLoginFindPasswordActivityBinding inflateViewAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
    // The boolean decides whether the inflated root is added to root or only takes its layout
    // params.
    return inflateViewWithComponent(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static CoreLoginFindPasswordActivityBinding bindView(@NonNull View view) {
    // Requires a root that came from this layout, since bind looks it up by this layout id.
    return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreLoginFindPasswordActivityBinding inflateViewDetached(
      @NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
    // A null parent and false attach mean the caller places the returned root into the hierarchy.
    return ViewDataBinding.<CoreLoginFindPasswordActivityBinding>inflateInternal(inflater, R.layout.core_login_find_password_activity, null, false, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static CoreLoginFindPasswordActivityBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<CoreLoginFindPasswordActivityBinding>inflateInternal(inflater, R.layout.core_login_find_password_activity, root, attachToParent, dataBindingComponent);
  }

  @Deprecated
  public static CoreLoginFindPasswordActivityBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The result is cast because bind returns the base binding type; it succeeds only when the
    // layout id resolves to this class's subclass.
    return (CoreLoginFindPasswordActivityBinding)bind(dataBindingComponent, view, R.layout.core_login_find_password_activity);
  }
}
