/*
 * View binding for the core_tel_view layout. bind looks up the two required TextViews under the
 * given root and wraps them together with the root. The inflate overloads inflate the layout first
 * and then call bind. The root is stored twice, as root and rootCopy, and getRoot returns the
 * first.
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

public final class CoreTelViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView screenSharingView;

  @NonNull
  public final RelativeLayout rootCopy;

  @NonNull
  public final TextView timeView;

  public CoreTelViewBinding(@NonNull RelativeLayout root, @NonNull TextView screenSharingView,
      @NonNull RelativeLayout rootCopy, @NonNull TextView timeView) {
    this.root = root;
    this.screenSharingView = screenSharingView;
    this.rootCopy = rootCopy;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CoreTelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreTelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind runs on the layout's own root; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.core_tel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreTelViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the missing view's ID, which the code
    // after the block turns into a resource name for the exception.
    missingId: {
      id = R.id.ScreenSharingView;
      TextView screenSharingView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (screenSharingView == null) {
        break missingId;
      }

      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tvTime;
      TextView timeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      return new CoreTelViewBinding((RelativeLayout) rootView, screenSharingView, root, timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
