/*
 * Base binding for a picture-choice background item, holding an image, its label and the root
 * container. The static factories send inflation and binding of picture_choose_bg_item through
 * ViewDataBinding, passing the default binding component when none is given. The concrete subclass
 * PictureChooseBgItemBindingImpl supplies these views once, in its constructor.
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
import com.ixroro.business.views.picturechoose.SquaredImageView;

public abstract class PictureChooseBgItemBinding extends ViewDataBinding {
  @NonNull
  public final SquaredImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout container;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observed fields; the views are
   * final and set once.
   */
  public PictureChooseBgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquaredImageView image, TextView label, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.label = label;
    this.container = container;
  }

  @NonNull
  public static PictureChooseBgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PictureChooseBgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PictureChooseBgItemBinding>inflateInternal(inflater, R.layout.picture_choose_bg_item, root, attachToRoot, component);
  }

  @NonNull
  public static PictureChooseBgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PictureChooseBgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated without parent layout params and left
    // unattached.
    return ViewDataBinding.<PictureChooseBgItemBinding>inflateInternal(inflater, R.layout.picture_choose_bg_item, null, false, component);
  }

  public static PictureChooseBgItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PictureChooseBgItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view by layout id; the cast assumes the view was inflated from
    // picture_choose_bg_item.
    return (PictureChooseBgItemBinding)bind(component, view, R.layout.picture_choose_bg_item);
  }
}
