/*
 * Gives typed access to the views of the core_hidden_setting_activity layout: a login form of four
 * edit fields and a button, a set of check boxes, info labels, nine RelativeLayout setting rows, a
 * slide menu and a toolbar. The constructor only stores the views a subclass hands in, and every
 * field is final, so each one points at the same view for the binding's whole life. The static
 * inflate and bind factories fill in DataBindingUtil's default component when the caller gives
 * none. They then delegate to ViewDataBinding, which builds the binding for this layout, and the
 * result is cast back to this type.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;
import com.ixroro.business.customtoolbar.CustomToolBar;
import com.ixroro.business.views.ClearEditText;
import com.ixroro.business.views.SlideMenuLayout;

/**
 * Abstract: it holds only the view fields and factories, while dirty-flag tracking and rebinding
 * are handled by the concrete subclass.
 */
public abstract class CoreHiddenSettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cacheCheck;

  @NonNull
  public final CheckBox dbCipherCheck;

  @NonNull
  public final CheckBox debugLogCheck;

  @NonNull
  public final ClearEditText editCenterUrl;

  @NonNull
  public final ClearEditText editCompany;

  @NonNull
  public final ClearEditText editName;

  @NonNull
  public final ClearEditText editPsd;

  @NonNull
  public final CheckBox envCheck;

  @NonNull
  public final ImageView environmentChange;

  @NonNull
  public final TextView environmentInfo;

  @NonNull
  public final CheckBox errorInfoCheck;

  @NonNull
  public final CheckBox historyChat;

  @NonNull
  public final TextView hostInfo;

  @NonNull
  public final CheckBox permissionCheck;

  @NonNull
  public final RelativeLayout setting1;

  @NonNull
  public final RelativeLayout setting2;

  @NonNull
  public final RelativeLayout setting3;

  @NonNull
  public final RelativeLayout setting4;

  @NonNull
  public final RelativeLayout setting5;

  @NonNull
  public final RelativeLayout setting6;

  @NonNull
  public final RelativeLayout setting7;

  @NonNull
  public final RelativeLayout setting8;

  @NonNull
  public final RelativeLayout setting9;

  @NonNull
  public final SlideMenuLayout slideMenu;

  @NonNull
  public final CustomToolBar toolBar;

  @NonNull
  public final TextView userInfo;

  /**
   * Views are matched to parameters by position, so a subclass must pass them in exactly this
   * order or fields end up pointing at the wrong views. _localFieldCount goes straight to
   * ViewDataBinding, and the subclass shown passes 0.
   */
  public CoreHiddenSettingActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnLogin, CheckBox cacheCheck, CheckBox dbCipherCheck,
      CheckBox debugLogCheck, ClearEditText editCenterUrl, ClearEditText editCompany,
      ClearEditText editName, ClearEditText editPsd, CheckBox envCheck,
      ImageView environmentChange, TextView environmentInfo, CheckBox errorInfoCheck,
      CheckBox historyChat, TextView hostInfo, CheckBox permissionCheck, RelativeLayout setting1,
      RelativeLayout setting2, RelativeLayout setting3, RelativeLayout setting4,
      RelativeLayout setting5, RelativeLayout setting6, RelativeLayout setting7,
      RelativeLayout setting8, RelativeLayout setting9, SlideMenuLayout slideMenu,
      CustomToolBar toolBar, TextView userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cacheCheck = cacheCheck;
    this.dbCipherCheck = dbCipherCheck;
    this.debugLogCheck = debugLogCheck;
    this.editCenterUrl = editCenterUrl;
    this.editCompany = editCompany;
    this.editName = editName;
    this.editPsd = editPsd;
    this.envCheck = envCheck;
    this.environmentChange = environmentChange;
    this.environmentInfo = environmentInfo;
    this.errorInfoCheck = errorInfoCheck;
    this.historyChat = historyChat;
    this.hostInfo = hostInfo;
    this.permissionCheck = permissionCheck;
    this.setting1 = setting1;
    this.setting2 = setting2;
    this.setting3 = setting3;
    this.setting4 = setting4;
    this.setting5 = setting5;
    this.setting6 = setting6;
    this.setting7 = setting7;
    this.setting8 = setting8;
    this.setting9 = setting9;
    this.slideMenu = slideMenu;
    this.toolBar = toolBar;
    this.userInfo = userInfo;
  }

  @NonNull
  public static CoreHiddenSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component DataBindingUtil currently holds, then inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreHiddenSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the inflated root is not added to any view group. The
    // cast relies on ViewDataBinding returning the binding registered for
    // core_hidden_setting_activity.
    return (CoreHiddenSettingActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.core_hidden_setting_activity, null, false, bindingComponent);
  }

  @NonNull
  public static CoreHiddenSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the single-argument form, but the caller chooses the parent view group and whether
    // the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreHiddenSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // root supplies the parent for inflation, and attachToRoot decides whether the inflated view
    // is also added to it.
    return (CoreHiddenSettingActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.core_hidden_setting_activity, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds a view that has already been inflated from this layout instead of inflating a new one,
   * using the default component.
   */
  public static CoreHiddenSettingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreHiddenSettingActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from core_hidden_setting_activity, because the layout id passed here is
    // what ViewDataBinding uses to pick the matching binding.
    return (CoreHiddenSettingActivityBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.core_hidden_setting_activity);
  }
}
