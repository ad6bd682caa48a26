/*
 * Binds the widget_form_radio_group_layout layout to typed references under a LinearLayout root.
 * The required children are a divider, a FlowRadioGroup, a RelativeLayout held as rlLeft, and two
 * TextViews. inflate produces the tree from that layout and delegates to bind. bind resolves the
 * children in order and either returns a holder with every field set or throws, naming the first
 * id it could not find.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.widget.FlowRadioGroup;
import com.ixroro.business.widget.R;

public final class WidgetFormRadioGroupLayoutBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, typed as LinearLayout by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final FlowRadioGroup radioGroup;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * is non-null.
   */
  private WidgetFormRadioGroupLayoutBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull FlowRadioGroup radioGroup, @NonNull RelativeLayout rlLeft,
      @NonNull TextView start, @NonNull TextView title) {
    this.rootView = rootView;
    this.line = line;
    this.radioGroup = radioGroup;
    this.rlLeft = rlLeft;
    this.start = start;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFormRadioGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add it to a container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFormRadioGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the parent must be non-null when it is
    // true; when it is false, a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.widget_form_radio_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFormRadioGroupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is line, radio_group, rl_left, start, title. If rl_left and title are both
    // missing, the message names rl_left because it is checked first.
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

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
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

      // Arguments are positional and start and title are both TextViews, so swapping them would
      // still compile but bind the wrong views.
      return new WidgetFormRadioGroupLayoutBinding((LinearLayout) rootView, line, radioGroup,
          rlLeft, start, title);
    }
    // Reached only via a break; id holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
