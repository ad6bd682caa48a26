/*
 * View binding for the core_user_avatar_menu layout, exposing its RelativeLayout root and three
 * LinearLayouts: fromPhoto, main and takePhoto. The inflate overloads inflate the layout
 * unattached, optionally add it to parent, and then call bind. bind finds each child by ID in a
 * fixed order and returns the binding only when all three exist.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.core.R;

public final class CoreUserAvatarMenuBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout fromPhoto;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout takePhoto;

  public CoreUserAvatarMenuBinding(@NonNull RelativeLayout root, @NonNull LinearLayout fromPhoto,
      @NonNull LinearLayout main, @NonNull LinearLayout takePhoto) {
    this.root = root;
    this.fromPhoto = fromPhoto;
    this.main = main;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CoreUserAvatarMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreUserAvatarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_user_avatar_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreUserAvatarMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order from_photo, main, take_photo, and the first missing one stops the
    // block, so the exception names only that ID even if later ones are missing too.
    missingId: {
      id = R.id.from_photo;
      LinearLayout fromPhoto = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fromPhoto == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.take_photo;
      LinearLayout takePhoto = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a RelativeLayout; any other type throws
      // ClassCastException.
      return new CoreUserAvatarMenuBinding((RelativeLayout) rootView, fromPhoto, main, takePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
