/*
 * Exposes the title, message and two button text views of the core_dialog_activity layout as a
 * data-binding class. The inflate overloads all end in ViewDataBinding.inflateInternal with that
 * layout id, and bind attaches to a view inflated from it. Overloads given no component use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass fills the four fields through the
 * constructor.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;

public abstract class CoreDialogActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnLeft;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView rightButton;

    @NonNull
    public final TextView titleView;

    /**
     * The leftButton parameter is stored as btnLeft; the subclass passes the views in the order
     * left, message, right, title.
     */
    public CoreDialogActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView leftButton, TextView messageView, TextView rightButton, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeft = leftButton;
        this.messageView = messageView;
        this.rightButton = rightButton;
        this.titleView = titleView;
    }

    @NonNull
    public static CoreDialogActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the application-wide default component, which stays null unless the app
        // has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoreDialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CoreDialogActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<CoreDialogActivityBinding>inflateInternal(inflater, R.layout.core_dialog_activity, null, false, component);
    }

    @Deprecated
    @NonNull
    public static CoreDialogActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, root must be non-null to receive the inflated view.
        return ViewDataBinding.<CoreDialogActivityBinding>inflateInternal(inflater, R.layout.core_dialog_activity, root, attachToRoot, component);
    }

    public static CoreDialogActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoreDialogActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for a view inflated from core_dialog_activity; the cast assumes the
        // view came from that layout.
        return (CoreDialogActivityBinding)bind(component, view, R.layout.core_dialog_activity);
    }
}
