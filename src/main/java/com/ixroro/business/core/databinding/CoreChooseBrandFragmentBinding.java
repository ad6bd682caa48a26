/*
 * Binds the brand-choosing fragment layout to typed fields: a RelativeLayout root holding a side
 * bar, a clear label, a list, a search view and a title. inflate creates the view tree and passes
 * it to bind. bind resolves each child by id and throws as soon as one is not found, so a
 * constructed binding holds every view. getRoot exposes the root so it can serve as the fragment's
 * content view.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.core.R;
import com.ixroro.business.views.SideBar;
import com.ixroro.business.widget.HxListSearchView;

public final class CoreChooseBrandFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SideBar brandSidebar;

  @NonNull
  public final TextView clear;

  @NonNull
  public final ListView listView;

  @NonNull
  public final HxListSearchView mHxListSearchView;

  @NonNull
  public final TextView title;

  /**
   * Stores the given views without any checks, so code calling it directly, rather than through
   * bind, has to supply matching instances itself.
   */
  public CoreChooseBrandFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull SideBar brandSidebar, @NonNull TextView clear, @NonNull ListView listView,
      @NonNull HxListSearchView mHxListSearchView, @NonNull TextView title) {
    this.rootView = rootView;
    this.brandSidebar = brandSidebar;
    this.clear = clear;
    this.listView = listView;
    this.mHxListSearchView = mHxListSearchView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreChooseBrandFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreChooseBrandFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent while deferring
    // attachment. When attachToParent is true, parent must be non-null because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.core_choose_brand_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreChooseBrandFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so on a break id names the first child not
    // found. For example, if the list view is absent, the break happens after R.id.list_view is
    // assigned, and the message reports that name.
    missingId: {
      id = R.id.brand_sidebar;
      SideBar brandSidebar = ViewBindings.findChildViewById(rootView, id);
      if (brandSidebar == null) {
        break missingId;
      }

      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.mHxListSearchView;
      HxListSearchView mHxListSearchView = ViewBindings.findChildViewById(rootView, id);
      if (mHxListSearchView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException.
      return new CoreChooseBrandFragmentBinding((RelativeLayout) rootView, brandSidebar, clear,
          listView, mHxListSearchView, title);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
