/*
 * Binds the load-more footer layout, a RelativeLayout root holding an img ImageView and a text
 * TextView. bind looks up img and then text, stops at the first one not found, and throws with its
 * resource name. So a layout missing both views reports img. The inflate overloads inflate
 * detached, optionally add the view to the parent, and go through bind.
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

/**
 * ViewBinding for {@code R.layout.widget_refreshlayout_loadmore_footer_view}.
 */
public final class WidgetRefreshlayoutLoadmoreFooterViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView text;

    private WidgetRefreshlayoutLoadmoreFooterViewBinding(@NonNull RelativeLayout rootView,
                                                         @NonNull ImageView img, @NonNull TextView text) {
        this.rootView = rootView;
        this.img = img;
        this.text = text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetRefreshlayoutLoadmoreFooterViewBinding bind(@NonNull View rootView) {
        // id is set before each lookup so the error path knows which id failed.
        int id;
        missingId: {
            id = R.id.img;
            ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            // This is reached only after img was found. If text is missing, id now names text.
            id = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root cast happens last, so a wrong root type is caught only after both children
            // are found.
            return new WidgetRefreshlayoutLoadmoreFooterViewBinding((RelativeLayout) rootView, img, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetRefreshlayoutLoadmoreFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetRefreshlayoutLoadmoreFooterViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding afterwards makes bind wrap the footer root
        // rather than the parent.
        View root = inflater.inflate(R.layout.widget_refreshlayout_loadmore_footer_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
