/*
 * Binds the widget_form_trial_view layout to typed references for nine required children, under a
 * LinearLayout root. The children are an EditText, three ImageViews, two divider views, a
 * RelativeLayout and two TextViews. inflate builds the tree from that layout and passes it to
 * bind. bind resolves each child in a fixed order and either returns a fully populated, immutable
 * holder or throws, naming the first missing id.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.widget.R;

public final class WidgetFormTrialViewBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot as the LinearLayout cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final EditText editRight;

  @NonNull
  public final ImageView ivNormal;

  @NonNull
  public final ImageView ivSingle;

  /**
   * line and lineBottom are looked up by different ids, so each must exist separately in the
   * layout.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances only come from bind after all nine lookups succeed.
   */
  private WidgetFormTrialViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView check,
      @NonNull EditText editRight, @NonNull ImageView ivNormal, @NonNull ImageView ivSingle,
      @NonNull View line, @NonNull View lineBottom, @NonNull RelativeLayout rlSelect,
      @NonNull TextView textLeft, @NonNull TextView title) {
    this.rootView = rootView;
    this.check = check;
    this.editRight = editRight;
    this.ivNormal = ivNormal;
    this.ivSingle = ivSingle;
    this.line = line;
    this.lineBottom = lineBottom;
    this.rlSelect = rlSelect;
    this.textLeft = textLeft;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFormTrialViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params come from no container until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFormTrialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView is called by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_form_trial_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFormTrialViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run check, edit_right, iv_normal, iv_single, line, line_bottom, rl_select,
      // text_left, title. For example, if iv_single and title are both absent, only iv_single is
      // named, because id is set before each lookup and the first null breaks out.
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.edit_right;
      EditText editRight = ViewBindings.findChildViewById(rootView, id);
      if (editRight == null) {
        break missingId;
      }

      id = R.id.iv_normal;
      ImageView ivNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivNormal == null) {
        break missingId;
      }

      id = R.id.iv_single;
      ImageView ivSingle = ViewBindings.findChildViewById(rootView, id);
      if (ivSingle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.rl_select;
      RelativeLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.text_left;
      TextView textLeft = ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments are positional; the three ImageViews, the two Views and the two TextViews are
      // interchangeable to the compiler, so their order must keep matching the constructor.
      return new WidgetFormTrialViewBinding((LinearLayout) rootView, check, editRight, ivNormal,
          ivSingle, line, lineBottom, rlSelect, textLeft, title);
    }
    // Reached only through a break; the resource name of the failed id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
