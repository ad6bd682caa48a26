/*
 * Binds the widget_form_text_layout layout to typed references for its twelve required children,
 * under a LinearLayout root. inflate creates the tree from that layout and delegates to bind. bind
 * checks each child in a fixed order and wraps them all in a holder whose final fields never
 * change. A single missing child aborts binding with an exception naming it, so the holder is
 * never partly filled.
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

public final class WidgetFormTextLayoutBinding implements ViewBinding {
  /**
   * Private; reached through getRoot only.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView leftState;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView level;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView modify;

  /**
   * A descendant found by id, not the root itself, since findChildViewById searches below the
   * given view; it is a different object from rootView even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout parentView;

  /**
   * rightParent and rlRight are separate RelativeLayouts with separate ids; both must be present.
   */
  @NonNull
  public final RelativeLayout rightParent;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView verifyText;

  /**
   * Private, so instances come only from bind, which passes the views in the same order as these
   * parameters.
   */
  private WidgetFormTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView leftState, @NonNull TextView leftText,
      @NonNull TextView level, @NonNull View lineView, @NonNull TextView modify,
      @NonNull LinearLayout parentView, @NonNull RelativeLayout rightParent,
      @NonNull TextView rightText, @NonNull RelativeLayout rlRight, @NonNull TextView start,
      @NonNull TextView verifyText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.leftState = leftState;
    this.leftText = leftText;
    this.level = level;
    this.lineView = lineView;
    this.modify = modify;
    this.parentView = parentView;
    this.rightParent = rightParent;
    this.rightText = rightText;
    this.rlRight = rlRight;
    this.start = start;
    this.verifyText = verifyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFormTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller owns adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFormTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; a true attachToParent requires a non-null parent
    // because addView is called on it below.
    View root = inflater.inflate(R.layout.widget_form_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFormTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run imageView, left_state, left_text, level, line_view, modify, parentView,
    // right_parent, right_text, rl_right, start, verify_text. Since id is set before each lookup,
    // if both modify and verify_text are missing the exception names modify.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.left_state;
      TextView leftState = ViewBindings.findChildViewById(rootView, id);
      if (leftState == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.modify;
      TextView modify = ViewBindings.findChildViewById(rootView, id);
      if (modify == null) {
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

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.verify_text;
      TextView verifyText = ViewBindings.findChildViewById(rootView, id);
      if (verifyText == null) {
        break missingId;
      }

      // Arguments are positional, and seven of them are TextViews, so swapping any two would
      // compile yet point fields at the wrong views; keep this order matching the constructor.
      return new WidgetFormTextLayoutBinding((LinearLayout) rootView, imageView, leftState, leftText,
          level, lineView, modify, parentView, rightParent, rightText, rlRight, start, verifyText);
    }
    // Reached only through a break; id holds the id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
