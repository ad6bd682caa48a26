/*
 * View binding for the privacy list layout that exposes only its root LinearLayout; inflate
 * creates the view and bind wraps it.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.business.core.R;

public final class ActivityPrivacyListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityPrivacyListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand when asked, so the view passed to bind is always
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_privacy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyListBinding bind(@NonNull View rootView) {
    // The annotation does not stop a caller from passing null, so this check throws early; bind
    // then casts the root without looking up any children.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPrivacyListBinding((LinearLayout) rootView);
  }
}
