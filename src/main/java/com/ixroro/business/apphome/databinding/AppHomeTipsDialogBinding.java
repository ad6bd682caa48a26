/*
 * Gives typed access to three views of the app_home_tips_dialog layout: a bottom container and two
 * text views. The constructor receives them already looked up by the subclass and keeps them in
 * final fields. Callers get an instance through bindView for an existing view or through the
 * inflate methods. The variants without a component forward the default one to the variant that
 * takes it, which calls the library with this layout's id.
 */
package com.ixroro.business.apphome.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.apphome.R;

public abstract class AppHomeTipsDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bottomLayout;
  @NonNull
  public final android.widget.TextView confirmText;
  @NonNull
  public final android.widget.TextView titleText;

  /**
   * The subclass relies on this parameter order when it passes slots 1, 2 and 3 of its bindings
   * array, and swapping the two TextView parameters would still compile but wire the wrong views.
   */
  public AppHomeTipsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout bottomLayout, android.widget.TextView confirmText,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.confirmText = confirmText;
    this.titleText = titleText;
  }

  public static AppHomeTipsDialogBinding bindView(@NonNull final View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppHomeTipsDialogBinding bindViewWithComponent(@NonNull final View view,
      @Nullable final Object bindingComponent) {
    return (AppHomeTipsDialogBinding)bind(bindingComponent, view, R.layout.app_home_tips_dialog);
  }

  @NonNull
  public static AppHomeTipsDialogBinding inflateView(
      @NonNull final LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppHomeTipsDialogBinding inflateViewWithParent(
      @NonNull final LayoutInflater inflater, @Nullable final android.view.ViewGroup parent,
      boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppHomeTipsDialogBinding inflateViewWithParentAndComponent(
      @NonNull final LayoutInflater inflater, @Nullable final android.view.ViewGroup parent,
      boolean attachToParent, @Nullable final Object bindingComponent) {
    return (AppHomeTipsDialogBinding)inflateInternal(inflater, R.layout.app_home_tips_dialog,parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AppHomeTipsDialogBinding inflateViewWithComponent(
      @NonNull final LayoutInflater inflater, @Nullable final Object bindingComponent) {
    // Inflates without a parent, so the returned root is detached, gets no parent layout params,
    // and must be added by the caller.
    return (AppHomeTipsDialogBinding)inflateInternal(inflater, R.layout.app_home_tips_dialog, null, false, bindingComponent);
  }
}
