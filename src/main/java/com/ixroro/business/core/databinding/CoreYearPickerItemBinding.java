/*
 * Wraps one row of the year picker. bind finds the year TextView by id and pairs it with the root
 * cast to RelativeLayout, throwing a NullPointerException that names the id if it is absent.
 * inflate inflates detached and attaches by addView only when asked.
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

public final class CoreYearPickerItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView yearText;

  public CoreYearPickerItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView yearText) {
    this.rootView = rootView;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreYearPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreYearPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView attaches the row, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.core_year_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreYearPickerItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below with id set to R.id.year.
    missingId: {
      id = R.id.year;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new CoreYearPickerItemBinding((RelativeLayout) rootView, yearText);
    }
    // The resource name of the missing id, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
