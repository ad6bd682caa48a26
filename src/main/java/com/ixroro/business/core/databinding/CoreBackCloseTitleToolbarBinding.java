/*
 * View-binding holder for core_back_close_title_toolbar, exposing two ImageView fields
 * (backButton, closeButton) and a TextView title under a RelativeLayout root. inflate always
 * inflates the layout detached and attaches it by hand only when asked, then delegates to bind.
 * bind looks up the three children by id in order and stops at the first one that is absent.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.core.R;

public final class CoreBackCloseTitleToolbarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView titleView;

  public CoreBackCloseTitleToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView closeButton, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreBackCloseTitleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a root with no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreBackCloseTitleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the return value is the toolbar root itself; addView then
    // attaches it when attachToParent is true, and a null parent in that case throws.
    View root = inflater.inflate(R.layout.core_back_close_title_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreBackCloseTitleToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the id of the first missing
    // child.
    missingId: {
      id = R.id.toolbar_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.toolbar_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root has a different type fails
      // here.
      return new CoreBackCloseTitleToolbarBinding((RelativeLayout) rootView, backButton,
          closeButton, titleView);
    }
    // The numeric id is converted to its resource name so the exception shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
