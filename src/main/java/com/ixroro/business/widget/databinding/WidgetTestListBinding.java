/*
 * Binds the widget_test_list layout: a RelativeLayout root containing a RecyclerView and a second
 * RelativeLayout. Callers obtain the holder from inflate or bind and then use the public fields
 * directly. bind requires both children to exist, checks the list before the second layout, and
 * throws a NullPointerException naming the first missing ID.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.widget.R;

public final class WidgetTestListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView autoInfoList;

    @NonNull
    public final RelativeLayout requestFailView;

    private WidgetTestListBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView autoInfoList, @NonNull RelativeLayout requestFailView) {
        this.rootView = rootView;
        this.autoInfoList = autoInfoList;
        this.requestFailView = requestFailView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetTestListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetTestListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root rather than the
        // parent, which is what bind needs.
        View root = inflater.inflate(R.layout.widget_test_list, parent, false);
        // Attaching here needs a non-null parent; a null parent with attachToParent true throws at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetTestListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id at the ID that was not found.
        missingId: {
            id = R.id.auto_info_list;
            RecyclerView autoInfoList = ViewBindings.findChildViewById(rootView, id);
            if (autoInfoList == null) {
                break missingId;
            }

            id = R.id.request_fail_view;
            // Unlike the root, this RelativeLayout is a separate child found by ID, so it can be
            // missing and has to be checked.
            RelativeLayout requestFailView = ViewBindings.findChildViewById(rootView, id);
            if (requestFailView == null) {
                break missingId;
            }

            return new WidgetTestListBinding((RelativeLayout) rootView, autoInfoList, requestFailView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
