/*
 * Binds the widget_form_edittext_layout tree, a RelativeLayout root holding seven ViewStubs
 * alongside a TextView, three layout containers and a plain View. inflate builds the tree and
 * passes it to bind. bind checks every child by id in field order, uses the root itself as main,
 * and returns a holder of final references. The first id not found ends binding with a
 * NullPointerException naming it.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.widget.R;

public final class WidgetFormEdittextLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each ViewStub field keeps the stub reference. After a stub is inflated, the stub leaves the
   * hierarchy and this field does not point to the inflated layout.
   */
  @NonNull
  public final ViewStub fakeRightTextStub;

  @NonNull
  public final ViewStub itemClickBgStub;

  @NonNull
  public final ViewStub itemEnableStub;

  @NonNull
  public final RelativeLayout leftParent;

  @NonNull
  public final TextView leftText;

  /**
   * Declared as a plain View, so callers get only View methods without casting.
   */
  @NonNull
  public final View lineView;

  /**
   * Same object as rootView and getRoot(); bind does not search for it.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final ViewStub rightIconLayoutStub;

  @NonNull
  public final RelativeLayout rightParent;

  @NonNull
  public final ViewStub rightTextStub;

  @NonNull
  public final ViewStub starStub;

  @NonNull
  public final ViewStub verifyTextStub;

  private WidgetFormEdittextLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub fakeRightTextStub, @NonNull ViewStub itemClickBgStub,
      @NonNull ViewStub itemEnableStub, @NonNull RelativeLayout leftParent,
      @NonNull TextView leftText, @NonNull View lineView, @NonNull RelativeLayout main,
      @NonNull LinearLayout parentView, @NonNull ViewStub rightIconLayoutStub,
      @NonNull RelativeLayout rightParent, @NonNull ViewStub rightTextStub,
      @NonNull ViewStub starStub, @NonNull ViewStub verifyTextStub) {
    this.rootView = rootView;
    this.fakeRightTextStub = fakeRightTextStub;
    this.itemClickBgStub = itemClickBgStub;
    this.itemEnableStub = itemEnableStub;
    this.leftParent = leftParent;
    this.leftText = leftText;
    this.lineView = lineView;
    this.main = main;
    this.parentView = parentView;
    this.rightIconLayoutStub = rightIconLayoutStub;
    this.rightParent = rightParent;
    this.rightTextStub = rightTextStub;
    this.starStub = starStub;
    this.verifyTextStub = verifyTextStub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFormEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFormEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params during inflation. The addView below attaches the root and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_form_edittext_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFormEdittextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out with id naming the failed view.
    // For instance, with star_stub absent, verify_text_stub is never checked and the message names
    // star_stub.
    missingId: {
      id = R.id.fake_right_text_stub;
      ViewStub fakeRightTextStub = ViewBindings.findChildViewById(rootView, id);
      if (fakeRightTextStub == null) {
        break missingId;
      }

      id = R.id.item_click_bg_stub;
      ViewStub itemClickBgStub = ViewBindings.findChildViewById(rootView, id);
      if (itemClickBgStub == null) {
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
      // ClassCastException instead of the missing-id error.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.parentView;
      LinearLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.right_icon_layout_stub;
      ViewStub rightIconLayoutStub = ViewBindings.findChildViewById(rootView, id);
      if (rightIconLayoutStub == null) {
        break missingId;
      }

      id = R.id.right_parent;
      RelativeLayout rightParent = ViewBindings.findChildViewById(rootView, id);
      if (rightParent == null) {
        break missingId;
      }

      id = R.id.right_text_stub;
      ViewStub rightTextStub = ViewBindings.findChildViewById(rootView, id);
      if (rightTextStub == null) {
        break missingId;
      }

      id = R.id.star_stub;
      ViewStub starStub = ViewBindings.findChildViewById(rootView, id);
      if (starStub == null) {
        break missingId;
      }

      id = R.id.verify_text_stub;
      ViewStub verifyTextStub = ViewBindings.findChildViewById(rootView, id);
      if (verifyTextStub == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several neighbouring
      // parameters are all ViewStubs, so a swap would still compile but bind the wrong stubs.
      return new WidgetFormEdittextLayoutBinding((RelativeLayout) rootView, fakeRightTextStub,
          itemClickBgStub, itemEnableStub, leftParent, leftText, lineView, main, parentView,
          rightIconLayoutStub, rightParent, rightTextStub, starStub, verifyTextStub);
    }
    // getResourceName gives the id's package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
