/*
 * Gives typed access to the week calendar layout: a LinearLayout root holding one RecyclerView.
 * The one-argument inflate delegates to the three-argument one, which inflates and then calls
 * bind. bind either finds the RecyclerView and returns a binding, or throws naming the absent id.
 * The object only holds references; it owns no state beyond the two views.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.widget.R;

public final class WidgetFragmentCalendarWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView calendarFolderWeek;

  private WidgetFragmentCalendarWeekBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView calendarFolderWeek) {
    this.rootView = rootView;
    this.calendarFolderWeek = calendarFolderWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFragmentCalendarWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFragmentCalendarWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so inflate returns the inflated root itself; passing true would
    // return the parent and bind the wrong view. parent is used only for layout params, and the
    // explicit addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_fragment_calendar_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFragmentCalendarWeekBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.calendar_folder_week;
      // findChildViewById searches the root's descendants for the id and returns null when there
      // is no match, which sends control to the throw below.
      RecyclerView calendarFolderWeek = ViewBindings.findChildViewById(rootView, id);
      if (calendarFolderWeek == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new WidgetFragmentCalendarWeekBinding((LinearLayout) rootView, calendarFolderWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
