/*
 * Binds the widget_sub_right_text layout, which consists of one TextView root. inflate creates the
 * view and hands it to bind. bind checks for null and casts the root, which also fills the
 * subRightText field, so that field and getRoot return the same view.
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

public final class WidgetSubRightTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView subRightText;

    private WidgetSubRightTextBinding(@NonNull TextView rootView, @NonNull TextView subRightText) {
        this.rootView = rootView;
        this.subRightText = subRightText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetSubRightTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetSubRightTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the returned root is the TextView itself. When
        // attachToParent is true, the parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.widget_sub_right_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetSubRightTextBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // subRightText is the root and not a child, so it comes from a cast and not from a lookup.
        TextView subRightText = (TextView) rootView;

        return new WidgetSubRightTextBinding((TextView) rootView, subRightText);
    }
}
