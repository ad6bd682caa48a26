/*
 * Wraps the core_loading_dialog layout, a RelativeLayout root holding a single LoadingSurfaceView.
 * inflate builds the tree and passes it to bind. bind needs only that one child and throws with
 * the id's resource name if it is missing, so callers get either a complete binding or an
 * exception.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.core.R;
import com.ixroro.business.views.loadingDialog.surfaceloading.LoadingSurfaceView;

public final class CoreLoadingDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LoadingSurfaceView hxDefaultLoading;

  public CoreLoadingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingSurfaceView hxDefaultLoading) {
    this.rootView = rootView;
    this.hxDefaultLoading = hxDefaultLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view manually. A null parent with attachToParent true makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.core_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreLoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    // Same labelled-block pattern with a single lookup: id is set first so the error path can name
    // it.
    missingId: {
      id = R.id.hx_default_loading;
      LoadingSurfaceView hxDefaultLoading = ViewBindings.findChildViewById(rootView, id);
      if (hxDefaultLoading == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new CoreLoadingDialogBinding((RelativeLayout) rootView, hxDefaultLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
