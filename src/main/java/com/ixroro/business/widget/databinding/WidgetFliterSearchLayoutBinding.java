/*
 * Binds the widget_fliter_search_layout tree, a RelativeLayout root holding a ClearEditText and a
 * TextView. inflate builds the layout and passes it to bind. bind looks up both children by id, in
 * that order, and throws a NullPointerException naming the first one that is absent.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.widget.ClearEditText;
import com.ixroro.business.widget.R;

public final class WidgetFliterSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearEditText editText;

  @NonNull
  public final TextView screening;

  private WidgetFliterSearchLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearEditText editText, @NonNull TextView screening) {
    this.rootView = rootView;
    this.editText = editText;
    this.screening = screening;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFliterSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFliterSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached only by the addView below, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_fliter_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFliterSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still holding the missing view's id. For example, if
    // edit_text is found but screening is not, the message names screening.
    missingId: {
      id = R.id.edit_text;
      ClearEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.screening;
      TextView screening = ViewBindings.findChildViewById(rootView, id);
      if (screening == null) {
        break missingId;
      }

      return new WidgetFliterSearchLayoutBinding((RelativeLayout) rootView, editText, screening);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
