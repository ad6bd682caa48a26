/*
 * View-binding holder for core_activity_webview, keeping the error view, the main content
 * RelativeLayout, the Toolbar and a FrameLayout field named webView, all under a RelativeLayout
 * root. Both inflate overloads inflate the layout detached, optionally add it to the parent, and
 * then pass the root to bind. bind resolves each child by id in a fixed order and throws on the
 * first one it cannot find. getRoot returns the same root that bind received.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.core.R;
import com.ixroro.business.views.errorviewlayout.ErrorViewLayout;

public final class CoreActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ErrorViewLayout failView;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final FrameLayout webView;

  public CoreActivityWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ErrorViewLayout failView, @NonNull RelativeLayout mainContent,
      @NonNull Toolbar toolBar, @NonNull FrameLayout webView) {
    this.rootView = rootView;
    this.failView = failView;
    this.mainContent = mainContent;
    this.toolBar = toolBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone binding with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, while the parent still supplies layout params. If attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.core_activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of the labeled block leaves id
    // pointing at the view that was missing, and the message names it.
    missingId: {
      id = R.id.fail_view;
      ErrorViewLayout failView = ViewBindings.findChildViewById(rootView, id);
      if (failView == null) {
        break missingId;
      }

      id = R.id.web_main_content;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.web_tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      FrameLayout webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new CoreActivityWebviewBinding((RelativeLayout) rootView, failView, mainContent,
          toolBar, webView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
