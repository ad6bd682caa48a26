/*
 * Base binding for one picture-choice tile of picture_choose_item, holding nine final view
 * references, among them two SquaredImageView, a PictureProgressBg, a plain View named seatView
 * and the root LinearLayout container. Its static factories route inflation and binding through
 * ViewDataBinding, using the default component when none is given. PictureChooseItemBindingImpl
 * supplies the views in its constructor.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;
import com.ixroro.business.views.picturechoose.PictureProgressBg;
import com.ixroro.business.views.picturechoose.SquaredImageView;

public abstract class PictureChooseItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final SquaredImageView addBgView;

  @NonNull
  public final SquaredImageView fakeImageView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PictureProgressBg progressBg;

  @NonNull
  public final TextView retryText;

  @NonNull
  public final View seatView;

  /**
   * Arguments must arrive in this order; the subclass picks array slots to match it, not slot
   * order.
   */
  public PictureChooseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView deleteButton, SquaredImageView addBgView,
      SquaredImageView fakeImageView, TextView labelText, LinearLayout container,
      PictureProgressBg progressBg, TextView retryText, View seatView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.deleteButton = deleteButton;
    this.addBgView = addBgView;
    this.fakeImageView = fakeImageView;
    this.labelText = labelText;
    this.container = container;
    this.progressBg = progressBg;
    this.retryText = retryText;
    this.seatView = seatView;
  }

  @NonNull
  public static PictureChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PictureChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding; attachToRoot decides whether
    // the view joins root.
    return ViewDataBinding.<PictureChooseItemBinding>inflateInternal(inflater, R.layout.picture_choose_item, root, attachToRoot, component);
  }

  @NonNull
  public static PictureChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PictureChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is unattached and has no parent layout params.
    return ViewDataBinding.<PictureChooseItemBinding>inflateInternal(inflater, R.layout.picture_choose_item, null, false, component);
  }

  public static PictureChooseItemBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PictureChooseItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is picture_choose_item.
    return (PictureChooseItemBinding)bind(component, view, R.layout.picture_choose_item);
  }
}
