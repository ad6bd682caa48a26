/*
 * Wraps a row layout with a LinearLayout root holding an ImageView and five TextViews, and gives
 * each a typed field. inflate builds the view tree unattached, adds it to the parent only when
 * asked, and passes the root to bind. bind resolves the six ids one at a time in a fixed order.
 * The object is built only when all six are found; otherwise an exception names the first gap. The
 * binding keeps no state beyond these references.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.widget.R;

public final class WidgetHxTimeShaftLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstStatus;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView lastStatus;

  @NonNull
  public final TextView recordType;

  @NonNull
  public final TextView tvAdviser;

  @NonNull
  public final TextView tvRemark;

  private WidgetHxTimeShaftLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstStatus, @NonNull ImageView iv, @NonNull TextView lastStatus,
      @NonNull TextView recordType, @NonNull TextView tvAdviser, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.firstStatus = firstStatus;
    this.iv = iv;
    this.lastStatus = lastStatus;
    this.recordType = recordType;
    this.tvAdviser = tvAdviser;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHxTimeShaftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHxTimeShaftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own view for bind; parent must be
    // non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.widget_hx_time_shaft_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHxTimeShaftLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. For example, if firstStatus exists
      // but iv does not, id still holds R.id.iv when the block is left. The error then names iv,
      // and lastStatus, recordType, tvAdviser and tvRemark are never searched.
      id = R.id.firstStatus;
      TextView firstStatus = ViewBindings.findChildViewById(rootView, id);
      if (firstStatus == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.lastStatus;
      TextView lastStatus = ViewBindings.findChildViewById(rootView, id);
      if (lastStatus == null) {
        break missingId;
      }

      id = R.id.recordType;
      TextView recordType = ViewBindings.findChildViewById(rootView, id);
      if (recordType == null) {
        break missingId;
      }

      id = R.id.tvAdviser;
      TextView tvAdviser = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviser == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; a different root type throws
      // ClassCastException even when every child was found.
      return new WidgetHxTimeShaftLayoutBinding((LinearLayout) rootView, firstStatus, iv,
          lastStatus, recordType, tvAdviser, tvRemark);
    }
    // Reached only via a break, so id is the resource id of the view that could not be found;
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
