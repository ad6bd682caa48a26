/*
 * Gives typed access to a LinearLayout-rooted layout with twelve required children: a CheckBox, an
 * ImageButton, an ImageView, three RelativeLayouts, a plain View and five TextViews. inflate
 * builds the view without attaching it, adds it to the parent only when asked, and passes it to
 * bind. bind looks up each child in a fixed order and, at the first one missing, throws
 * NullPointerException naming that id. The root appears twice, as root and as container.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.core.R;

public final class WidgetFormFlexibleRecyclerLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageButton flexBtn;

  @NonNull
  public final TextView flexMore;

  @NonNull
  public final TextView flexSub;

  @NonNull
  public final TextView flexTitle;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View lineView;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Same object as root, because bind casts rootView for both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView stateView;

  @NonNull
  public final TextView tvBg;

  public WidgetFormFlexibleRecyclerLayoutBinding(@NonNull LinearLayout root,
      @NonNull CheckBox checkBox, @NonNull ImageButton flexBtn, @NonNull TextView flexMore,
      @NonNull TextView flexSub, @NonNull TextView flexTitle, @NonNull ImageView iconView,
      @NonNull View lineView, @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlLeft,
      @NonNull RelativeLayout rlTop, @NonNull LinearLayout container, @NonNull TextView stateView,
      @NonNull TextView tvBg) {
    this.root = root;
    this.checkBox = checkBox;
    this.flexBtn = flexBtn;
    this.flexMore = flexMore;
    this.flexSub = flexSub;
    this.flexTitle = flexTitle;
    this.iconView = iconView;
    this.lineView = lineView;
    this.rlBg = rlBg;
    this.rlLeft = rlLeft;
    this.rlTop = rlTop;
    this.container = container;
    this.stateView = stateView;
    this.tvBg = tvBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetFormFlexibleRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFormFlexibleRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout params; the add happens in the next step,
    // and only when requested.
    View root = inflater.inflate(R.layout.widget_form_flexible_recycler_layout, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFormFlexibleRecyclerLayoutBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error message.
    int id;
    // Lookups run in declaration order and stop at the first miss, so a layout lacking both
    // flexSub and tv_bg reports flexSub only; id always holds the last id tried, which is the
    // missing one.
    missingId: {
      // The field is named checkBox but the id looked up is check, so renaming the id in the
      // layout means changing it here.
      id = R.id.check;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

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

      // The ImageView is found under id iv and stored as iconView.
      id = R.id.iv;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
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

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // The root itself is the container, and no lookup is needed; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups resume after the container; state maps to stateView.
      id = R.id.state;
      TextView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      TextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      return new WidgetFormFlexibleRecyclerLayoutBinding((LinearLayout) rootView, checkBox, flexBtn,
          flexMore, flexSub, flexTitle, iconView, lineView, rlBg, rlLeft, rlTop, container,
          stateView, tvBg);
    }
    // getResourceName yields the full package:type/entry name, so the message shows the qualified
    // id rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
