/*
 * Holds typed references to the views of the checkbox row layout: a root LinearLayout, a left text
 * label and a TagFlowLayout. inflate creates the layout and passes it to bind. bind looks up each
 * required child by id and builds the holder only when both are found; otherwise it throws, naming
 * the missing resource. Callers then use getRoot as the view to show and the public fields to fill
 * in the label and the tags.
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
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * ViewBinding for {@code R.layout.widget_checkbox_layout}.
 */
public final class WidgetCheckboxLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TagFlowLayout tagFlowLayout;

    private WidgetCheckboxLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView leftText,
                                        @NonNull TagFlowLayout tagFlowLayout) {
        this.rootView = rootView;
        this.leftText = leftText;
        this.tagFlowLayout = tagFlowLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetCheckboxLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path while id still
        // holds the id that was not found, so the message names the first missing child.
        missingId: {
            id = R.id.left_text;
            TextView leftText = ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }
            id = R.id.tag_flow_layout;
            TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagFlowLayout == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout; any other root type fails
            // here with a ClassCastException.
            return new WidgetCheckboxLayoutBinding((LinearLayout) rootView, leftText, tagFlowLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the inflated root itself rather than the
        // parent, which is what bind needs; the view is added by hand below, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.widget_checkbox_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
