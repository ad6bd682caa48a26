/*
 * Declares the data-binding holder for the core_base_node_detail_fragment layout: four view
 * references plus a bindable detail view model. Static factories inflate or bind that layout. Each
 * factory that takes no component fills in DataBindingUtil.getDefaultComponent() and forwards to
 * the overload that takes one, which hands the layout ID to ViewDataBinding. Subclasses supply
 * setVm and the logic that applies the view model to the views.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.business.common.blist.CoreBaseNodeDetailVM;

/**
 * The view fields are final and set once in the constructor, so they point at the views of one
 * inflated hierarchy for the binding's whole life.
 */
public abstract class CoreBaseNodeDetailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout btnLayout;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public CoreBaseNodeDetailVM mVm;

    /**
     * The parameter order differs from the field order, with layout before container, so callers
     * must pass views in this constructor's order.
     */
    public CoreBaseNodeDetailFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout btnLayout, RelativeLayout layout,
        LinearLayout container, RecyclerView recyclerView) {
        // _localFieldCount sets how many observable slots the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLayout = btnLayout;
        this.layout = layout;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    /**
     * The subclass in this package registers the view model in slot 1, stores it in mVm and
     * requests a rebind.
     */
    public abstract void setVm(@Nullable CoreBaseNodeDetailVM Vm);

    @Nullable
    public CoreBaseNodeDetailVM getVm() {
        return mVm;
    }

    @NonNull
    public static CoreBaseNodeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so any DataBindingComponent set through DataBindingUtil
        // applies to this inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoreBaseNodeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, as the overload it calls shows.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static CoreBaseNodeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding cast to this type. The
        // layout ID fixes which binding is produced.
        return ViewDataBinding.<CoreBaseNodeDetailFragmentBinding>inflateInternal(inflater, com.ixroro.business.core.R.layout.core_base_node_detail_fragment, root, attachToRoot, component);
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static CoreBaseNodeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the new hierarchy stands alone until the caller adds
        // it somewhere.
        return ViewDataBinding.<CoreBaseNodeDetailFragmentBinding>inflateInternal(inflater, com.ixroro.business.core.R.layout.core_base_node_detail_fragment, null, false, component);
    }

    /**
     * view must be the root of an inflated core_base_node_detail_fragment layout, because bind
     * resolves the binding against that layout ID.
     */
    public static CoreBaseNodeDetailFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static CoreBaseNodeDetailFragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The result is cast to this abstract type, and the concrete class behind it does the
        // binding work.
        return (CoreBaseNodeDetailFragmentBinding)bind(component, view, com.ixroro.business.core.R.layout.core_base_node_detail_fragment);
    }
}
