/*
 * Binds the widget_switch_layout layout: a RelativeLayout holding a platform Switch and a title
 * TextView. Callers either inflate through one of the two overloads or bind an existing tree. bind
 * looks up switch_control and then switch_title, and throws a NullPointerException naming
 * whichever is missing first. switchParent is not a separate child but the root, so it equals
 * getRoot.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.widget.R;

public final class WidgetSwitchLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Switch switchControl;

    @NonNull
    public final RelativeLayout switchParent;

    @NonNull
    public final TextView switchTitle;

    private WidgetSwitchLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull Switch switchControl, @NonNull RelativeLayout switchParent,
            @NonNull TextView switchTitle) {
        this.rootView = rootView;
        this.switchControl = switchControl;
        this.switchParent = switchParent;
        this.switchTitle = switchTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false gives the root layout params while keeping
        // the returned view the layout's own root.
        View root = inflater.inflate(R.layout.widget_switch_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetSwitchLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path below. At that
        // point id holds the ID last searched for, which is the one reported.
        missingId: {
            id = R.id.switch_control;
            Switch switchControl = ViewBindings.findChildViewById(rootView, id);
            if (switchControl == null) {
                break missingId;
            }

            // The root doubles as switchParent. The cast throws a ClassCastException if the layout
            // root is not a RelativeLayout.
            RelativeLayout switchParent = (RelativeLayout) rootView;

            id = R.id.switch_title;
            TextView switchTitle = ViewBindings.findChildViewById(rootView, id);
            if (switchTitle == null) {
                break missingId;
            }

            return new WidgetSwitchLayoutBinding((RelativeLayout) rootView, switchControl, switchParent, switchTitle);
        }
        // For example, if the title is absent, id is R.id.switch_title and the message ends with
        // that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
