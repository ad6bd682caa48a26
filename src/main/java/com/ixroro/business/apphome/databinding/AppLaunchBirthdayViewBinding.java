/*
 * Exposes the app_launch_birthday_view layout as typed views, a Lottie animation view and three
 * text views, plus one bindable LaunchInfo variable. The subclass fills the text views from that
 * variable when it binds. Callers therefore change what is shown through setLaunchInfo, and
 * getLaunchInfo reads back the last value set. Instances come from bindView or the inflate
 * methods, which pass the default component along when none is given and hand this layout's id to
 * the library.
 */
package com.ixroro.business.apphome.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.apphome.R;
import com.ixroro.business.launch.model.LaunchInfo;

public abstract class AppLaunchBirthdayViewBinding extends ViewDataBinding {
  /**
   * Assigning this field directly bypasses setLaunchInfo, so no dirty bit is set and the text
   * views keep their old values until some other call triggers a bind.
   */
  @Bindable
  public LaunchInfo mLaunchInfo;
  /**
   * executeBindings never touches this view, so any animation setup on it is left to the caller.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;
  @NonNull
  public final android.widget.TextView contentText;
  @NonNull
  public final android.widget.TextView inscriberText;
  @NonNull
  public final android.widget.TextView titleText;

  public AppLaunchBirthdayViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.airbnb.lottie.LottieAnimationView animationView, android.widget.TextView contentText,
      android.widget.TextView inscriberText, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.contentText = contentText;
    this.inscriberText = inscriberText;
    this.titleText = titleText;
  }

  /**
   * The subclass implements this; it also marks the variable dirty and schedules a rebind.
   */
  public abstract void setLaunchInfo(@Nullable LaunchInfo launchInfo);

  @Nullable
  public LaunchInfo getLaunchInfo() {
    return mLaunchInfo;
  }

  public static AppLaunchBirthdayViewBinding bindView(@NonNull final View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppLaunchBirthdayViewBinding bindViewWithComponent(@NonNull final View view,
      @Nullable final Object bindingComponent) {
    return (AppLaunchBirthdayViewBinding)bind(bindingComponent, view, R.layout.app_launch_birthday_view);
  }

  @NonNull
  public static AppLaunchBirthdayViewBinding inflateView(
      @NonNull final LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppLaunchBirthdayViewBinding inflateViewWithParent(
      @NonNull final LayoutInflater inflater, @Nullable final android.view.ViewGroup parent,
      boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppLaunchBirthdayViewBinding inflateViewWithParentAndComponent(
      @NonNull final LayoutInflater inflater, @Nullable final android.view.ViewGroup parent,
      boolean attachToParent, @Nullable final Object bindingComponent) {
    return (AppLaunchBirthdayViewBinding)inflateInternal(inflater, R.layout.app_launch_birthday_view,parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AppLaunchBirthdayViewBinding inflateViewWithComponent(
      @NonNull final LayoutInflater inflater, @Nullable final Object bindingComponent) {
    return (AppLaunchBirthdayViewBinding)inflateInternal(inflater, R.layout.app_launch_birthday_view, null, false, bindingComponent);
  }
}
