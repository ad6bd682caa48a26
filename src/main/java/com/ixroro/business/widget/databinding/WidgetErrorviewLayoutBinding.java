/*
 * Binds the widget_errorview_layout view tree. inflate creates the layout and hands it to bind,
 * which looks up five required child views by id and stores them, with the RelativeLayout root, in
 * a holder of final references. If any lookup fails, bind stops at the first missing id and throws
 * a NullPointerException naming that id's resource name.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.widget.R;

public final class WidgetErrorviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ImageView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView subText;

  private WidgetErrorviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ImageView, @NonNull TextView btn, @NonNull LinearLayout errorView,
      @NonNull TextView infoTv, @NonNull RelativeLayout main, @NonNull TextView subText) {
    this.rootView = rootView;
    this.ImageView = ImageView;
    this.btn = btn;
    this.errorView = errorView;
    this.infoTv = infoTv;
    this.main = main;
    this.subText = subText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetErrorviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetErrorviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params. The
    // addView afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_errorview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetErrorviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view.
    // The error below therefore reports the first absent view in lookup order.
    missingId: {
      id = R.id.ImageView;
      ImageView ImageView = ViewBindings.findChildViewById(rootView, id);
      if (ImageView == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.error_view;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      // main is the root itself rather than a searched child, so main and getRoot() return the
      // same object.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      return new WidgetErrorviewLayoutBinding((RelativeLayout) rootView, ImageView, btn, errorView,
          infoTv, main, subText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
