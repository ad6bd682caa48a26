/*
 * Holds typed references to the views of the year-month picker layout: a LinearLayout root holding
 * a grid for months and a list for years. Both inflate overloads end in bind, and callers holding
 * an existing view can call bind directly. bind looks up each child by id and builds the object
 * only when every required child is found. The fields are final and set once in the constructor,
 * so a binding always points at the same views.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.core.R;
import com.ixroro.widget.GridViewNoSlide;

/**
 * 年月选择器
 */
public final class CoreMonthPickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GridViewNoSlide monthGrid;

  @NonNull
  public final ListView yearList;

  public CoreMonthPickerBinding(@NonNull LinearLayout rootView,
      @NonNull GridViewNoSlide monthGrid, @NonNull ListView yearList) {
    this.rootView = rootView;
    this.monthGrid = monthGrid;
    this.yearList = yearList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreMonthPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreMonthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent used only to derive layout params, and is added
    // by hand below only when asked. parent must therefore be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.core_month_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreMonthPickerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own id.
    int id;
    // Any failed lookup breaks out of this labeled block to the shared error path below. Reaching
    // the return means both views exist.
    missingId: {
      id = R.id.month_grid;
      GridViewNoSlide monthGrid = ViewBindings.findChildViewById(rootView, id);
      if (monthGrid == null) {
        break missingId;
      }

      id = R.id.year_list;
      ListView yearList = ViewBindings.findChildViewById(rootView, id);
      if (yearList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CoreMonthPickerBinding((LinearLayout) rootView, monthGrid, yearList);
    }
    // getResourceName turns the failing integer id into its resource name. For example, a layout
    // with no year list is reported by the name of R.id.year_list rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
