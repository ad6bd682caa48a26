/*
 * Wraps the widget_verify_text_layout layout, whose root is itself a TextView. bind casts that
 * root and stores it twice, as rootView and as verifyText, so both fields point at the same view
 * and no child lookup is made. The inflate overloads inflate without attaching, optionally add the
 * root to the parent, and call bind.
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

public final class WidgetVerifyTextLayoutBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView verifyText;

    private WidgetVerifyTextLayoutBinding(@NonNull TextView rootView,
                                          @NonNull TextView verifyText) {
        this.rootView = rootView;
        this.verifyText = verifyText;
    }

    @NonNull
    public static WidgetVerifyTextLayoutBinding bind(@NonNull View view) {
        // Only null is rejected here; a root of any other type fails at the cast below with a
        // ClassCastException.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        TextView textView = (TextView) view;
        return new WidgetVerifyTextLayoutBinding(textView, textView);
    }

    @NonNull
    public static WidgetVerifyTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetVerifyTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // attachToParent true needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.widget_verify_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
