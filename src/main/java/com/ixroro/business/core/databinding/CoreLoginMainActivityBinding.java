/*
 * Exposes typed references to the eighteen views of the core_login_main_activity layout. These
 * include username and password fields, a login button, a two-option radio group, privacy checkbox
 * and text, logos, a tag row, and a version text. Static factories either inflate that layout with
 * ViewDataBinding.inflateInternal or bind an existing tree with bind, both using the same layout
 * id. The concrete subclass they produce fills every final field once through the constructor.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;
import com.ixroro.business.views.ClearEditText;

public abstract class CoreLoginMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox PrivacyAgreementsCheckbox;

  @NonNull
  public final TextView PrivacyAgreementsText;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final LinearLayout coreLoginLayInput;

  @NonNull
  public final ClearEditText passwordEdit;

  @NonNull
  public final ClearEditText usernameEdit;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final RelativeLayout layoutTag;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final RelativeLayout loginLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView mFindPassword;

  @NonNull
  public final RadioGroup mRadioGroup;

  @NonNull
  public final RadioButton outerRadioView;

  @NonNull
  public final RadioButton supplierRadioView;

  @NonNull
  public final TextView tagNameText;

  /**
   * Typed as plain View, so whatever view class has this id in the layout can be stored here.
   */
  @NonNull
  public final View uniqueIdentifier;

  @NonNull
  public final TextView versionInfo;

  /**
   * Three parameters fill fields with different names: corePsEdit goes to passwordEdit,
   * coreUsernameEdit to usernameEdit, and tagNameView to tagNameText. Order matters beyond types,
   * because the two ClearEditText, three ImageView, two RelativeLayout and two RadioButton
   * parameters can be swapped without any compile error. _localFieldCount is zero from the
   * subclass, since no observable fields exist.
   */
  public CoreLoginMainActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox PrivacyAgreementsCheckbox, TextView PrivacyAgreementsText,
      ImageView backgroundImage, LinearLayout coreLoginLayInput, ClearEditText corePsEdit,
      ClearEditText coreUsernameEdit, ImageView imageLogo, RelativeLayout layoutTag,
      Button loginBtn, RelativeLayout loginLayout, ImageView logo, TextView mFindPassword,
      RadioGroup mRadioGroup, RadioButton outerRadioView, RadioButton supplierRadioView,
      TextView tagNameView, View uniqueIdentifier, TextView versionInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.PrivacyAgreementsCheckbox = PrivacyAgreementsCheckbox;
    this.PrivacyAgreementsText = PrivacyAgreementsText;
    this.backgroundImage = backgroundImage;
    this.coreLoginLayInput = coreLoginLayInput;
    this.passwordEdit = corePsEdit;
    this.usernameEdit = coreUsernameEdit;
    this.imageLogo = imageLogo;
    this.layoutTag = layoutTag;
    this.loginBtn = loginBtn;
    this.loginLayout = loginLayout;
    this.logo = logo;
    this.mFindPassword = mFindPassword;
    this.mRadioGroup = mRadioGroup;
    this.outerRadioView = outerRadioView;
    this.supplierRadioView = supplierRadioView;
    this.tagNameText = tagNameView;
    this.uniqueIdentifier = uniqueIdentifier;
    this.versionInfo = versionInfo;
  }

  @NonNull
  public static CoreLoginMainActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent, so the root is returned detached.
    return inflateViewDetached(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreLoginMainActivityBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // With attachToParent false, root contributes layout params only and the caller adds the view.
    return inflateViewWithComponent(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static CoreLoginMainActivityBinding bindView(@NonNull View view) {
    // Only a root inflated from this layout can be bound, because bind resolves by this layout id.
    return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreLoginMainActivityBinding inflateViewDetached(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // Null parent and false attach keep the inflated tree outside any container.
    return ViewDataBinding.<CoreLoginMainActivityBinding>inflateInternal(inflater, R.layout.core_login_main_activity, null, false, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static CoreLoginMainActivityBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<CoreLoginMainActivityBinding>inflateInternal(inflater, R.layout.core_login_main_activity, root, attachToParent, dataBindingComponent);
  }

  @Deprecated
  public static CoreLoginMainActivityBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The downcast is needed because bind returns the base type; it holds when the layout id
    // resolves to this class's subclass.
    return (CoreLoginMainActivityBinding)bind(dataBindingComponent, view, R.layout.core_login_main_activity);
  }
}
