/*
 * Fills the core_dialog_activity binding from the inflated tree. mapBindings collects the root and
 * four id-carrying text views into a 5-slot array, and the constructor hands the four text views
 * to the abstract parent. The layout declares no variables or expressions. Dirty tracking is
 * therefore one bit that invalidateAll sets and executeBindings clears, and no view is ever
 * written.
 */
package com.ixroro.business.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;

public class CoreDialogActivityBindingImpl extends CoreDialogActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids map the title, message, left and right buttons to slots 1 to 4; slot 0 is the
        // root, which needs no id entry.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.left_btn, 3);
        sViewsWithIds.put(R.id.right_btn, 4);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public CoreDialogActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CoreDialogActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields. The slots go up in the order 3, 2, 4, 1, matching the
        // parent's left, message, right, title parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that mapBindings used on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; hasPendingBindings reports true until the next
                // executeBindings.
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
        // No fields are observed, so no change callback ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to apply, clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
