/*
 * Binds the widget_test_calendar_sticky_tab layout: a ConstraintLayout root with one required
 * TextView child. Both inflate overloads lead to bind. bind looks up the text view by ID and
 * builds the holder, or throws a NullPointerException that names the missing ID.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.widget.R;

public final class WidgetTestCalendarStickyTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView text;

    private WidgetTestCalendarStickyTabBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetTestCalendarStickyTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetTestCalendarStickyTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false gives the root layout params from it while
        // keeping the returned view the layout's own root. addView below attaches the root only
        // when asked.
        View root = inflater.inflate(R.layout.widget_test_calendar_sticky_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetTestCalendarStickyTabBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.text;
            // findChildViewById searches the root's descendants, and a null result means the
            // layout has no view with this ID.
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so binding a tree with a different root type
            // throws a ClassCastException here.
            return new WidgetTestCalendarStickyTabBinding((ConstraintLayout) rootView, text);
        }
        // getResourceName converts the int ID into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
