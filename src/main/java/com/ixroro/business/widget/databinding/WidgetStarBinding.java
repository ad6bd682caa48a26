/*
 * Binds the widget_star layout, whose root is a single TextView. bind performs no child lookup and
 * casts the root once for each use, so the start field and getRoot refer to the same view.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.business.widget.R;

public final class WidgetStarBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView start;

    private WidgetStarBinding(@NonNull TextView rootView, @NonNull TextView start) {
        this.rootView = rootView;
        this.start = start;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetStarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetStarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_star, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetStarBinding bind(@NonNull View rootView) {
        // This explicit null check is needed because the root is used directly, with no lookup
        // that would otherwise fail on null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout root is the start view, so it is taken by cast and not by ID. A root that is
        // not a TextView throws a ClassCastException.
        TextView start = (TextView) rootView;

        return new WidgetStarBinding((TextView) rootView, start);
    }
}
