/*
 * Binds a company popup item layout to typed fields: a RelativeLayout root with code and name text
 * views and a divider view. bind resolves the three children by id in order and throws on the
 * first one not found, so every field of a built binding is non-null. The rl field is not a
 * separate child but the root itself, exposed under a second name.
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

public final class CoreCompanyPopItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final View divide;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rl;

  public CoreCompanyPopItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView code,
      @NonNull View divide, @NonNull TextView name, @NonNull RelativeLayout rl) {
    this.rootView = rootView;
    this.code = code;
    this.divide = divide;
    this.name = name;
    this.rl = rl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreCompanyPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreCompanyPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params. The root is added afterwards if
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.core_company_pop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreCompanyPopItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order code, divide, name, and id holds the id of the lookup in progress.
    // A break therefore reports the first absent view; for example, a layout lacking both divide
    // and name reports divide.
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reuses the root view, so rl and rootView refer to the same RelativeLayout. If the top
      // element is another type, this cast fails first.
      RelativeLayout rl = (RelativeLayout) rootView;

      return new CoreCompanyPopItemBinding((RelativeLayout) rootView, code, divide, name, rl);
    }
    // Reached only through a break; the readable resource name of the absent id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
