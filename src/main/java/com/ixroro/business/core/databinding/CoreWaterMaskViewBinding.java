/*
 * Wraps a layout whose root is itself the only view, an ImageView. bind checks for null, casts the
 * root and stores the same object as both rootView and rootImage. inflate follows the
 * detached-inflate-then-addView pattern.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.business.core.R;

public final class CoreWaterMaskViewBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView rootImage;

  public CoreWaterMaskViewBinding(@NonNull ImageView rootView, @NonNull ImageView rootImage) {
    this.rootView = rootView;
    this.rootImage = rootImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreWaterMaskViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreWaterMaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below attaches it, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.core_water_mask_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreWaterMaskViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens, and a root that is not an ImageView fails here with
    // ClassCastException.
    ImageView rootImage = (ImageView) rootView;

    return new CoreWaterMaskViewBinding((ImageView) rootView, rootImage);
  }
}
