/*
 * Base type for the QR unlock screen's data binding, with the same image and five text view fields
 * as the login screen but tied to core_qr_unlock_activity. It holds no bindable variables.
 * Inflation and binding go through ViewDataBinding using this layout's id, and overloads without a
 * component fill in DataBindingUtil's default one before delegating to the deprecated
 * explicit-component versions.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;

public abstract class CoreQrUnlockActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvLogin;

  /**
   * _localFieldCount tells the library how many observable fields to track; the six views are
   * already resolved by the caller.
   */
  public CoreQrUnlockActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView tv1, TextView tv2, TextView tvCancel, TextView tvClose,
      TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCancel = tvCancel;
    this.tvClose = tvClose;
    this.tvLogin = tvLogin;
  }

  @NonNull
  public static CoreQrUnlockActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both overloads inflate the same layout the same
    // way.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreQrUnlockActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates core_qr_unlock_activity and returns the binding the library creates for that layout
    // id, attached to root only if attachToRoot is true.
    return ViewDataBinding.<CoreQrUnlockActivityBinding>inflateInternal(inflater, R.layout.core_qr_unlock_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CoreQrUnlockActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and gets no container layout params.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreQrUnlockActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoreQrUnlockActivityBinding>inflateInternal(inflater, R.layout.core_qr_unlock_activity, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from the unlock layout, because the binding is
   * resolved from that layout id.
   */
  public static CoreQrUnlockActivityBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreQrUnlockActivityBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind producing the binding type associated with core_qr_unlock_activity.
    return (CoreQrUnlockActivityBinding)bind(component, view, R.layout.core_qr_unlock_activity);
  }
}
