/*
 * Abstract data binding for the core_login_change_password_activity layout. It exposes three
 * EyesEditText password fields, two LinearLayout containers, save and back labels and a toolbar.
 * The constructor stores the views a subclass hands in, and every field is final. inflate and bind
 * route to ViewDataBinding with either the default component or a given one, and cast the result
 * back to this type.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;
import com.ixroro.business.customtoolbar.CustomToolBar;
import com.ixroro.business.usercontrol.ui.views.EyesEditText;

public abstract class CoreLoginChangePasswordActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final EyesEditText confirmPassword;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final EyesEditText newPassword;

  @NonNull
  public final EyesEditText oldPassword;

  @NonNull
  public final LinearLayout successLay;

  @NonNull
  public final TextView toSave;

  @NonNull
  public final CustomToolBar toolBar;

  /**
   * Parameter names differ from field names: editOldPswd, editNewPswd and editConfirmPswd fill
   * oldPassword, newPassword and confirmPassword. Binding is positional, so a subclass must pass
   * the confirm field second, the new one fourth and the old one fifth.
   */
  public CoreLoginChangePasswordActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView back, EyesEditText editConfirmPswd, LinearLayout editLayout,
      EyesEditText editNewPswd, EyesEditText editOldPswd, LinearLayout successLay, TextView toSave,
      CustomToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.confirmPassword = editConfirmPswd;
    this.editLayout = editLayout;
    this.newPassword = editNewPswd;
    this.oldPassword = editOldPswd;
    this.successLay = successLay;
    this.toSave = toSave;
    this.toolBar = toolBar;
  }

  @NonNull
  public static CoreLoginChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's current default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreLoginChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates unattached, and the cast relies on ViewDataBinding returning the binding registered
    // for core_login_change_password_activity.
    return (CoreLoginChangePasswordActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.core_login_change_password_activity, null, false, bindingComponent);
  }

  @NonNull
  public static CoreLoginChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller choose the parent and whether the view is added to it, while still using the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreLoginChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // root supplies the parent for inflation, and attachToRoot decides whether the inflated view
    // is also added to it.
    return (CoreLoginChangePasswordActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.core_login_change_password_activity, root, attachToRoot, bindingComponent);
  }

  public static CoreLoginChangePasswordActivityBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreLoginChangePasswordActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from core_login_change_password_activity, because the layout id selects
    // which binding ViewDataBinding builds.
    return (CoreLoginChangePasswordActivityBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.core_login_change_password_activity);
  }
}
