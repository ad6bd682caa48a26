/*
 * Binds the multi-check-box layout. Its LinearLayout root is exposed both as rootView and as the
 * public root field, and it holds one required title TextView. bind casts the root first, then
 * looks up title and throws with that id's resource name if it is absent. inflate works detached,
 * attaches on request, and calls bind.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.widget.R;

/**
 * ViewBinding for {@code R.layout.widget_multi_check_box}.
 */
public final class WidgetMultiCheckBoxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView title;

    private WidgetMultiCheckBoxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
                                       @NonNull TextView title) {
        this.rootView = rootView;
        this.root = root;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetMultiCheckBoxBinding bind(@NonNull View rootView) {
        // The root is cast before the lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when title is present.
        LinearLayout root = (LinearLayout) rootView;

        int id;
        missingId: {
            id = R.id.title;
            // findChildViewById searches the root's children for the id. A null result breaks out
            // to the error path.
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new WidgetMultiCheckBoxBinding((LinearLayout) rootView, root, title);
        }
        // title is the only id looked up, so this message always names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetMultiCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetMultiCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding afterwards returns the layout root, not
        // the parent.
        View root = inflater.inflate(R.layout.widget_multi_check_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
