/*
 * Binds the activity_update_dialog layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up the five TextViews by ID. bind then wraps them with the
 * RelativeLayout root in one immutable holder. Callers use getRoot as the content view and reach
 * each TextView through its final field.
 */
package com.ixroro.router.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.router.R;

  /**
   * Bindings wrapper for {@link R.layout#activity_update_dialog}.
   */
  public final class ActivityUpdateDialogBinding implements ViewBinding {

    /**
     * The layout's top view. bind casts the root it is given to RelativeLayout, so binding a view
     * tree with any other root type throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView cancelView;

    @NonNull
    public final TextView contextView;

    @NonNull
    public final TextView nextView;

    @NonNull
    public final TextView okView;

    @NonNull
    public final TextView textView;

    public ActivityUpdateDialogBinding(@NonNull RelativeLayout root,
                                        @NonNull TextView cancelView, @NonNull TextView contextView,
                                        @NonNull TextView nextView, @NonNull TextView okView,
                                        @NonNull TextView textView) {
      this.root = root;
      this.cancelView = cancelView;
      this.contextView = contextView;
      this.nextView = nextView;
      this.okView = okView;
      this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return root;
    }

    @NonNull
    public static ActivityUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attach set to false returns the layout's own root rather than the parent,
      // so bind always receives the RelativeLayout. The parent only supplies layout params here,
      // and adding the view by hand afterwards still attaches it.
      View root = inflater.inflate(R.layout.activity_update_dialog, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityUpdateDialogBinding bind(@NonNull View rootView) {
      // id holds the last ID tried, so after a break it names the view that was not found.
      int id;
      // Each lookup leaves the labeled block at the first missing view. The constructor runs only
      // when all five views are present.
      missingId: {
        id = R.id.cancelView;
        TextView cancelView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cancelView == null) {
          break missingId;
        }

        id = R.id.contextView;
        TextView contextView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (contextView == null) {
          break missingId;
        }

        id = R.id.nextView;
        TextView nextView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (nextView == null) {
          break missingId;
        }

        id = R.id.okView;
        TextView okView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (okView == null) {
          break missingId;
        }

        id = R.id.textView;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
          break missingId;
        }

        return new ActivityUpdateDialogBinding((RelativeLayout) rootView, cancelView, contextView,
            nextView, okView, textView);
      }
      // Turns the numeric ID into its resource name, so the exception message says which view the
      // layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
