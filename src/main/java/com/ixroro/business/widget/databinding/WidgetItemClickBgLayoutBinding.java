/*
 * Wraps the click-background layout. Its root view is itself the itemClickBg view, so both fields
 * point at the same object. inflate works detached, adds the view to the parent only on request,
 * and hands the root to bind.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.business.widget.R;

import java.util.Objects;

/**
 * ViewBinding for {@code R.layout.widget_item_click_bg_layout}.
 */
public final class WidgetItemClickBgLayoutBinding implements ViewBinding {
    @NonNull
    public final View itemClickBg;

    @NonNull
    private final View rootView;

    private WidgetItemClickBgLayoutBinding(@NonNull View rootView, @NonNull View itemClickBg) {
        this.rootView = rootView;
        this.itemClickBg = itemClickBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetItemClickBgLayoutBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // The root doubles as itemClickBg, so no child lookup is made and bind cannot fail on a
        // missing id.
        return new WidgetItemClickBgLayoutBinding(rootView, rootView);
    }

    @NonNull
    public static WidgetItemClickBgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetItemClickBgLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, and the addView below attaches instead.
        // This way the returned root is the inflated layout, not the parent.
        View root = inflater.inflate(R.layout.widget_item_click_bg_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
