/*
 * Wraps the web-view fragment layout. bind resolves three children by id in a fixed order,
 * stopping at the first one missing, and returns them with the root cast to RelativeLayout. The
 * child found under web_view is typed FrameLayout and exposed as webContainer. inflate inflates
 * detached and adds the view to the parent only on request.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.core.R;
import com.ixroro.business.views.errorviewlayout.ErrorViewLayout;

public final class CoreWebviewFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ErrorViewLayout failView;

  @NonNull
  public final RelativeLayout webMainContent;

  @NonNull
  public final FrameLayout webContainer;

  public CoreWebviewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ErrorViewLayout failView, @NonNull RelativeLayout webMainContent,
      @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.failView = failView;
    this.webMainContent = webMainContent;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.core_webview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreWebviewFragmentBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Lookup order decides which id is reported: if fail_view and web_view are both absent, the
    // message names fail_view.
    missingId: {
      id = R.id.fail_view;
      ErrorViewLayout failView = ViewBindings.findChildViewById(rootView, id);
      if (failView == null) {
        break missingId;
      }

      id = R.id.web_main_content;
      RelativeLayout webMainContent = ViewBindings.findChildViewById(rootView, id);
      if (webMainContent == null) {
        break missingId;
      }

      id = R.id.web_view;
      // Looked up with the web_view id but cast to FrameLayout, so the view under that id must be
      // a FrameLayout or a subclass of it.
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root other than RelativeLayout throws
      // ClassCastException.
      return new CoreWebviewFragmentBinding((RelativeLayout) rootView, failView, webMainContent,
          webContainer);
    }
    // getResourceName gives the package-qualified name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
