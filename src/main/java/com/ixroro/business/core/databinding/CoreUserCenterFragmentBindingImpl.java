/*
 * Binds the user-center layout. The constructor walks the root view once through mapBindings,
 * which fills a 23-slot array from the id-to-slot table. It then hands each slot, cast to its view
 * type, to the parent constructor and finally requests a rebind. No variables or observable fields
 * are declared, so a rebind pass only clears the dirty flag and changes no view. The flag word
 * mDirtyFlags is read and written under synchronized(this) by invalidateAll, hasPendingBindings
 * and executeBindings. It starts with every bit set until the constructor narrows it.
 */
package com.ixroro.business.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;

public class CoreUserCenterFragmentBindingImpl extends CoreUserCenterFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, numbered 1 to 22; slot 0 is
        // reserved for the root, which needs no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.user_lay, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.job, 4);
        sViewsWithIds.put(R.id.erpCode, 5);
        sViewsWithIds.put(R.id.head_lay, 6);
        sViewsWithIds.put(R.id.head_img, 7);
        sViewsWithIds.put(R.id.head_text, 8);
        sViewsWithIds.put(R.id.company_lay, 9);
        sViewsWithIds.put(R.id.company, 10);
        sViewsWithIds.put(R.id.version_update, 11);
        sViewsWithIds.put(R.id.version_name, 12);
        sViewsWithIds.put(R.id.reset_face, 13);
        sViewsWithIds.put(R.id.wipe_cache, 14);
        sViewsWithIds.put(R.id.cache_size, 15);
        sViewsWithIds.put(R.id.change_password, 16);
        sViewsWithIds.put(R.id.privacyAgreements, 17);
        sViewsWithIds.put(R.id.notify_setting, 18);
        sViewsWithIds.put(R.id.notify_setting_title, 19);
        sViewsWithIds.put(R.id.feedback, 20);
        sViewsWithIds.put(R.id.deviceManagement, 21);
        sViewsWithIds.put(R.id.exit, 22);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public CoreUserCenterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots cover the root at 0 plus the 22 mapped ids, so the count must grow whenever the
        // table does.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public CoreUserCenterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order, so the first view passed is
        // slot 15 (cache_size) and the second is slot 16 (change_password); a local field count of
        // 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[20]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.ixroro.business.customtoolbar.CustomToolBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            );
        // Slot 0 is the root layout; its tag is cleared once mapping is done.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so every view field is assigned before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for every binding, replacing the all-ones start value.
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
        // Nothing is stored, and true is returned for any variableId.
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
            // With no expressions to evaluate, clearing the flag is the whole pass, so
            // hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
