/*
 * Binds the right-icon layout. Its LinearLayout root is also exposed as rightIconLayout and must
 * contain deleteIcon, rightIcon and rightUnitText. bind checks the three children in that order
 * and throws with the resource name of the first one missing. For example, a layout lacking only
 * right_unit_text reports that id after both icons were found. inflate works without attaching,
 * adds to the parent on request, and returns bind's result.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroro.business.widget.R;

/**
 * ViewBinding for {@code R.layout.widget_right_icon_layout}.
 */
public final class WidgetRightIconLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final LinearLayout rightIconLayout;

    @NonNull
    public final TextView rightUnitText;

    private WidgetRightIconLayoutBinding(@NonNull LinearLayout rootView,
                                         @NonNull ImageView deleteIcon, @NonNull ImageView rightIcon,
                                         @NonNull LinearLayout rightIconLayout, @NonNull TextView rightUnitText) {
        this.rootView = rootView;
        this.deleteIcon = deleteIcon;
        this.rightIcon = rightIcon;
        this.rightIconLayout = rightIconLayout;
        this.rightUnitText = rightUnitText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetRightIconLayoutBinding bind(@NonNull View rootView) {
        // id tracks the last id tried, and the error path after the block reads it.
        int id;
        missingId: {
            id = R.id.delete_icon;
            ImageView deleteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.right_icon;
            ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            // No lookup is needed here because the root itself is the rightIconLayout view, so
            // this step cannot break out.
            LinearLayout rightIconLayout = (LinearLayout) rootView;

            id = R.id.right_unit_text;
            TextView rightUnitText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rightUnitText == null) {
                break missingId;
            }

            // rootView and rightIconLayout end up as the same LinearLayout.
            return new WidgetRightIconLayoutBinding((LinearLayout) rootView, deleteIcon, rightIcon,
                    rightIconLayout, rightUnitText);
        }
        // The failing id is formatted by resource name, so the NullPointerException message shows
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetRightIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetRightIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach set to false here, plus the addView below, means the returned binding wraps the
        // layout root rather than the parent.
        View root = inflater.inflate(R.layout.widget_right_icon_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
