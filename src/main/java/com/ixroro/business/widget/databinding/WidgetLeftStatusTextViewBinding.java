/*
 * Binds the left-status layout, which is a single TextView, so the rootView and leftState fields
 * both hold that one view. The inflate methods inflate the layout detached, attach it only on
 * request, and pass it to bind.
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

import java.util.Objects;

/**
 * ViewBinding for {@code R.layout.widget_left_status_text_view}.
 */
public final class WidgetLeftStatusTextViewBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView leftState;

    private WidgetLeftStatusTextViewBinding(@NonNull TextView rootView, @NonNull TextView leftState) {
        this.rootView = rootView;
        this.leftState = leftState;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetLeftStatusTextViewBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // No child lookup happens. The cast throws ClassCastException if the given root is not a
        // TextView.
        TextView leftState = (TextView) rootView;

        return new WidgetLeftStatusTextViewBinding((TextView) rootView, leftState);
    }

    @NonNull
    public static WidgetLeftStatusTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetLeftStatusTextViewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding afterwards means bind receives the
        // TextView itself rather than the parent it was added to.
        View root = inflater.inflate(R.layout.widget_left_status_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
