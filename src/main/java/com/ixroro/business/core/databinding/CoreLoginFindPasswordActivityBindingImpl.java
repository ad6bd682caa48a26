/*
 * Concrete binding for the find password layout. It maps nine view ids to slots, extracts those
 * views from the inflated tree, and passes them in the parent constructor's order. Because the
 * layout has no variables or expressions, the only mutable state is the dirty flag, which is set
 * by invalidateAll, cleared by executeBindings and read by hasPendingBindings under the instance
 * lock.
 */
package com.ixroro.business.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixroro.business.core.R;

public class CoreLoginFindPasswordActivityBindingImpl extends CoreLoginFindPasswordActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.edit_layout, 2);
        sViewsWithIds.put(R.id.edit_code, 3);
        sViewsWithIds.put(R.id.edit_user_name, 4);
        sViewsWithIds.put(R.id.edit_phone, 5);
        sViewsWithIds.put(R.id.edit_sms, 6);
        sViewsWithIds.put(R.id.edit_new_pswd, 7);
        sViewsWithIds.put(R.id.edit_confirm_pswd, 8);
        // Each number is an index in the bindings array. Slot 0 is the root, so the ids occupy 1
        // to 9. For example, edit_phone in slot 5 is cast to SmsCodeView and stored as
        // phoneSmsInput, and edit_code in slot 3 becomes entityCode.
        sViewsWithIds.put(R.id.to_save, 9);
    }
    // non-zero while bindings are pending; starts dirty
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public CoreLoginFindPasswordActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is one root slot plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CoreLoginFindPasswordActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. For example, slot 8,
        // edit_confirm_pswd, comes second and fills confirmPassword, while slot 7 comes fourth and
        // fills newPassword.
        super(bindingComponent, root, 0
            , (com.ixroro.business.widget.HxFormEditText) bindings[3]
            , (com.ixroro.business.usercontrol.ui.views.EyesEditText) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (com.ixroro.business.usercontrol.ui.views.EyesEditText) bindings[7]
            , (com.ixroro.business.usercontrol.ui.views.SmsCodeView) bindings[5]
            , (com.ixroro.business.widget.HxFormEditText) bindings[6]
            , (com.ixroro.business.widget.HxFormEditText) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (com.ixroro.business.customtoolbar.CustomToolBar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the root's layout tag, and setRootTag then stores this binding on the root for
        // later lookup from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding dirty and schedules a rebind, so pending work is reported right after
        // construction.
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
            // No view values are written; clearing the flag is the whole rebind, and it stays
            // clear until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
}
