/*
 * Holds typed references to the views of the core_base_node_grid_view_layout layout: a root
 * LinearLayout with a left text, a line, a parent layout and a picture grid. inflate builds the
 * hierarchy and passes it to bind, which looks up each child by ID and throws as soon as one is
 * absent.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.core.R;
import com.ixroro.business.views.picturechoose.PictureGridLayout;

/**
 * All five references are final and set only by the constructor, which bind alone calls here.
 */
public final class CoreBaseNodeGridViewLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final PictureGridLayout pic;

  public CoreBaseNodeGridViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leftText, @NonNull TextView line, @NonNull LinearLayout parentView,
      @NonNull PictureGridLayout pic) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.line = line;
    this.parentView = parentView;
    this.pic = pic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreBaseNodeGridViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent there are no parent layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreBaseNodeGridViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind receives the layout's own root. parent only
    // supplies layout params, and attaching happens below. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.core_base_node_grid_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreBaseNodeGridViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null breaks out of the labeled block with id
    // still holding that view's ID. For example, if pic is missing, the exception names pic's
    // resource.
    missingId: {
      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.parentView;
      LinearLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.pic;
      PictureGridLayout pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast fails.
      return new CoreBaseNodeGridViewLayoutBinding((LinearLayout) rootView, leftText, line,
          parentView, pic);
    }
    // The message carries the resource name rather than the raw numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
