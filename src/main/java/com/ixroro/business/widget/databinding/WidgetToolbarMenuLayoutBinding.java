/*
 * Wraps the widget_toolbar_menu_layout layout, whose root must be a MenuLayout; no child views are
 * looked up. The inflate overloads inflate the layout without attaching it and add it to the
 * parent when asked. They then call bind, which casts the root and stores it for getRoot.
 */
package com.ixroro.business.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroro.business.customtoolbar.MenuLayout;
import com.ixroro.business.widget.R;

public final class WidgetToolbarMenuLayoutBinding implements ViewBinding {

    @NonNull
    private final MenuLayout rootView;

    private WidgetToolbarMenuLayoutBinding(@NonNull MenuLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static WidgetToolbarMenuLayoutBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        return new WidgetToolbarMenuLayoutBinding((MenuLayout) view);
    }

    @NonNull
    public static WidgetToolbarMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public static WidgetToolbarMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Passing the parent with false lets the parent supply the root's layout params while
        // attaching is left to addView below; attachToParent true therefore needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.widget_toolbar_menu_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public MenuLayout getRoot() {
        return rootView;
    }
}
