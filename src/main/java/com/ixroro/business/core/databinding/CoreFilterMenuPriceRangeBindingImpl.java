/*
 * Implements the price-range filter binding. One tree walk fills the title, start and end fields
 * plus the root RelativeLayout. The layout has no variables, so setVariable, onFieldChange and
 * executeBindings never change a view. mDirtyFlags carries the rebind state: invalidateAll sets
 * it, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.ixroro.business.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;

public class CoreFilterMenuPriceRangeBindingImpl extends CoreFilterMenuPriceRangeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers set the constructor's casts: titleView goes to 1, startEdit to 2 and
        // endEdit to 3. Slot 0 is the root, which gives an array size of 4.
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.startEdit, 2);
        sViewsWithIds.put(R.id.endEdit, 3);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public CoreFilterMenuPriceRangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CoreFilterMenuPriceRangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order of end, start, title. bindings[3] is endEdit,
        // bindings[2] is startEdit and bindings[1] is titleView, matching the slots above.
        // Changing a slot number means changing the matching index here as well.
        super(bindingComponent, root, 0
            , (com.ixroro.business.widget.HxFormEditText) bindings[3]
            , (com.ixroro.business.widget.HxFormEditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the walk read on the root. setRootTag then records this binding so that
        // bind() can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only a single dirty bit exists, because nothing is bound by expression.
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
            // No views are updated here. Clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
