/*
 * Concrete binding for the main login layout. It maps eighteen view ids to array slots, pulls
 * those views out of the inflated tree, and casts them into the parent constructor's parameters.
 * The layout carries no variables or expressions, so the dirty flag is the only state. It is set
 * by invalidateAll and cleared by executeBindings, both under the instance lock.
 */
package com.ixroro.business.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixroro.business.core.R;

public class CoreLoginMainActivityBindingImpl extends CoreLoginMainActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.core_login_bg, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.loginLayout, 3);
        sViewsWithIds.put(R.id.mRadioGroup, 4);
        sViewsWithIds.put(R.id.outerRadioView, 5);
        sViewsWithIds.put(R.id.supplierRadioView, 6);
        sViewsWithIds.put(R.id.core_login_lay_input, 7);
        sViewsWithIds.put(R.id.layoutTag, 8);
        sViewsWithIds.put(R.id.tagNameView, 9);
        sViewsWithIds.put(R.id.image, 10);
        sViewsWithIds.put(R.id.core_login_username_edit, 11);
        sViewsWithIds.put(R.id.core_login_psw_edit, 12);
        sViewsWithIds.put(R.id.mFindPassword, 13);
        sViewsWithIds.put(R.id.login_btn, 14);
        sViewsWithIds.put(R.id.PrivacyAgreementsCheckbox, 15);
        sViewsWithIds.put(R.id.PrivacyAgreementsText, 16);
        sViewsWithIds.put(R.id.version_info, 17);
        // Each value is a slot in the bindings array; slot 0 holds the root, so ids fill 1 to 18.
        // For example, image in slot 10 is cast to ImageView for imageLogo, and core_login_bg in
        // slot 1 becomes backgroundImage.
        sViewsWithIds.put(R.id.uniqueIdentifier, 18);
    }
    // non-zero while bindings are pending; starts dirty
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public CoreLoginMainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 19 is the root slot plus the eighteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public CoreLoginMainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the parent's parameter order, not slot order. For example, slot 12,
        // the password field, comes before slot 11, the username field, to match corePsEdit then
        // coreUsernameEdit.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (com.ixroro.business.views.ClearEditText) bindings[12]
            , (com.ixroro.business.views.ClearEditText) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.Button) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then links this binding to the root view for
        // later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first rebind, so the new binding reports pending work
        // until executeBindings runs.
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
            // The flag is read inside the lock so it does not race with invalidateAll or
            // executeBindings on another thread.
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
            // Nothing is written to any view, so a rebind just resets the flag to zero, ending the
            // pending state.
            mDirtyFlags = 0;
        }
    }
}
