/*
 * Defines the typed view holder for the core_menu_edit_range_view layout. Eight final fields cover
 * a title, a centre text, and start and end edit texts, each with its own RelativeLayout container
 * and line view. Factories without a component fetch DataBindingUtil's default one and pass it to
 * deprecated overloads. Those overloads inflate or bind with this layout's id, and a subclass
 * supplies all eight views in constructor order.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;

public abstract class CoreMenuEditRangeViewBinding extends ViewDataBinding {
  @NonNull
  public final EditText editEnd;

  @NonNull
  public final EditText editStart;

  @NonNull
  public final View endLine;

  @NonNull
  public final RelativeLayout rlEnd;

  @NonNull
  public final RelativeLayout rlStart;

  @NonNull
  public final View startLine;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvCenter;

  /**
   * The constructor takes the views in an order that differs from the layout's id order, so the
   * subclass must cast its slots to match these parameters, not the layout order.
   */
  public CoreMenuEditRangeViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editEnd, EditText editStart, View endLine,
      RelativeLayout rlEnd, RelativeLayout rlStart, View startLine, TextView titleText,
      TextView tvCenter) {
    // The base class is set up with the root and local field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.editEnd = editEnd;
    this.editStart = editStart;
    this.endLine = endLine;
    this.rlEnd = rlEnd;
    this.rlStart = rlStart;
    this.startLine = startLine;
    this.titleText = titleText;
    this.tvCenter = tvCenter;
  }

  @NonNull
  public static CoreMenuEditRangeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreMenuEditRangeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the LinearLayout root detached.
    return ViewDataBinding.<CoreMenuEditRangeViewBinding>inflateInternal(inflater, R.layout.core_menu_edit_range_view, null, false, component);
  }

  @NonNull
  public static CoreMenuEditRangeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating against a container lets root supply layout parameters; attachToRoot decides
    // whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreMenuEditRangeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreMenuEditRangeViewBinding>inflateInternal(inflater, R.layout.core_menu_edit_range_view, root, attachToRoot, component);
  }

  public static CoreMenuEditRangeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreMenuEditRangeViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on a view from core_menu_edit_range_view producing a binding of this type.
    return (CoreMenuEditRangeViewBinding)bind(component, view, R.layout.core_menu_edit_range_view);
  }
}
