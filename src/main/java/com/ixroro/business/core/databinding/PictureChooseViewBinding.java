/*
 * Base binding for the picture-choice view of picture_choose_view, holding a divider, a title
 * TextView and two NoScrollRecyclerView lists, pictureList and bgList. Its static factories
 * inflate or bind that layout through ViewDataBinding and cast the result. They pass the default
 * component from DataBindingUtil when the caller gives none.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;
import com.ixroro.business.views.picturechoose.NoScrollRecyclerView;

public abstract class PictureChooseViewBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NoScrollRecyclerView pictureList;

  @NonNull
  public final NoScrollRecyclerView bgList;

  /**
   * The views are final and set once, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  public PictureChooseViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView titleText, NoScrollRecyclerView pictureList,
      NoScrollRecyclerView bgList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.titleText = titleText;
    this.pictureList = pictureList;
    this.bgList = bgList;
  }

  @NonNull
  public static PictureChooseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PictureChooseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding; with attachToRoot true the view is added to
    // root.
    return ViewDataBinding.<PictureChooseViewBinding>inflateInternal(inflater, R.layout.picture_choose_view, root, attachToRoot, component);
  }

  @NonNull
  public static PictureChooseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PictureChooseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the view is returned unattached.
    return ViewDataBinding.<PictureChooseViewBinding>inflateInternal(inflater, R.layout.picture_choose_view, null, false, component);
  }

  public static PictureChooseViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PictureChooseViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view by layout id; the cast assumes the view came from
    // picture_choose_view.
    return (PictureChooseViewBinding)bind(component, view, R.layout.picture_choose_view);
  }
}
