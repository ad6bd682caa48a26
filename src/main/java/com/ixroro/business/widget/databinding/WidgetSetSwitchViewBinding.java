/*
 * Binds the widget_set_switch_view layout: a RelativeLayout root holding a divider view, a label
 * and a SwitchCompat. Both inflate overloads create the tree and delegate to bind. bind resolves
 * the children in field order and throws a NullPointerException naming the first ID it cannot
 * find. The setSwitchBg field is not looked up but is the root itself, so it and getRoot return
 * the same object.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.widget.R;

public final class WidgetSetSwitchViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final RelativeLayout setSwitchBg;

    @NonNull
    public final TextView setSwitchHeadLabel;

    @NonNull
    public final SwitchCompat setSwitchHeadSwitch;

    private WidgetSetSwitchViewBinding(@NonNull RelativeLayout rootView, @NonNull View line,
            @NonNull RelativeLayout setSwitchBg, @NonNull TextView setSwitchHeadLabel,
            @NonNull SwitchCompat setSwitchHeadSwitch) {
        this.rootView = rootView;
        this.line = line;
        this.setSwitchBg = setSwitchBg;
        this.setSwitchHeadLabel = setSwitchHeadLabel;
        this.setSwitchHeadSwitch = setSwitchHeadSwitch;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetSetSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetSetSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that the root gets layout params from it. Attaching happens
        // on the next lines, and only when requested.
        View root = inflater.inflate(R.layout.widget_set_switch_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetSetSwitchViewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path after it,
        // carrying the last ID searched for.
        missingId: {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // The root itself serves as setSwitchBg, so it needs no ID lookup or null check. A
            // root of another type fails this cast with a ClassCastException.
            RelativeLayout setSwitchBg = (RelativeLayout) rootView;

            id = R.id.set_switch_head_label;
            TextView setSwitchHeadLabel = ViewBindings.findChildViewById(rootView, id);
            if (setSwitchHeadLabel == null) {
                break missingId;
            }

            id = R.id.set_switch_head_switch;
            SwitchCompat setSwitchHeadSwitch = ViewBindings.findChildViewById(rootView, id);
            if (setSwitchHeadSwitch == null) {
                break missingId;
            }

            return new WidgetSetSwitchViewBinding((RelativeLayout) rootView, line, setSwitchBg, setSwitchHeadLabel, setSwitchHeadSwitch);
        }
        // Reached only through a break, with id holding the ID that was not found. getResourceName
        // turns that ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
