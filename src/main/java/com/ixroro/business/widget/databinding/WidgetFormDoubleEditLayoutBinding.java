/*
 * Binds the widget_form_double_edit_layout tree: a RelativeLayout root with two EditTexts, five
 * TextViews, four layout containers, a plain View and a ViewStub, all required. The inflate
 * overloads build the tree and pass it to bind. bind looks up each child by id in field order,
 * takes main to be the root itself, and builds a holder whose fields are fixed from then on. A
 * missing child makes bind throw a NullPointerException naming that id.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.widget.R;

public final class WidgetFormDoubleEditLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editLeftText;

  @NonNull
  public final EditText editRightText;

  /**
   * Once the stub is inflated it is replaced in the hierarchy by its layout, but this field still
   * refers to the stub, not to the inflated view.
   */
  @NonNull
  public final ViewStub itemEnableStub;

  @NonNull
  public final RelativeLayout leftParent;

  @NonNull
  public final TextView leftState;

  @NonNull
  public final TextView leftText;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lineView;

  /**
   * Same object as rootView; bind assigns it from the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView mid;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final RelativeLayout rightParent;

  @NonNull
  public final TextView start;

  @NonNull
  public final LinearLayout textBg;

  private WidgetFormDoubleEditLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editLeftText, @NonNull EditText editRightText,
      @NonNull ViewStub itemEnableStub, @NonNull RelativeLayout leftParent,
      @NonNull TextView leftState, @NonNull TextView leftText, @NonNull View lineView,
      @NonNull RelativeLayout main, @NonNull TextView mid, @NonNull LinearLayout parentView,
      @NonNull RelativeLayout rightParent, @NonNull TextView start, @NonNull LinearLayout textBg) {
    this.rootView = rootView;
    this.editLeftText = editLeftText;
    this.editRightText = editRightText;
    this.itemEnableStub = itemEnableStub;
    this.leftParent = leftParent;
    this.leftState = leftState;
    this.leftText = leftText;
    this.lineView = lineView;
    this.main = main;
    this.mid = mid;
    this.parentView = parentView;
    this.rightParent = rightParent;
    this.start = start;
    this.textBg = textBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFormDoubleEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFormDoubleEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params during inflation. The addView below attaches the root and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_form_double_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFormDoubleEditLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a null result breaks out with id naming
    // exactly that view. For example, if left_state is absent, left_text and the later views are
    // never searched and the message names left_state.
    missingId: {
      id = R.id.edit_left_text;
      EditText editLeftText = ViewBindings.findChildViewById(rootView, id);
      if (editLeftText == null) {
        break missingId;
      }

      id = R.id.edit_right_text;
      EditText editRightText = ViewBindings.findChildViewById(rootView, id);
      if (editRightText == null) {
        break missingId;
      }

      id = R.id.item_enable_stub;
      ViewStub itemEnableStub = ViewBindings.findChildViewById(rootView, id);
      if (itemEnableStub == null) {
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

      // No lookup here: main is the cast root. A root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-id error.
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

      id = R.id.right_parent;
      RelativeLayout rightParent = ViewBindings.findChildViewById(rootView, id);
      if (rightParent == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.text_bg;
      LinearLayout textBg = ViewBindings.findChildViewById(rootView, id);
      if (textBg == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Neighbouring parameters share
      // types, so a swap would still compile but bind the wrong views.
      return new WidgetFormDoubleEditLayoutBinding((RelativeLayout) rootView, editLeftText,
          editRightText, itemEnableStub, leftParent, leftState, leftText, lineView, main, mid,
          parentView, rightParent, start, textBg);
    }
    // getResourceName gives the id's package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
