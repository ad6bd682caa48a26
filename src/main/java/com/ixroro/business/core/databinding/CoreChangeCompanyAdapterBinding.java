/*
 * Gives typed access to the core_change_company_adapter row layout: the short-name text, code text
 * and divider are fields, and the ErpShop being shown is held alongside them. Instances come from
 * the inflate or bind factories, which pass this layout id to ViewDataBinding. The shop is then
 * supplied through setShop, which the subclass implements.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;
import com.ixroro.business.usercontrol.ui.companychange.ErpShop;

public abstract class CoreChangeCompanyAdapterBinding extends ViewDataBinding {
  @NonNull
  public final TextView shopShortName;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView shopCode;

  /**
   * setShop assigns this field and marks the binding dirty. A direct field write would not update
   * the two texts.
   */
  @Bindable
  public ErpShop shop;

  /**
   * The subclass passes 0 for _localFieldCount because this row tracks no observable values.
   */
  public CoreChangeCompanyAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView shopShortName, View divider, TextView shopCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shopShortName = shopShortName;
    this.divider = divider;
    this.shopCode = shopCode;
  }

  public abstract void setShop(@Nullable ErpShop shop);

  @Nullable
  public ErpShop getShop() {
    return shop;
  }

  @NonNull
  public static CoreChangeCompanyAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreChangeCompanyAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params even when attachToRoot is false. Only with true is the inflated
    // row added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreChangeCompanyAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreChangeCompanyAdapterBinding>inflateInternal(inflater, R.layout.core_change_company_adapter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CoreChangeCompanyAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoreChangeCompanyAdapterBinding>inflateInternal(inflater, R.layout.core_change_company_adapter, null, false, component);
  }

  public static CoreChangeCompanyAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreChangeCompanyAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds or fetches the binding for an existing row view. Because the layout id chooses the
    // binding, the view should be this layout's root.
    return (CoreChangeCompanyAdapterBinding)bind(component, view, R.layout.core_change_company_adapter);
  }
}
