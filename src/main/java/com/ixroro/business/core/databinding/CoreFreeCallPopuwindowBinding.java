/*
 * Gives typed access to the core_free_call_popuwindow layout through plain view binding, with no
 * data binding and no rebind cycle. inflate creates the layout and hands its root to bind. bind
 * looks up each required child by id and fails on the first one it cannot find. Holding views in
 * final fields lets callers skip repeated findViewById lookups.
 */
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

public final class CoreFreeCallPopuwindowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cancelLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout freeCallLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout normalCallLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Each view is stored as given. The static bind already checked that none is null, so getRoot
   * and every field are non-null once an instance exists.
   */
  public CoreFreeCallPopuwindowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cancelLayout, @NonNull RelativeLayout contentLayout,
      @NonNull View divider, @NonNull RelativeLayout freeCallLayout,
      @NonNull RelativeLayout mainLayout, @NonNull RelativeLayout normalCallLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleView,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.cancelLayout = cancelLayout;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.freeCallLayout = freeCallLayout;
    this.mainLayout = mainLayout;
    this.normalCallLayout = normalCallLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFreeCallPopuwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFreeCallPopuwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root is always the layout's own root, which bind
    // needs as its starting view. Passing true would make inflate return the parent instead. The
    // parent is still used for layout parameters.
    View root = inflater.inflate(R.layout.core_free_call_popuwindow, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because the view is added to it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFreeCallPopuwindowBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up. When a break leaves the labelled block, it
    // names the view that was missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the shared error path. The return
    // at the end is reached only when all nine views were found.
    missingId: {
      id = R.id.cancel;
      // findChildViewById searches the children of rootView, not rootView itself. The lookup order
      // sets which id is reported when several are missing. For example, if both content and title
      // are absent, the error names content.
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

      id = R.id.free_call;
      RelativeLayout freeCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeCallLayout == null) {
        break missingId;
      }

      id = R.id.main;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.normal_call;
      RelativeLayout normalCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalCallLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.title_lay;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout. A root of any other type throws ClassCastException
      // even when every child id is present.
      return new CoreFreeCallPopuwindowBinding((RelativeLayout) rootView, cancelLayout,
          contentLayout, divider, freeCallLayout, mainLayout, normalCallLayout, recyclerView,
          titleView, titleLayout);
    }
    // Turns the failing id into its resource name, such as package:id/title, so the error shows
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException rather than a null return. The annotated
    // fields therefore never hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
