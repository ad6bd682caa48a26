/*
 * Binds a company popup window layout to typed fields: a LinearLayout root holding one
 * MaxLimitRecyclerView. inflate creates the tree, and bind resolves the recycler view by id,
 * throwing if it is not found, so both fields are non-null once the binding exists.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.core.R;
import com.ixroro.business.usercontrol.ui.loginui.MaxLimitRecyclerView;

public final class CoreCompanyPopWindowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaxLimitRecyclerView recycle;

  public CoreCompanyPopWindowBinding(@NonNull LinearLayout rootView,
      @NonNull MaxLimitRecyclerView recycle) {
    this.rootView = rootView;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreCompanyPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment; the caller has to add the
    // root wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreCompanyPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so parent must be non-null whenever it is true.
    View root = inflater.inflate(R.layout.core_company_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreCompanyPopWindowBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a thrown exception always names R.id.recycle.
    missingId: {
      id = R.id.recycle;
      MaxLimitRecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new CoreCompanyPopWindowBinding((LinearLayout) rootView, recycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
