/*
 * Declares the 22 typed view fields of the user center fragment layout, plus static entry points
 * that inflate or bind that layout. The fields include a toolbar, a circular avatar image, a
 * FrameLayout, and text and layout fields named by number. The entry points all end in
 * ViewDataBinding's bind or inflateInternal with the core_user_center_fragment layout ID; the
 * instance they return is the concrete subclass, so the casts only narrow it. Overloads without a
 * component pass DataBindingUtil's default component to the deprecated Object-typed forms.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;
import com.ixroro.business.customtoolbar.CustomToolBar;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CoreUserCenterFragmentBinding extends ViewDataBinding {
  /**
   * The text and layout fields are named by number but not paired by it: there are nine TextViews
   * against ten RelativeLayouts, and the constructor order interleaves them (layoutThree comes
   * before textThree).
   */
  @NonNull
  public final TextView textOne;

  @NonNull
  public final RelativeLayout layoutOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final RelativeLayout layoutTwo;

  @NonNull
  public final RelativeLayout layoutThree;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final RelativeLayout layoutFour;

  /**
   * Typed as CircleImageView, so the view passed in must be that class.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final RelativeLayout layoutFive;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final RelativeLayout layoutSix;

  @NonNull
  public final RelativeLayout layoutSeven;

  @NonNull
  public final CustomToolBar toolBar;

  @NonNull
  public final RelativeLayout layoutEight;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final RelativeLayout layoutNine;

  @NonNull
  public final RelativeLayout layoutTen;

  public CoreUserCenterFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textOne, RelativeLayout layoutOne, TextView textTwo,
      RelativeLayout layoutTwo, RelativeLayout layoutThree, TextView textThree, TextView textFour,
      RelativeLayout layoutFour, CircleImageView avatarImage, FrameLayout frameLayout,
      TextView textFive, TextView textSix, TextView textSeven, RelativeLayout layoutFive,
      TextView textEight, RelativeLayout layoutSix, RelativeLayout layoutSeven,
      CustomToolBar toolBar, RelativeLayout layoutEight, TextView textNine,
      RelativeLayout layoutNine, RelativeLayout layoutTen) {
    // _localFieldCount tells the base class how many observable fields to track. The 22 views
    // arrive already found and cast, in this parameter order, and each is stored once.
    super(_bindingComponent, _root, _localFieldCount);
    this.textOne = textOne;
    this.layoutOne = layoutOne;
    this.textTwo = textTwo;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.textThree = textThree;
    this.textFour = textFour;
    this.layoutFour = layoutFour;
    this.avatarImage = avatarImage;
    this.frameLayout = frameLayout;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.layoutFive = layoutFive;
    this.textEight = textEight;
    this.layoutSix = layoutSix;
    this.layoutSeven = layoutSeven;
    this.toolBar = toolBar;
    this.layoutEight = layoutEight;
    this.textNine = textNine;
    this.layoutNine = layoutNine;
    this.layoutTen = layoutTen;
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CoreUserCenterFragmentBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Returns the binding for a view already inflated from core_user_center_fragment; the cast
    // relies on that layout.
    return (CoreUserCenterFragmentBinding)bind(bindingComponent, view, R.layout.core_user_center_fragment);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CoreUserCenterFragmentBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // parent supplies layout parameters for the root and receives it when attachToParent is true.
    return (CoreUserCenterFragmentBinding)inflateInternal(inflater, R.layout.core_user_center_fragment, parent, attachToParent, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CoreUserCenterFragmentBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates detached with no parent, so the caller must add the root to a container.
    return CoreUserCenterFragmentBinding.inflateWithParentAndComponent(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static CoreUserCenterFragmentBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component, which stays null until one is set.
    return CoreUserCenterFragmentBinding.inflateWithParentAndComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreUserCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component.
    return CoreUserCenterFragmentBinding.inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static CoreUserCenterFragmentBinding bindView(@NonNull View view) {
    // Same as bindViewWithComponent, with the default component.
    return CoreUserCenterFragmentBinding.bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
