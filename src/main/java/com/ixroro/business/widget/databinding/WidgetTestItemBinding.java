/*
 * Binds the widget_test_item layout: a RelativeLayout root with a title TextView and an ImageView.
 * bind looks up carlist_title and then img, stopping at the first absent one and throwing with its
 * resource name. The main field is filled by casting the root, so main and getRoot are the same
 * view. inflate only builds the tree, attaches it when asked, and defers to bind.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.widget.R;

public final class WidgetTestItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView carlistTitle;

    @NonNull
    public final ImageView img;

    @NonNull
    public final RelativeLayout main;

    private WidgetTestItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView carlistTitle,
            @NonNull ImageView img, @NonNull RelativeLayout main) {
        this.rootView = rootView;
        this.carlistTitle = carlistTitle;
        this.img = img;
        this.main = main;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetTestItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetTestItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind gets the RelativeLayout root rather than the parent.
        View root = inflater.inflate(R.layout.widget_test_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetTestItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, so when both children are missing the error reports
        // carlist_title, the first one checked.
        missingId: {
            id = R.id.carlist_title;
            TextView carlistTitle = ViewBindings.findChildViewById(rootView, id);
            if (carlistTitle == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            // main needs no lookup because the root itself is this view. A root that is not a
            // RelativeLayout throws a ClassCastException.
            RelativeLayout main = (RelativeLayout) rootView;

            return new WidgetTestItemBinding((RelativeLayout) rootView, carlistTitle, img, main);
        }
        // Reached only after a break, when id names the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
