/*
 * Gives typed access to a LinearLayout-rooted layout with eight required children: an ImageButton,
 * two RelativeLayouts, a plain View and four TextViews. inflate builds the view unattached, adds
 * it to the parent only on request, then calls bind. bind finds each child in a fixed order and
 * throws NullPointerException naming the first id that is absent. The root is also exposed as
 * container.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.core.R;

public final class WidgetFormFlexibleRecyclerWhiteLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageButton flexBtn;

  @NonNull
  public final TextView flexMore;

  @NonNull
  public final TextView flexSub;

  @NonNull
  public final TextView flexTitle;

  @NonNull
  public final View lineView;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Same object as root, because bind casts rootView for both.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Found under id start.
   */
  @NonNull
  public final TextView startView;

  public WidgetFormFlexibleRecyclerWhiteLayoutBinding(@NonNull LinearLayout root,
      @NonNull ImageButton flexBtn, @NonNull TextView flexMore, @NonNull TextView flexSub,
      @NonNull TextView flexTitle, @NonNull View lineView, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlTop, @NonNull LinearLayout container, @NonNull TextView startView) {
    this.root = root;
    this.flexBtn = flexBtn;
    this.flexMore = flexMore;
    this.flexSub = flexSub;
    this.flexTitle = flexTitle;
    this.lineView = lineView;
    this.rlBg = rlBg;
    this.rlTop = rlTop;
    this.container = container;
    this.startView = startView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetFormFlexibleRecyclerWhiteLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFormFlexibleRecyclerWhiteLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout params, while the add is left to the next
    // step.
    View root = inflater.inflate(R.layout.widget_form_flexible_recycler_white_layout, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFormFlexibleRecyclerWhiteLayoutBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error message.
    int id;
    // Checks stop at the first missing child, so if line and start are both absent, the message
    // names line; id then holds the id that failed.
    missingId: {
      id = R.id.flexBtn;
      ImageButton flexBtn = ViewBindings.findChildViewById(rootView, id);
      if (flexBtn == null) {
        break missingId;
      }

      id = R.id.flexMore;
      TextView flexMore = ViewBindings.findChildViewById(rootView, id);
      if (flexMore == null) {
        break missingId;
      }

      id = R.id.flexSub;
      TextView flexSub = ViewBindings.findChildViewById(rootView, id);
      if (flexSub == null) {
        break missingId;
      }

      id = R.id.flexTitle;
      TextView flexTitle = ViewBindings.findChildViewById(rootView, id);
      if (flexTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root; a non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.start;
      TextView startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      return new WidgetFormFlexibleRecyclerWhiteLayoutBinding((LinearLayout) rootView, flexBtn,
          flexMore, flexSub, flexTitle, lineView, rlBg, rlTop, container, startView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
