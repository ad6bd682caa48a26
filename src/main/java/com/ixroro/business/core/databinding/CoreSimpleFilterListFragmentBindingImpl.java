/*
 * Concrete binding for the filter list fragment layout, which binds no variables. The static table
 * gives eleven view IDs slots 1 to 11 of a twelve-slot array filled by mapBindings, with slot 0
 * for the root RelativeLayout. The constructor casts each slot to the type its superclass
 * parameter expects. invalidateAll sets the dirty flag and queues a rebind, executeBindings only
 * clears it, and hasPendingBindings reports whether it is still set.
 */
package com.ixroro.business.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixroro.business.core.R;

public class CoreSimpleFilterListFragmentBindingImpl extends CoreSimpleFilterListFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the bindings index the constructor reads for that view; for example,
        // last_page_lay at 7 feeds the lastPageLay parameter.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.bottom_bar, 2);
        sViewsWithIds.put(R.id.divide, 3);
        sViewsWithIds.put(R.id.menu_ok, 4);
        sViewsWithIds.put(R.id.menu_reset, 5);
        sViewsWithIds.put(R.id.list_date_scrollView, 6);
        sViewsWithIds.put(R.id.last_page_lay, 7);
        sViewsWithIds.put(R.id.last_page, 8);
        sViewsWithIds.put(R.id.recycler_view_2, 9);
        sViewsWithIds.put(R.id.next_page_lay, 10);
        sViewsWithIds.put(R.id.next_page, 11);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public CoreSimpleFilterListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length: the root plus eleven mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public CoreSimpleFilterListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order, so the indices jump 2, 3, 8, 7, 6, 4, 5,
        // 11, 10, 1, 9; any change to the table must be matched here.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Stores nothing and returns true for any variable ID.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
