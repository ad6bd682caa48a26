package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.core.R;

/**
 * A view binding class for the layout {@code core_bottom_popuwindow.xml}.
 * <p>
 * This class contains a view binding reference to each xml component with
 * its ID.
 * <p>
 * Each view binding instance contains a final field {@link #rootLayout rootLayout}
 * that holds the root view of inflated layout for convenience.
 * <p>
 * In addition, this class has a static {@link #inflate(LayoutInflater) inflate} method
 * that is used to inflate the related layout file and to get access to each
 * component view of the inflated layout.
 * <p>
 * The {@link #bind(View) bind} method uses the inflated view to bind
 * each component view with its reference in this class.
 */
public final class CoreBottomPopuwindowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout cancelLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView cancelText;

  public CoreBottomPopuwindowBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout cancelLayout, @NonNull RelativeLayout contentLayout,
      @NonNull View divider, @NonNull RelativeLayout mainLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
      @NonNull RelativeLayout titleLayout, @NonNull TextView cancelText) {
    this.rootLayout = rootLayout;
    this.cancelLayout = cancelLayout;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CoreBottomPopuwindowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break id names the view that was missing.
    // Lookups run in this order, so only the first missing view is reported.
    missingId: {
      // The field names differ from the IDs: cancel feeds cancelLayout, divide feeds divider,
      // title feeds titleText and tvCancel feeds cancelText.
      id = R.id.cancel;
      RelativeLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divide;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.main;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_lay;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // The root itself is cast, so the layout's top-level view must be a RelativeLayout.
      return new CoreBottomPopuwindowBinding((RelativeLayout) rootView, cancelLayout,
          contentLayout, divider, mainLayout, recyclerView, titleText, titleLayout, cancelText);
    }
    // Reached only through a break. getResourceName throws Resources.NotFoundException for an ID
    // the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates a new view binding instance from the {@link LayoutInflater}. This method
   * will eventually inflate the layout file and find each component view to bind.
   *
   * @param inflater LayoutInflater instance from activity,
   * fragment, dialog, or adapter
   *
   * @return A new view binding instance with a root view and bound component views.
   *
   * @see #inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  public static CoreBottomPopuwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view binding instance from the {@link LayoutInflater}. This method
   * will eventually inflate the layout file and find each component view to bind.
   *
   * @param inflater LayoutInflater instance from activity, fragment,
   * dialog, or adapter.
   * @param parent The parent view that this fragment's UI should be attached to.
   * @param attachToParent A boolean value indicating whether the inflated
   * layout should be attached to the {@code ViewGroup parent} (true) or not (false).
   *
   * @return A new view binding instance with a root view and bound component views.
   */
  @NonNull
  public static CoreBottomPopuwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand so that bind receives the layout root. If attachToParent
    // is true, parent must be non-null.
    View rootView = inflater.inflate(R.layout.core_bottom_popuwindow, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }
}
