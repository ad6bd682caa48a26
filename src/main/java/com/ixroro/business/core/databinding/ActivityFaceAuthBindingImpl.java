/*
 * Concrete binding for the face-auth layout, which has no variables or expressions to evaluate.
 * The constructor maps the root (slot 0) and the tool_bar view (slot 1) into an array, stores
 * both, tags the root and marks everything dirty. executeBindings only clears the dirty flag, so a
 * rebind changes no views.
 */
package com.ixroro.business.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;

public class ActivityFaceAuthBindingImpl extends ActivityFaceAuthBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the tool_bar id to slot 1 of the bindings array, so the constructor can read the
        // tool bar as bindings[1]; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending until executeBindings
     * clears it.
     */
    public long mDirtyFlags = -1L;

    public ActivityFaceAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of slots: one for the root and one for the tool bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityFaceAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixroro.business.customtoolbar.CustomToolBar) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The root's tag is cleared and then set by setRootTag, so the library can find this
        // binding from the root view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so the flag write does not race with hasPendingBindings or executeBindings on
        // another thread.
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
        // Only resets the flags, because the layout has no bound expressions to apply to views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
