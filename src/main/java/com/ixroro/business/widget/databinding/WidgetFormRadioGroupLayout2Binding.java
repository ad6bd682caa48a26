/*
 * Binds the widget_form_radio_group_layout2 layout to typed references: a divider view, a
 * FlowRadioGroup and two TextViews under a LinearLayout root. inflate creates the tree and hands
 * it to bind, which checks the four children in a fixed order. A missing child makes bind throw an
 * exception naming that child; otherwise the returned holder's final fields point at the same
 * views for its whole lifetime.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.widget.FlowRadioGroup;
import com.ixroro.business.widget.R;

public final class WidgetFormRadioGroupLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final FlowRadioGroup radioGroup;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView title;

  private WidgetFormRadioGroupLayout2Binding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull FlowRadioGroup radioGroup, @NonNull TextView start, @NonNull TextView title) {
    this.rootView = rootView;
    this.line = line;
    this.radioGroup = radioGroup;
    this.start = start;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFormRadioGroupLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back detached, with no parent
    // layout params, for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFormRadioGroupLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_form_radio_group_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFormRadioGroupLayout2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run line, radio_group, start, title. The id variable is updated before each one, so
    // the first view that is absent is the one reported.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.radio_group;
      FlowRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new WidgetFormRadioGroupLayout2Binding((LinearLayout) rootView, line, radioGroup,
          start, title);
    }
    // Reached only via a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
