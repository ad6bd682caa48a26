/*
 * Keeps typed references to the controls of a white-styled audio player row and tracks whether a
 * rebind is pending, but binds no variables. The public constructor maps the inflated view tree
 * into a seven-slot array using the static id table. The private constructor passes slots 1 to 6
 * to the superclass, keeps slot 0 as the root layout, and then calls invalidateAll to mark the
 * binding dirty. executeBindings only clears the dirty flag, so hasPendingBindings turns false
 * after the first rebind.
 */
package com.ixroro.business.widget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WidgetItemAudioPlayerViewWhiteBindingImpl extends WidgetItemAudioPlayerViewWhiteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array. Slot 0 is reserved for the
        // root, so the six ids fill slots 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixroro.business.widget.R.id.functionBtn, 1);
        sViewsWithIds.put(com.ixroro.business.widget.R.id.seekBar, 2);
        sViewsWithIds.put(com.ixroro.business.widget.R.id.now_time, 3);
        sViewsWithIds.put(com.ixroro.business.widget.R.id.divide, 4);
        sViewsWithIds.put(com.ixroro.business.widget.R.id.total_time, 5);
        sViewsWithIds.put(com.ixroro.business.widget.R.id.subBtn, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public WidgetItemAudioPlayerViewWhiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the array to hold the root at slot 0 plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WidgetItemAudioPlayerViewWhiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's own tag is cleared here, and setRootTag then attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit is used, so 0x1L is the complete dirty set.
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
