package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.business.core.R;

import java.util.Objects;

/**
 * A view binding class for the layout {@code core_blank_fragment.xml}.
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
public final class CoreBlankFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout blankLayout;

  /**
   * Both fields refer to the same view, because the layout's root is the blank layout itself.
   */
  public CoreBlankFragmentBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout blankLayout) {
    this.rootLayout = rootLayout;
    this.blankLayout = blankLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CoreBlankFragmentBinding bind(@NonNull View rootLayout) {
    // Fails fast with the message "rootView" rather than at the cast below.
    Objects.requireNonNull(rootLayout, "rootView");
    // The root must be a RelativeLayout, otherwise the cast throws ClassCastException.
    RelativeLayout blankLayout = (RelativeLayout) rootLayout;

    return new CoreBlankFragmentBinding((RelativeLayout) rootLayout, blankLayout);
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
  public static CoreBlankFragmentBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static CoreBlankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, then added by hand, so the inflated root is what gets bound and
    // returned. If attachToParent is true, parent must be non-null.
    View rootView = inflater.inflate(R.layout.core_blank_fragment, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }
}
