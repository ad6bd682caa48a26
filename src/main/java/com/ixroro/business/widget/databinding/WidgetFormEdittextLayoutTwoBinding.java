/*
 * Holds typed references to the views of the widget_form_edittext_layout_two layout, whose root is
 * a RelativeLayout holding two EditText inputs along with labels, icons and a divider. Both
 * inflate overloads inflate that layout and pass the resulting view to bind. bind looks up
 * eighteen child views by id and hands them to the private constructor, so an instance exists only
 * when every one of them was found. The main field and getRoot both refer to the inflated root
 * itself. A missing child ends bind with a NullPointerException naming that id.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.widget.R;

public final class WidgetFormEdittextLayoutTwoBinding implements ViewBinding {
  /**
   * The layout root that bind received; getRoot returns it and main points to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View itemClickBg;

  @NonNull
  public final View itemEnable;

  @NonNull
  public final RelativeLayout leftParent;

  @NonNull
  public final TextView leftState;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final View lineView;

  /**
   * Assigned from the root cast in bind, not from an id lookup, so it is always the same instance
   * as rootView.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView mid;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final FrameLayout rightIconLayout;

  @NonNull
  public final RelativeLayout rightParent;

  @NonNull
  public final EditText rightText;

  @NonNull
  public final EditText rightText2;

  @NonNull
  public final TextView rightUnitText;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView subRightText;

  @NonNull
  public final LinearLayout textBg;

  @NonNull
  public final TextView verifyText;

  /**
   * Private, so bind is the only way to get an instance; it receives views that bind has already
   * checked for null and only stores them.
   */
  private WidgetFormEdittextLayoutTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull View itemClickBg, @NonNull View itemEnable, @NonNull RelativeLayout leftParent,
      @NonNull TextView leftState, @NonNull TextView leftText, @NonNull View lineView,
      @NonNull RelativeLayout main, @NonNull TextView mid, @NonNull LinearLayout parentView,
      @NonNull ImageView rightIcon, @NonNull FrameLayout rightIconLayout,
      @NonNull RelativeLayout rightParent, @NonNull EditText rightText,
      @NonNull EditText rightText2, @NonNull TextView rightUnitText, @NonNull TextView start,
      @NonNull TextView subRightText, @NonNull LinearLayout textBg, @NonNull TextView verifyText) {
    this.rootView = rootView;
    this.itemClickBg = itemClickBg;
    this.itemEnable = itemEnable;
    this.leftParent = leftParent;
    this.leftState = leftState;
    this.leftText = leftText;
    this.lineView = lineView;
    this.main = main;
    this.mid = mid;
    this.parentView = parentView;
    this.rightIcon = rightIcon;
    this.rightIconLayout = rightIconLayout;
    this.rightParent = rightParent;
    this.rightText = rightText;
    this.rightText2 = rightText2;
    this.rightUnitText = rightUnitText;
    this.start = start;
    this.subRightText = subRightText;
    this.textBg = textBg;
    this.verifyText = verifyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params by a parent; the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static WidgetFormEdittextLayoutTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is dereferenced by addView
   * below.
   */
  @NonNull
  public static WidgetFormEdittextLayoutTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent's type
    // without adding the view. With true, inflate would return the parent instead of the layout
    // root, so attaching is done separately and bind always gets the layout root.
    View root = inflater.inflate(R.layout.widget_form_edittext_layout_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order, and the first one that finds nothing stops the search. For
   * example, if left_text is absent, the exception names left_text and the lookups from line_view
   * onward never run.
   */
  @NonNull
  public static WidgetFormEdittextLayoutTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_click_bg;
      // findChildViewById is generic, so a view that has the right id but the wrong class fails
      // with ClassCastException at this assignment instead of being reported as missing.
      View itemClickBg = ViewBindings.findChildViewById(rootView, id);
      if (itemClickBg == null) {
        // Leaving the labelled block keeps id at the value of the failed lookup, which the code
        // after the block turns into the error message.
        break missingId;
      }

      id = R.id.item_enable;
      View itemEnable = ViewBindings.findChildViewById(rootView, id);
      if (itemEnable == null) {
        break missingId;
      }

      id = R.id.left_parent;
      RelativeLayout leftParent = ViewBindings.findChildViewById(rootView, id);
      if (leftParent == null) {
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

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here, after the first six lookups have succeeded.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.mid;
      TextView mid = ViewBindings.findChildViewById(rootView, id);
      if (mid == null) {
        break missingId;
      }

      id = R.id.parentView;
      LinearLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_icon_layout;
      FrameLayout rightIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightIconLayout == null) {
        break missingId;
      }

      id = R.id.right_parent;
      RelativeLayout rightParent = ViewBindings.findChildViewById(rootView, id);
      if (rightParent == null) {
        break missingId;
      }

      id = R.id.right_text;
      EditText rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.right_text_2;
      EditText rightText2 = ViewBindings.findChildViewById(rootView, id);
      if (rightText2 == null) {
        break missingId;
      }

      id = R.id.right_unit_text;
      TextView rightUnitText = ViewBindings.findChildViewById(rootView, id);
      if (rightUnitText == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.sub_right_text;
      TextView subRightText = ViewBindings.findChildViewById(rootView, id);
      if (subRightText == null) {
        break missingId;
      }

      id = R.id.text_bg;
      LinearLayout textBg = ViewBindings.findChildViewById(rootView, id);
      if (textBg == null) {
        break missingId;
      }

      id = R.id.verify_text;
      TextView verifyText = ViewBindings.findChildViewById(rootView, id);
      if (verifyText == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. This cast matches the one assigned to
      // main, so rootView and main end up as the same object.
      return new WidgetFormEdittextLayoutTwoBinding((RelativeLayout) rootView, itemClickBg,
          itemEnable, leftParent, leftState, leftText, lineView, main, mid, parentView, rightIcon,
          rightIconLayout, rightParent, rightText, rightText2, rightUnitText, start, subRightText,
          textBg, verifyText);
    }
    // Reached only through a break. getResourceName gives the id in its package:type/entry form,
    // which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
