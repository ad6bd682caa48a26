/*
 * Binds the widget_form_trial_layout layout, whose LinearLayout root doubles as llTop, to typed
 * references. inflate builds the tree and hands it to bind. bind takes the root itself as llTop
 * and then requires two TextViews below it. The holder returned exposes the same LinearLayout
 * through both getRoot and llTop.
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

import com.ixroro.business.widget.R;

public final class WidgetFormTrialLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; see bind.
   */
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView topCount;

  @NonNull
  public final TextView topTitle;

  /**
   * Private; bind passes the root twice, once as rootView and once as llTop.
   */
  private WidgetFormTrialLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTop, @NonNull TextView topCount, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.topCount = topCount;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFormTrialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller must place in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFormTrialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_form_trial_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFormTrialLayoutBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches only below the given view, so the root cannot be found by id and
    // is taken by cast instead. That cast throws ClassCastException for a non-LinearLayout root
    // before any id is checked.
    missingId: {
      // The root view itself is the ll_top layout
      LinearLayout llTop = (LinearLayout) rootView;

      // top_count is checked before top_title; if both are missing, top_count is the one reported.
      id = R.id.top_count;
      TextView topCount = ViewBindings.findChildViewById(rootView, id);
      if (topCount == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // rootView and llTop are the same instance, so changes through either field affect one view.
      return new WidgetFormTrialLayoutBinding((LinearLayout) rootView, llTop, topCount, topTitle);
    }
    // Reached only via a break, so id always holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
