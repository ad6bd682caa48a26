/*
 * Binds a DeviceManagementItemModel to a list row made of a LinearLayout root, eight text views
 * and a button container. Setting the item, through setDeviceManagementItem or setVariable,
 * registers the model for change callbacks in local slot 0, sets dirty bit 0x1 and schedules a
 * rebind; invalidateAll sets 0x2 and does the same. executeBindings then takes and clears
 * mDirtyFlags under the lock and reads the model once. It then pushes the text values, a name
 * colour and two indicator visibilities into the views. mDirtyFlags is only read or written inside
 * synchronized(this), because setters, change callbacks and the rebind may run on different
 * threads.
 */
package com.ixroro.business.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;

import binding.BR;

public class CoreDeviceManagementItemBindingImpl extends CoreDeviceManagementItemBinding  {

    /**
     * Null because the row layout pulls in no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the button container has an id entry, in slot 9; slots 1 to 8 hold the views that
        // carry binding expressions, and slot 0 holds the root.
        sViewsWithIds.put(R.id.ll_button, 9);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final TextView mboundView8;

    /**
     * Walks the inflated tree into a 10-slot array (indices 0 to 9), one slot per bound or
     * id-carrying view, then hands it to the other constructor.
     */
    public CoreDeviceManagementItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CoreDeviceManagementItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, which is just the item model in slot 0;
        // slot 9 goes up to the parent as the button container.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the marker tag that mapBindings used to find the view frees the view's tag for
        // other use; each bound view below gets the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Ties the root view to this binding so a later lookup of the binding from that view finds
        // this instance.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first pass fills all views, with
        // empty values while no item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x2; executeBindings tests 0x3,
                // so this still forces a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the deviceManagementItem id is handled; any other id returns false, so the caller
        // learns the layout has no such variable. A value of the wrong type fails the cast.
        if (BR.deviceManagementItem == variableId) {
            setDeviceManagementItem((com.ixroro.business.device.DeviceManagementItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceManagementItem(@Nullable com.ixroro.business.device.DeviceManagementItemModel DeviceManagementItem) {
        // Moves the change listener in slot 0 from the old model to the new one before the field
        // is replaced, so callbacks from the new model reach onFieldChange.
        updateRegistration(0, DeviceManagementItem);
        this.mDeviceManagementItem = DeviceManagementItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the new value first, then a rebind is scheduled rather
        // than run on the spot.
        notifyPropertyChanged(BR.deviceManagementItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceManagementItem((com.ixroro.business.device.DeviceManagementItemModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDeviceManagementItem(com.ixroro.business.device.DeviceManagementItemModel DeviceManagementItem, int fieldId) {
        // Only a whole-object notification (BR._all) marks the row dirty. A change event for a
        // single property returns false here, so the row refreshes only when the model reports a
        // change to the whole object.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a change that arrives mid-pass sets fresh bits
        // and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the item is null: null texts, and false flags
        // that give GONE indicators and the black name colour.
        java.lang.String deviceManagementItemLastDeviceModelStr = null;
        java.lang.String deviceManagementItemClientTypeName = null;
        java.lang.String deviceManagementItemLastLoginTimeStr = null;
        java.lang.String deviceManagementItemLastLoginAddress = null;
        boolean deviceManagementItemShowIsMain = false;
        java.lang.String deviceManagementItemLastEntityName = null;
        boolean deviceManagementItemIsOwn = false;
        java.lang.String deviceManagementItemDeviceName = null;
        boolean deviceManagementItemShowIsWhite = false;
        int viewVisibilityMainIndicatorInt = 0;
        int colorStringAppWidgetFontBlueViewColorBaseColor2 = 0;
        int colorStringAppWidgetFontBlackViewColorBaseColor = 0;
        int viewVisibilityWhiteIndicatorInt = 0;

        com.ixroro.business.device.DeviceManagementItemModel DeviceManagementItem = mDeviceManagementItem;

        // 0x3 covers both bits. For example, after setDeviceManagementItem the flags are 0x1, and
        // 0x1 & 0x3 = 1, so the values are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every read is skipped and the defaults above stand.
                if (DeviceManagementItem != null) {
                    // read DeviceManagementItem.lastLoginAddress
                    deviceManagementItemLastLoginAddress = DeviceManagementItem.lastLoginAddress;
                    // read DeviceManagementItem.showIsMain()
                    deviceManagementItemShowIsMain = DeviceManagementItem.showIsMain();
                    // read DeviceManagementItem.lastLoginTimeStr
                    deviceManagementItemLastLoginTimeStr = DeviceManagementItem.getLastLoginTimeStr();
                    // read DeviceManagementItem.deviceName
                    deviceManagementItemDeviceName = DeviceManagementItem.getDeviceName();
                    // read DeviceManagementItem.isOwn()
                    deviceManagementItemIsOwn = DeviceManagementItem.isOwn();
                    // read DeviceManagementItem.lastEntityName
                    deviceManagementItemLastEntityName = DeviceManagementItem.lastEntityName;
                    // read DeviceManagementItem.clientTypeName
                    deviceManagementItemClientTypeName = DeviceManagementItem.getClientTypeName();
                    // read DeviceManagementItem.showIsWhite()
                    deviceManagementItemShowIsWhite = DeviceManagementItem.showIsWhite();
                    // read DeviceManagementItem.lastDeviceModelStr
                    deviceManagementItemLastDeviceModelStr = DeviceManagementItem.getLastDeviceModelStr();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(deviceManagementItemShowIsMain) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(deviceManagementItemIsOwn) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(deviceManagementItemShowIsWhite) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read DeviceManagementItem.showIsMain() ? View.VISIBLE : View.GONE
                viewVisibilityMainIndicatorInt = ((deviceManagementItemShowIsMain) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read DeviceManagementItem.isOwn() ? R.color.widget_font_blue : R.color.widget_font_black
                colorStringAppWidgetFontBlueViewColorBaseColor2 = ((deviceManagementItemIsOwn) ? (getColorFromResource(mboundView1, R.color.widget_font_blue)) : (getColorFromResource(mboundView1, R.color.widget_font_black)));
                // The name colour comes from isOwn, blue when true and black otherwise, and is
                // resolved through the name view's resources; it is then copied into the value
                // that sets that view's text colour.
                colorStringAppWidgetFontBlackViewColorBaseColor = colorStringAppWidgetFontBlueViewColorBaseColor2;
                // read DeviceManagementItem.showIsWhite() ? View.VISIBLE : View.GONE
                viewVisibilityWhiteIndicatorInt = ((deviceManagementItemShowIsWhite) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All views are rewritten together whenever either bit is set, so any change refreshes the
        // whole row.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText returns without touching the view when the new text
            // equals the current one, which spares a relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, deviceManagementItemDeviceName);
            this.mboundView1.setTextColor(colorStringAppWidgetFontBlackViewColorBaseColor);
            // GONE rather than INVISIBLE, so a hidden indicator takes up no space in the row.
            this.mboundView2.setVisibility(viewVisibilityMainIndicatorInt);
            this.mboundView3.setVisibility(viewVisibilityWhiteIndicatorInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, deviceManagementItemLastDeviceModelStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, deviceManagementItemClientTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, deviceManagementItemLastEntityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, deviceManagementItemLastLoginTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, deviceManagementItemLastLoginAddress);
        }
    }
    // dirty flag: bit 0 = item changed, bit 1 = invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
