/*
 * Concrete binding for the time shaft item layout. The public constructor maps the inflated tree
 * into a six-slot array: slot 0 is the root LinearLayout, and slots 1 to 5 come from the id table
 * and are handed to the parent constructor. No variables or observed fields exist, so the dirty
 * flag only records whether a rebind is pending. invalidateAll sets it to 1 and requests a rebind,
 * and executeBindings clears it to 0.
 */
package com.ixroro.business.widget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WidgetTimeShaftItemBindingImpl extends WidgetTimeShaftItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the slot index used by the private constructor's casts; for example,
        // shaft_icon fills slot 4, which becomes the ImageView field shaftIcon.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixroro.business.widget.R.id.shaftDate, 1);
        sViewsWithIds.put(com.ixroro.business.widget.R.id.shaftTime, 2);
        sViewsWithIds.put(com.ixroro.business.widget.R.id.shaft_line, 3);
        sViewsWithIds.put(com.ixroro.business.widget.R.id.shaft_icon, 4);
        sViewsWithIds.put(com.ixroro.business.widget.R.id.mHxTimeShaftView, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WidgetTimeShaftItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WidgetTimeShaftItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's own tag is cleared before setRootTag records this binding on the root view.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
