/*
 * Binds the widget_shoot_driving_listener_cover_layout layout, which exposes no child views, only
 * its LinearLayout root. The inflate overloads create the tree, attach it to a parent when asked,
 * and pass it to bind, which only checks for null and casts.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.business.widget.R;

public final class WidgetShootDrivingListenerCoverLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private WidgetShootDrivingListenerCoverLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetShootDrivingListenerCoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetShootDrivingListenerCoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the returned view is the LinearLayout root that bind casts.
        View root = inflater.inflate(R.layout.widget_shoot_driving_listener_cover_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetShootDrivingListenerCoverLayoutBinding bind(@NonNull View rootView) {
        // With no children to look up, this explicit check is the only null guard. It throws
        // before the cast, so a null root never becomes a holder.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new WidgetShootDrivingListenerCoverLayoutBinding((LinearLayout) rootView);
    }
}
