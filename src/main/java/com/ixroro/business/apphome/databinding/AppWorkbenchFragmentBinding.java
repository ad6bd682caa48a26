/*
 * Gives typed access to six views of the app_workbench_fragment layout: a banner container, an
 * edit image, a frame, a switch text, a scan image and a title text. All six arrive through the
 * constructor, already found by the subclass, and are kept in final fields; no variables are
 * bound. Instances come from bindView or the inflate methods, and the variants without a component
 * forward the default component to those that take it.
 */
package com.ixroro.business.apphome.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.apphome.R;

public abstract class AppWorkbenchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout bannerLayout;
  @NonNull
  public final android.widget.ImageView editImage;
  @NonNull
  public final android.widget.FrameLayout editFrame;
  @NonNull
  public final android.widget.TextView switchText;
  @NonNull
  public final android.widget.ImageView scanImage;
  @NonNull
  public final android.widget.TextView titleText;

  /**
   * The parameters arrive in field order, but the subclass fills them from slots 1, 5, 6, 2, 4 and
   * 3, so changing the order here means changing that mapping too.
   */
  public AppWorkbenchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout bannerLayout, android.widget.ImageView editImage,
      android.widget.FrameLayout editFrame, android.widget.TextView switchText,
      android.widget.ImageView scanImage, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
    this.editImage = editImage;
    this.editFrame = editFrame;
    this.switchText = switchText;
    this.scanImage = scanImage;
    this.titleText = titleText;
  }

  public static AppWorkbenchFragmentBinding bindView(@NonNull final View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppWorkbenchFragmentBinding bindViewWithComponent(@NonNull final View view,
      @Nullable final Object bindingComponent) {
    return (AppWorkbenchFragmentBinding)bind(bindingComponent, view, R.layout.app_workbench_fragment);
  }

  @NonNull
  public static AppWorkbenchFragmentBinding inflateView(
      @NonNull final LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppWorkbenchFragmentBinding inflateViewWithParent(
      @NonNull final LayoutInflater inflater, @Nullable final android.view.ViewGroup parent,
      boolean attachToParent) {
    // Uses the default component; a given parent supplies layout params whether or not the root is
    // attached to it.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppWorkbenchFragmentBinding inflateViewWithParentAndComponent(
      @NonNull final LayoutInflater inflater, @Nullable final android.view.ViewGroup parent,
      boolean attachToParent, @Nullable final Object bindingComponent) {
    return (AppWorkbenchFragmentBinding)inflateInternal(inflater, R.layout.app_workbench_fragment,parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AppWorkbenchFragmentBinding inflateViewWithComponent(
      @NonNull final LayoutInflater inflater, @Nullable final Object bindingComponent) {
    return (AppWorkbenchFragmentBinding)inflateInternal(inflater, R.layout.app_workbench_fragment, null, false, bindingComponent);
  }
}
