/*
 * Exposes the core_errorview_layout views as a data-binding class: an error image, info text, sub
 * text, action button and the ErrMainViewGroup root. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout id. bind wraps a view already inflated from the
 * layout. Overloads given no component use DataBindingUtil.getDefaultComponent(), and a subclass
 * supplies the views through the constructor.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;
import com.ixroro.business.views.errorviewlayout.ErrMainViewGroup;

public abstract class CoreErrorviewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView errorBtn;

    @NonNull
    public final ImageView errorImage;

    @NonNull
    public final TextView errorInfo;

    /**
     * Holds the layout's root view, which the subclass takes from slot 0 of its bindings array.
     */
    @NonNull
    public final ErrMainViewGroup rootView;

    @NonNull
    public final TextView errorSubText;

    /**
     * The errorButton and subText parameters are stored as errorBtn and errorSubText.
     */
    public CoreErrorviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView errorButton, ImageView errorImage, TextView errorInfo, ErrMainViewGroup rootView,
            TextView subText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorBtn = errorButton;
        this.errorImage = errorImage;
        this.errorInfo = errorInfo;
        this.rootView = rootView;
        this.errorSubText = subText;
    }

    @NonNull
    public static CoreErrorviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoreErrorviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CoreErrorviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates unattached with no parent, so the caller must place the root view.
        return ViewDataBinding.<CoreErrorviewLayoutBinding>inflateInternal(inflater, R.layout.core_errorview_layout, null, false, component);
    }

    @Deprecated
    @NonNull
    public static CoreErrorviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root is required when attachToRoot is true.
        return ViewDataBinding.<CoreErrorviewLayoutBinding>inflateInternal(inflater, R.layout.core_errorview_layout, root, attachToRoot, component);
    }

    public static CoreErrorviewLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoreErrorviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from core_errorview_layout.
        return (CoreErrorviewLayoutBinding)bind(component, view, R.layout.core_errorview_layout);
    }
}
