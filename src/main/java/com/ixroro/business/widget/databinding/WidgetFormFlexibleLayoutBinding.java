/*
 * Holds typed references to the views of the widget_form_flexible_layout layout, whose root is a
 * LinearLayout with a title row, text labels, a divider and an ImageButton. The inflate overloads
 * inflate that layout and call bind. bind finds nine child views by id, casts the root, and only
 * then builds the binding through the private constructor. If a lookup fails, bind throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.ixroro.business.widget.databinding;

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

import com.ixroro.business.widget.R;

public final class WidgetFormFlexibleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton flexBtn;

  @NonNull
  public final TextView flexMore;

  @NonNull
  public final TextView flexSub;

  @NonNull
  public final TextView flexTitle;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Assigned from the root cast in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView star;

  @NonNull
  public final TextView stateBtn;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private WidgetFormFlexibleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton flexBtn, @NonNull TextView flexMore, @NonNull TextView flexSub,
      @NonNull TextView flexTitle, @NonNull View line, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlTop, @NonNull LinearLayout root, @NonNull TextView star,
      @NonNull TextView stateBtn) {
    this.rootView = rootView;
    this.flexBtn = flexBtn;
    this.flexMore = flexMore;
    this.flexSub = flexSub;
    this.flexTitle = flexTitle;
    this.line = line;
    this.rlBg = rlBg;
    this.rlTop = rlTop;
    this.root = root;
    this.star = star;
    this.stateBtn = stateBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFormFlexibleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches the root nor gives it layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFormFlexibleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the layout root is returned rather than the parent,
    // and attaching happens in the next step. A null parent combined with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.widget_form_flexible_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFormFlexibleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set. For example, a
    // missing rl_top means star and stateBtn are never searched.
    missingId: {
      id = R.id.flexBtn;
      // A found view whose class does not match the declared type throws ClassCastException here
      // instead of taking the missing-view path.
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
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      // A root that is not a LinearLayout throws ClassCastException here, not the missing-view
      // exception.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.star;
      TextView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.stateBtn;
      TextView stateBtn = ViewBindings.findChildViewById(rootView, id);
      if (stateBtn == null) {
        break missingId;
      }

      return new WidgetFormFlexibleLayoutBinding((LinearLayout) rootView, flexBtn, flexMore,
          flexSub, flexTitle, line, rlBg, rlTop, root, star, stateBtn);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
