/*
 * Holds typed references to the views of the widget_calendar_item layout, whose root is a
 * RelativeLayout. inflate builds the layout and hands its root to bind. bind looks up each
 * required child by id and throws as soon as one is absent, so any binding it returns has every
 * field set.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.widget.R;

public final class WidgetCalendarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView lunarName;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final View point;

  private WidgetCalendarItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemName, @NonNull TextView lunarName, @NonNull RelativeLayout main,
      @NonNull View point) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.lunarName = lunarName;
    this.main = main;
    this.point = point;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always runs before the root joins a parent; attaching
    // is done afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCalendarItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first view that was not found.
    missingId: {
      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.lunarName;
      TextView lunarName = ViewBindings.findChildViewById(rootView, id);
      if (lunarName == null) {
        break missingId;
      }

      // main is the root itself rather than a looked-up child, so it can never be missing.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.point;
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      return new WidgetCalendarItemBinding((RelativeLayout) rootView, itemName, lunarName, main,
          point);
    }
    // For example, if point is absent, id still holds R.id.point, and the exception message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
