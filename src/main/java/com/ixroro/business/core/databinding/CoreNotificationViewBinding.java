/*
 * Wraps a custom notification layout: a RelativeLayout root with large and small icons, a title, a
 * body text and two nested RelativeLayouts. inflate builds the view tree and hands it to bind.
 * bind does all the checking, looking up the six children in a fixed order and stopping at the
 * first one that is absent. The constructor takes its arguments in a different order from the
 * field declarations: both icons, then the body and title texts, then the two layouts.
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

/**
 * upush 通知栏样式
 */
public final class CoreNotificationViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView largeIcon;

  @NonNull
  public final RelativeLayout notification1Layout;

  @NonNull
  public final RelativeLayout notification2Layout;

  @NonNull
  public final ImageView smallIcon;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleView;

  /**
   * Callers constructing this directly must match this parameter order. Swapping two views of the
   * same type, such as the text and title, compiles but binds them to the wrong fields.
   */
  public CoreNotificationViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView largeIcon, @NonNull ImageView smallIcon,
      @NonNull TextView textView, @NonNull TextView titleView,
      @NonNull RelativeLayout notification1Layout, @NonNull RelativeLayout notification2Layout) {
    this.rootView = rootView;
    this.largeIcon = largeIcon;
    this.notification1Layout = notification1Layout;
    this.notification2Layout = notification2Layout;
    this.smallIcon = smallIcon;
    this.textView = textView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.core_notification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreNotificationViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own id.
    int id;
    missingId: {
      // Lookups run in this order and the first missing id ends the search. For example, if both
      // the small icon and the title are absent, only the small icon's name appears in the
      // exception.
      id = R.id.notification_large_icon;
      ImageView largeIcon = ViewBindings.findChildViewById(rootView, id);
      if (largeIcon == null) {
        break missingId;
      }

      id = R.id.notification_small_icon;
      ImageView smallIcon = ViewBindings.findChildViewById(rootView, id);
      if (smallIcon == null) {
        break missingId;
      }

      id = R.id.notification_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.upush_notification1;
      RelativeLayout notification1Layout = ViewBindings.findChildViewById(rootView, id);
      if (notification1Layout == null) {
        break missingId;
      }

      id = R.id.upush_notification2;
      RelativeLayout notification2Layout = ViewBindings.findChildViewById(rootView, id);
      if (notification2Layout == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed.
      return new CoreNotificationViewBinding((RelativeLayout) rootView, largeIcon,
          smallIcon, textView, titleView, notification1Layout, notification2Layout);
    }
    // id still holds the value set just before the failed lookup, so the name matches the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
