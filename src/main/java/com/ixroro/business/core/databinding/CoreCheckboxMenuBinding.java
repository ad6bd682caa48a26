/*
 * Works as a view binding for the core_checkbox_menu layout. inflate loads the layout, and bind
 * resolves the GridViewNoSlide and the title TextView from its RelativeLayout root. bind checks
 * each required child in turn and stops at the first one missing, throwing with that id's resource
 * name instead of returning a partly filled holder.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.core.R;
import com.ixroro.widget.GridViewNoSlide;

public final class CoreCheckboxMenuBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final GridViewNoSlide gridView;

  @NonNull
  public final TextView title;

  public CoreCheckboxMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull GridViewNoSlide gridView, @NonNull TextView title) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreCheckboxMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreCheckboxMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout params. Attaching
    // happens explicitly below, and only when requested.
    View root = inflater.inflate(R.layout.core_checkbox_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreCheckboxMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found. For example, a missing title leaves id at R.id.title.
    missingId: {
      id = R.id.gridview;
      GridViewNoSlide gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the view passed to bind must be this layout's root.
      return new CoreCheckboxMenuBinding((RelativeLayout) rootView, gridView, title);
    }
    // Reached only when a child is missing; the thrown message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
