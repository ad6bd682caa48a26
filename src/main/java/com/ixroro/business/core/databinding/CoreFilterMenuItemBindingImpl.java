/*
 * Implements the menu-item filter binding. It locates the HxFormEditText and the root
 * RelativeLayout in a single tree walk. The layout binds no variables, so the rebind cycle only
 * moves mDirtyFlags. invalidateAll sets one bit and requests a rebind. hasPendingBindings reports
 * that bit. executeBindings clears it without touching any view.
 */
package com.ixroro.business.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;

public class CoreFilterMenuItemBindingImpl extends CoreFilterMenuItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts menu_name in slot 1 of the bindings array. The root takes slot 0, so mapBindings
        // needs a size of 2.
        sViewsWithIds.put(R.id.menu_name, 1);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public CoreFilterMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array from one pass over the root's tree, using sViewsWithIds to
        // place each view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public CoreFilterMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixroro.business.widget.HxFormEditText) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the tree walk read. setRootTag then stores this binding on the root so
        // bind() can reuse it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because no expressions are bound.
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
            // There is nothing to write to views. Zeroing the flags makes hasPendingBindings
            // return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
