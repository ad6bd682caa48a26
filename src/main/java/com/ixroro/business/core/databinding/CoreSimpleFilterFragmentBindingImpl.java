/*
 * Wraps an inflated filter screen layout that has no bound variables or expressions. A static
 * table gives nine view IDs slots 1 to 9 of a ten-slot array that mapBindings fills from the view
 * tree. The constructor casts those slots into the superclass's view fields and keeps slot 0 as
 * the root RelativeLayout. The dirty flag only records whether the rebind requested at
 * construction has run: executeBindings clears it, and only invalidateAll sets it again.
 */
package com.ixroro.business.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixroro.business.core.R;

public class CoreSimpleFilterFragmentBindingImpl extends CoreSimpleFilterFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1 because mapBindings puts the root at slot 0, and each number
        // here is the bindings index the constructor reads for that view.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.bottom_bar, 2);
        sViewsWithIds.put(R.id.divide, 3);
        sViewsWithIds.put(R.id.menu_ok, 4);
        sViewsWithIds.put(R.id.menu_reset, 5);
        sViewsWithIds.put(R.id.ll_recycler_view_2, 6);
        sViewsWithIds.put(R.id.hlsv, 7);
        sViewsWithIds.put(R.id.recycler_view_2, 8);
        sViewsWithIds.put(R.id.letters_side, 9);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout3;

    public CoreSimpleFilterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length, the root plus the nine mapped IDs, so adding an ID needs both a
        // table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CoreSimpleFilterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so bindings[2]
        // (bottom_bar) comes first; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (com.ixroro.business.widget.HxListSearchView) bindings[7]
            , (com.ixroro.business.views.SideBar) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.rootLayout3 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout3.setTag(null);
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
