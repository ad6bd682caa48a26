/*
 * Builds the keyboard view binding from the views that mapBindings finds by id. It has no
 * variables or observables, so each rebind only clears its single dirty bit.
 */
package com.ixroro.business.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixroro.business.core.R;

public class CoreCarNumberKeyboardViewBindingImpl extends CoreCarNumberKeyboardViewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root takes index 0 without an id entry; the five child ids get indices 1 to 5, which
        // is why mapBindings is sized 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.keyboard_layout, 1);
        sViewsWithIds.put(R.id.city_keyboard, 2);
        sViewsWithIds.put(R.id.letter_keyboard_layout, 3);
        sViewsWithIds.put(R.id.choose_num_lay, 4);
        sViewsWithIds.put(R.id.letter_keyboard, 5);
    }
    public long mDirtyFlags = -1L;

    public CoreCarNumberKeyboardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CoreCarNumberKeyboardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots into the superclass parameter order: choose_num_lay 4, city_keyboard
        // 2, keyboard_layout 1, letter_keyboard 5, letter_keyboard_layout 3, root 0.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the root's tag after mapping, then stores this binding on the root and schedules
        // the first pass.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so there is no field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
