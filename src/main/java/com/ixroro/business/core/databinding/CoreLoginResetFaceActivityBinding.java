/*
 * Defines the typed view holder for the core_login_reset_face_activity layout. Seven final fields
 * hold the form views, and static factories either inflate that layout or wrap a view already
 * inflated from it. Each factory without a component argument fetches DataBindingUtil's default
 * component and passes it to the deprecated overload. That way every inflate path ends in
 * inflateInternal, and every bind path ends in the base bind, with the same layout id. A subclass
 * supplies the views; this type only stores them.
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
import com.ixroro.business.usercontrol.ui.views.SmsCodeView;
import com.ixroro.business.widget.HxFormEditText;

public abstract class CoreLoginResetFaceActivityBinding extends ViewDataBinding {
  @NonNull
  public final HxFormEditText entityCode;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final SmsCodeView phoneSmsInput;

  @NonNull
  public final HxFormEditText editSms;

  @NonNull
  public final HxFormEditText erpUid;

  @NonNull
  public final TextView toSave;

  @NonNull
  public final CustomToolBar toolBar;

  public CoreLoginResetFaceActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HxFormEditText editCode, LinearLayout editLayout,
      SmsCodeView editPhone, HxFormEditText editSms, HxFormEditText editUserName, TextView toSave,
      CustomToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Field and parameter names differ here: entityCode takes editCode, phoneSmsInput takes
    // editPhone and erpUid takes editUserName. The subclass fills these from the slots of
    // edit_code, edit_phone and edit_user_name.
    this.entityCode = editCode;
    this.editLayout = editLayout;
    this.phoneSmsInput = editPhone;
    this.editSms = editSms;
    this.erpUid = editUserName;
    this.toSave = toSave;
    this.toolBar = toolBar;
  }

  @NonNull
  public static CoreLoginResetFaceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreLoginResetFaceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root detached, with its layout
    // parameters not resolved against any parent.
    return ViewDataBinding.<CoreLoginResetFaceActivityBinding>inflateInternal(inflater, R.layout.core_login_reset_face_activity, null, false, component);
  }

  @NonNull
  public static CoreLoginResetFaceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreLoginResetFaceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the root must be non-null for the inflater to attach the inflated
    // view to it.
    return ViewDataBinding.<CoreLoginResetFaceActivityBinding>inflateInternal(inflater, R.layout.core_login_reset_face_activity, root, attachToRoot, component);
  }

  public static CoreLoginResetFaceActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreLoginResetFaceActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding built for this layout id being an instance of this type; a
    // view from another layout would not satisfy that.
    return (CoreLoginResetFaceActivityBinding)bind(component, view, R.layout.core_login_reset_face_activity);
  }
}
