package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.core.R;

/**
 * A view binding class for the layout {@code core_brand_item.xml}.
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
public final class CoreBrandItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View titleLine;

  public CoreBrandItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView brandText,
      @NonNull TextView secondaryText, @NonNull TextView titleText, @NonNull View titleLine) {
    this.rootLayout = rootLayout;
    this.brandText = brandText;
    this.secondaryText = secondaryText;
    this.titleText = titleText;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CoreBrandItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before each lookup so the failure message names the first missing view, in
      // this order.
      id = R.id.brand;
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      // The ID text2 supplies the secondaryText field, and brand supplies brandText.
      id = R.id.text2;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top-level view must be one.
      return new CoreBrandItemBinding((LinearLayout) rootView, brandText, secondaryText, titleText,
          titleLine);
    }
    // Reached only when a lookup broke out of the block above.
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
  public static CoreBrandItemBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static CoreBrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then attached manually, so bind always receives the layout root. If
    // attachToParent is true, parent must be non-null.
    View rootView = inflater.inflate(R.layout.core_brand_item, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }
}
