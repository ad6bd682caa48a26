/*
 * Holds typed references to the views of the widget_form_input_edittext_layout layout, a
 * LinearLayout-rooted row with a label, one EditText, a unit label and a verification label. The
 * inflate overloads inflate that layout and pass the root to bind. bind looks up nine children by
 * id in a fixed order, and the binding is built only when all of them are present. The first
 * missing id stops the lookups and is reported by resource name in a NullPointerException.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.widget.R;

public final class WidgetFormInputEdittextLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; no field other than this one holds the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View itemEnable;

  @NonNull
  public final RelativeLayout leftParent;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final View lineView;

  @NonNull
  public final RelativeLayout rightParent;

  @NonNull
  public final EditText rightText;

  @NonNull
  public final TextView rightUnitText;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView verifyText;

  /**
   * Private; bind is the only caller and has already checked every view for null.
   */
  private WidgetFormInputEdittextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View itemEnable, @NonNull RelativeLayout leftParent, @NonNull TextView leftText,
      @NonNull View lineView, @NonNull RelativeLayout rightParent, @NonNull EditText rightText,
      @NonNull TextView rightUnitText, @NonNull TextView start, @NonNull TextView verifyText) {
    this.rootView = rootView;
    this.itemEnable = itemEnable;
    this.leftParent = leftParent;
    this.leftText = leftText;
    this.lineView = lineView;
    this.rightParent = rightParent;
    this.rightText = rightText;
    this.rightUnitText = rightUnitText;
    this.start = start;
    this.verifyText = verifyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFormInputEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is unattached and has no parent-derived layout params, so the caller adds
    // getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFormInputEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent instead of the layout root. Attaching is done
    // below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_form_input_edittext_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child is required. A layout variant missing any of these ids cannot be bound, and the
   * error names only the first one missing in this order.
   */
  @NonNull
  public static WidgetFormInputEdittextLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.right_parent;
      RelativeLayout rightParent = ViewBindings.findChildViewById(rootView, id);
      if (rightParent == null) {
        break missingId;
      }

      id = R.id.right_text;
      // The generic lookup casts on assignment, so an id found on a view that is not an EditText
      // throws ClassCastException here.
      EditText rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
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

      id = R.id.verify_text;
      TextView verifyText = ViewBindings.findChildViewById(rootView, id);
      if (verifyText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. A root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new WidgetFormInputEdittextLayoutBinding((LinearLayout) rootView, itemEnable,
          leftParent, leftText, lineView, rightParent, rightText, rightUnitText, start, verifyText);
    }
    // id still holds the failed lookup, for example R.id.start if that view is absent, and
    // getResourceName turns it into the readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
