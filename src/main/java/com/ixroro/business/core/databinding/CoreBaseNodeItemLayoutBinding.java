/*
 * Holds typed references to the eleven child views of the core_base_node_item_layout layout, plus
 * its root LinearLayout. These include an icon, a title, left and right texts, a phone text, two
 * lines and a picture list. inflate builds the hierarchy and passes it to bind. bind looks up each
 * child by ID in turn and throws as soon as one is absent, so a binding exists only when every
 * child is present.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.core.R;

/**
 * The twelve references are final and set only through the constructor, which bind calls once
 * every lookup has succeeded.
 */
public final class CoreBaseNodeItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final RelativeLayout rightParent;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView rightTextPhone;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final RecyclerView rvPics;

  @NonNull
  public final TextView title;

  public CoreBaseNodeItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView leftText, @NonNull TextView line1, @NonNull TextView line2,
      @NonNull LinearLayout parentView, @NonNull RelativeLayout rightParent,
      @NonNull TextView rightText, @NonNull TextView rightTextPhone,
      @NonNull RelativeLayout rlIcon, @NonNull RecyclerView rvPics, @NonNull TextView title) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.leftText = leftText;
    this.line1 = line1;
    this.line2 = line2;
    this.parentView = parentView;
    this.rightParent = rightParent;
    this.rightText = rightText;
    this.rightTextPhone = rightTextPhone;
    this.rlIcon = rlIcon;
    this.rvPics = rvPics;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreBaseNodeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreBaseNodeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind sees the layout's own root. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.core_base_node_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreBaseNodeItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks run from iv_icon to tittle, and only the first missing view is reported. For example,
    // if both line2 and rv_pics are absent, the exception names line2.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.parentView;
      LinearLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.right_parent;
      RelativeLayout rightParent = ViewBindings.findChildViewById(rootView, id);
      if (rightParent == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.right_text_phone;
      TextView rightTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (rightTextPhone == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.rv_pics;
      // rv_pics must be a RecyclerView, matching the typed lookup.
      RecyclerView rvPics = ViewBindings.findChildViewById(rootView, id);
      if (rvPics == null) {
        break missingId;
      }

      // The title field is filled from the view with ID tittle, so the layout must use that exact
      // ID.
      id = R.id.tittle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast fails.
      return new CoreBaseNodeItemLayoutBinding((LinearLayout) rootView, ivIcon, leftText, line1,
          line2, parentView, rightParent, rightText, rightTextPhone, rlIcon, rvPics, title);
    }
    // id still holds the ID that failed, so getResourceName gives a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
