/*
 * Concrete binding for core_login_change_password_activity. The id table puts eight views into
 * slots 1 to 8, and mapBindings fills a 9-entry array whose slot 0 holds the root. The constructor
 * casts each slot to the type its parent expects. No data is bound, so the dirty flag only records
 * whether a rebind is pending.
 */
package com.ixroro.business.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixroro.business.core.R;

public class CoreLoginChangePasswordActivityBindingImpl extends CoreLoginChangePasswordActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Example: R.id.edit_confirm_pswd maps to slot 5, which the constructor passes as
        // editConfirmPswd, and the parent stores that view in confirmPassword.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.edit_layout, 2);
        sViewsWithIds.put(R.id.edit_old_pswd, 3);
        sViewsWithIds.put(R.id.edit_new_pswd, 4);
        sViewsWithIds.put(R.id.edit_confirm_pswd, 5);
        sViewsWithIds.put(R.id.to_save, 6);
        sViewsWithIds.put(R.id.success_lay, 7);
        sViewsWithIds.put(R.id.back, 8);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public CoreLoginChangePasswordActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: one for the root plus the eight ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CoreLoginChangePasswordActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must follow the parent's parameter order. A wrong index gives a
        // ClassCastException, or swaps two views of the same type, such as the old and new
        // password fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (com.ixroro.business.usercontrol.ui.views.EyesEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.ixroro.business.usercontrol.ui.views.EyesEditText) bindings[4]
            , (com.ixroro.business.usercontrol.ui.views.EyesEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.ixroro.business.customtoolbar.CustomToolBar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears any tag on the root view before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with bit 1 and schedules the first rebind.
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
