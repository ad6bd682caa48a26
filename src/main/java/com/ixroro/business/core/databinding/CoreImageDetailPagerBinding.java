/*
 * Holds the views of the core_image_detail_pager layout: a RelativeLayout root that contains a
 * toolbar, a title, a save label, a HackyViewPager and an indicator label. inflate creates the
 * view tree and passes it to bind. bind looks up each required child by id and either returns a
 * binding holding all of them or throws, naming the first id it could not find. The instance
 * itself is a plain holder whose fields are set once, and getRoot returns the root.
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
import com.ixroro.business.customtoolbar.CustomToolBar;
import com.ixroro.business.views.photoview.HackyViewPager;

public final class CoreImageDetailPagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView indicator;

  /**
   * Same object as rootView, because bind takes it from the root itself rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView title;

  @NonNull
  public final CustomToolBar toolBar;

  public CoreImageDetailPagerBinding(@NonNull RelativeLayout rootView, @NonNull TextView indicator,
      @NonNull RelativeLayout rootLayout, @NonNull HackyViewPager pager, @NonNull TextView save,
      @NonNull TextView title, @NonNull CustomToolBar toolBar) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.rootLayout = rootLayout;
    this.pager = pager;
    this.save = save;
    this.title = title;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreImageDetailPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreImageDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards. When attachToParent is true, parent
    // must therefore be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.core_image_detail_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreImageDetailPagerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so breaking out of this block leaves id naming the
    // missing view. If R.id.save is absent, for example, the exception message ends with that id's
    // resource name.
    missingId: {
      id = R.id.indicator;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // No lookup happens here: the root itself serves as rootLayout, and this cast fails if the
      // root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.pager;
      HackyViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      CustomToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new CoreImageDetailPagerBinding((RelativeLayout) rootView, indicator, rootLayout, pager,
          save, title, toolBar);
    }
    // Reached only when a lookup returned null; the id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
