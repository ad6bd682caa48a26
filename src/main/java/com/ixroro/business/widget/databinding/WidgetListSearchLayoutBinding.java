/*
 * Binds the list search layout by finding its ClearEditText and its screening TextView under a
 * RelativeLayout root. bind looks up each id in turn. On the first miss it leaves the labelled
 * block and throws with that id's resource name. inflate passes a freshly inflated, detached view
 * to bind, after an optional addView.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.widget.ClearEditText;
import com.ixroro.business.widget.R;

/**
 * ViewBinding for {@code R.layout.widget_list_search_layout}.
 */
public final class WidgetListSearchLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ClearEditText editText;

    @NonNull
    public final TextView screening;

    private WidgetListSearchLayoutBinding(@NonNull RelativeLayout rootView,
                                          @NonNull ClearEditText editText, @NonNull TextView screening) {
        this.rootView = rootView;
        this.editText = editText;
        this.screening = screening;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetListSearchLayoutBinding bind(@NonNull View rootView) {
        // id holds the id currently being looked up, so after a break it names the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.edit_text;
            ClearEditText editText = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.screening;
            TextView screening = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (screening == null) {
                break missingId;
            }

            // This line is reached only when both lookups succeeded. The root cast comes last.
            return new WidgetListSearchLayoutBinding((RelativeLayout) rootView, editText, screening);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        // For example, a missing screening view reports the screening id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetListSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetListSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding afterwards returns the layout root itself.
        View root = inflater.inflate(R.layout.widget_list_search_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
