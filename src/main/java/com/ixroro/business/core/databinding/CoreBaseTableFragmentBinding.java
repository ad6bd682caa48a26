/*
 * Declares the data-binding holder for the core_base_table_fragment layout: a button layout, a
 * slide menu, a recycler view and a search view, plus a bindable table view model. The static
 * factories inflate or bind that layout. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the overload that does, which hands the layout ID to
 * ViewDataBinding. Subclasses supply setVm.
 */
package com.ixroro.business.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.business.common.blist.CoreBaseTableVM;
import com.ixroro.business.views.SlideMenuLayout;
import com.ixroro.business.widget.HxListSearchView;

/**
 * The view fields are final and set once in the constructor, so they refer to the views of a
 * single inflated hierarchy.
 */
public abstract class CoreBaseTableFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SlideMenuLayout slideMenu;

    @NonNull
    public final HxListSearchView searchView;

    @Bindable
    public CoreBaseTableVM mVm;

    /**
     * The parameter order is buttonLayout, slideMenu, recyclerView, searchView, which differs from
     * the field declaration order, so callers must follow this order.
     */
    public CoreBaseTableFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout buttonLayout, SlideMenuLayout slideMenu,
        RecyclerView recyclerView, HxListSearchView searchView) {
        // _localFieldCount tells ViewDataBinding how many observable slots to reserve.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLayout = buttonLayout;
        this.slideMenu = slideMenu;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    /**
     * Left abstract, so the subclass decides how the view model is registered and when a rebind is
     * requested.
     */
    public abstract void setVm(@Nullable CoreBaseTableVM Vm);

    @Nullable
    public CoreBaseTableVM getVm() {
        return mVm;
    }

    @NonNull
    public static CoreBaseTableFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, so a component set through DataBindingUtil applies here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoreBaseTableFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, through the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static CoreBaseTableFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by ID and returns its binding cast to this type.
        return ViewDataBinding.<CoreBaseTableFragmentBinding>inflateInternal(inflater, com.ixroro.business.core.R.layout.core_base_table_fragment, root, attachToRoot, component);
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static CoreBaseTableFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the caller is responsible for placing the new
        // hierarchy.
        return ViewDataBinding.<CoreBaseTableFragmentBinding>inflateInternal(inflater, com.ixroro.business.core.R.layout.core_base_table_fragment, null, false, component);
    }

    public static CoreBaseTableFragmentBinding bind(@NonNull View view) {
        // view must be the root of an inflated core_base_table_fragment layout, because the
        // binding is resolved against that layout ID.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static CoreBaseTableFragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The result is cast to this abstract type, and the concrete class behind it does the
        // binding work.
        return (CoreBaseTableFragmentBinding)bind(component, view, com.ixroro.business.core.R.layout.core_base_table_fragment);
    }
}
