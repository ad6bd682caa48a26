/*
 * Concrete binding for orz_activity_opoint_map. The static table gives six view ids their slots,
 * mapBindings fills a seven-slot array with the RelativeLayout at slot 0, and the constructor
 * hands the slots to OrzActivityOpointMapBinding in that class's own argument order. No variables
 * or observable fields are bound, so rebinding only moves the single dirty flag.
 */
package com.talriren.omaplib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talriren.omaplib.R;

public class OrzActivityOpointMapBindingImpl extends OrzActivityOpointMapBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table rather than the field order: orz_bar goes to slot 2 and becomes
        // toolBar, while orz_el_layout_tool_bar takes slot 1 and becomes eleLayout.
        sViewsWithIds.put(R.id.orz_el_layout_tool_bar, 1);
        sViewsWithIds.put(R.id.orz_bar, 2);
        sViewsWithIds.put(R.id.orz_location_search, 3);
        sViewsWithIds.put(R.id.orz_map, 4);
        sViewsWithIds.put(R.id.orz_location_list_easy_layout, 5);
        sViewsWithIds.put(R.id.orz_location_list, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public OrzActivityOpointMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array size, slot 0 plus the six ids above, so index 6 is the largest slot
        // the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public OrzActivityOpointMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixroro.business.customtoolbar.CustomToolBar) bindings[2]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.ajguan.library.EasyRefreshLayout) bindings[5]
            , (com.talriren.omaplib.view.OMapSearchView) bindings[3]
            , (com.talriren.omaplib.view.BaseOMapView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind, since none are observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
