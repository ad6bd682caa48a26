/*
 * Concrete binding for core_hidden_setting_activity. It collects each view that has an id into a
 * slot array and passes those slots to the parent constructor. The static sViewsWithIds table
 * assigns each id a slot, and mapBindings walks the root and fills a 28-entry array. The second
 * constructor then casts every slot to the view type the parent expects. No variables or
 * observable fields are bound, because executeBindings only clears the dirty flag. The class
 * therefore does view lookup plus the pending-binding bookkeeping that ViewDataBinding queries.
 */
package com.ixroro.business.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixroro.business.core.R;

public class CoreHiddenSettingActivityBindingImpl extends CoreHiddenSettingActivityBinding  {

    /**
     * Null, so mapBindings receives no included-layout table.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. Slot 0 belongs to the root, so ids
        // start at 1. For example, R.id.btnLogin goes to slot 7, and the constructor casts
        // bindings[7] to Button for the btnLogin field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.slide_menu, 2);
        sViewsWithIds.put(R.id.editCompany, 3);
        sViewsWithIds.put(R.id.editName, 4);
        sViewsWithIds.put(R.id.editPsd, 5);
        sViewsWithIds.put(R.id.editCenterURL, 6);
        sViewsWithIds.put(R.id.btnLogin, 7);
        sViewsWithIds.put(R.id.setting6, 8);
        sViewsWithIds.put(R.id.setting5, 9);
        sViewsWithIds.put(R.id.env_check, 10);
        sViewsWithIds.put(R.id.setting7, 11);
        sViewsWithIds.put(R.id.host_info, 12);
        sViewsWithIds.put(R.id.setting4, 13);
        sViewsWithIds.put(R.id.environment_info, 14);
        sViewsWithIds.put(R.id.environment_change, 15);
        sViewsWithIds.put(R.id.dbCipher, 16);
        sViewsWithIds.put(R.id.setting3, 17);
        sViewsWithIds.put(R.id.permission_check, 18);
        sViewsWithIds.put(R.id.history_chat, 19);
        sViewsWithIds.put(R.id.setting1, 20);
        sViewsWithIds.put(R.id.cache_check, 21);
        sViewsWithIds.put(R.id.setting9, 22);
        sViewsWithIds.put(R.id.debug_log_check, 23);
        sViewsWithIds.put(R.id.setting2, 24);
        sViewsWithIds.put(R.id.error_info_check, 25);
        sViewsWithIds.put(R.id.setting8, 26);
        sViewsWithIds.put(R.id.user_info, 27);
    }
    /**
     * The root RelativeLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings allocates 28 slots, one for the root plus one for each of the 27 entries in
     * sViewsWithIds, and fills them with the views it finds under root.
     */
    public CoreHiddenSettingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot here must agree both with the id table and with the parent's parameter order. For
     * example, editCenterUrl is the fifth parameter and comes from bindings[6], which the table
     * ties to R.id.editCenterURL. A mismatched slot causes a ClassCastException or a field bound
     * to the wrong view.
     */
    public CoreHiddenSettingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[23]
            , (com.ixroro.business.views.ClearEditText) bindings[6]
            , (com.ixroro.business.views.ClearEditText) bindings[3]
            , (com.ixroro.business.views.ClearEditText) bindings[4]
            , (com.ixroro.business.views.ClearEditText) bindings[5]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.CheckBox) bindings[25]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.ixroro.business.views.SlideMenuLayout) bindings[2]
            , (com.ixroro.business.customtoolbar.CustomToolBar) bindings[1]
            , (android.widget.TextView) bindings[27]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears any tag on the root view before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit by this point; invalidateAll narrows the
        // flags to bit 1 and schedules the first rebind.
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
