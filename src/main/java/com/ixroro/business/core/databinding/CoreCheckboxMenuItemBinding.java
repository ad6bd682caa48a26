/*
 * Works as a view binding for the core_checkbox_menu_item layout, holding its RelativeLayout root
 * and the itemName TextView. inflate loads the layout and, if asked, adds it to the parent before
 * bind looks up the one required child.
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

public final class CoreCheckboxMenuItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView itemName;

  public CoreCheckboxMenuItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreCheckboxMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreCheckboxMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params, while attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.core_checkbox_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreCheckboxMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the block with id still naming itemName, which the code below
    // turns into an error.
    missingId: {
      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Because the root is cast, bind only accepts a RelativeLayout root such as this layout's.
      return new CoreCheckboxMenuItemBinding((RelativeLayout) rootView, itemName);
    }
    // getResourceName turns the numeric id into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
