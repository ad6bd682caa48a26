/*
 * Concrete two-way binding between the edit dialog's form edit text and DeviceNameModel.content.
 * setDeviceNameModel stores the model, registers it as observable slot 0 and raises dirty bit 0x1;
 * invalidateAll raises bit 0x2. executeBindings snapshots and clears the flags, writes content
 * into the edit text when either bit is set, and installs the text-change listener only when 0x2
 * is set. In the other direction, the listener copies the edit text's right-hand text back into
 * content whenever the text changes. mDirtyFlags is read and written only inside
 * synchronized(this) blocks.
 */
package com.ixroro.business.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;
import com.ixroro.business.device.ChangeDeviceNameDialog;
import com.ixroro.business.widget.MyFormEditTextAdapter;

import binding.BR;

public class CoreCommonEditDialogFragmentBindingImpl extends CoreCommonEditDialogFragmentBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 2 to 5. Slot 1, the edit text, is not listed here, so
        // mapBindings locates it without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activate, 2);
        sViewsWithIds.put(R.id.bottom, 3);
        sViewsWithIds.put(R.id.cancel, 4);
        sViewsWithIds.put(R.id.confirm, 5);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    public InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.content
            String viewModelContent = com.ixroro.business.widget.MyFormEditTextAdapter.getEtRightText(editText);
            ChangeDeviceNameDialog.DeviceNameModel viewModel = mDeviceNameModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // A plain field assignment: no setter or change notification runs, so no rebind
                // follows and the view is not rewritten.
                viewModel.content = ((String) (viewModelContent));
            }
        }
    };

    public CoreCommonEditDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0, the edit text at 1 and the four id-mapped views at 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CoreCommonEditDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the DeviceNameModel, which onFieldChange observes as
        // slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.ixroro.business.widget.HxFormEditText) bindings[1]
            );
        // Clears the tags on the edit text and the root after mapping; setRootTag then records
        // this binding on the root.
        this.editText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set. The first executeBindings therefore both fills the text (null
        // content when no model is set) and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending 0x1. Bit 0x2 still covers the text
                // update through the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only the deviceNameModel id is accepted; any other id returns false and changes nothing.
        // The cast throws ClassCastException if an object of another type is passed with this id.
        if (BR.deviceNameModel == variableId) {
            setDeviceNameModel((ChangeDeviceNameDialog.DeviceNameModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceNameModel(@Nullable ChangeDeviceNameDialog.DeviceNameModel DeviceNameModel) {
        // Registers the new model under local field 0, so its change events reach onFieldChange
        // with that id.
        updateRegistration(0, DeviceNameModel);
        this.mDeviceNameModel = DeviceNameModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deviceNameModel);
        // requestRebind schedules executeBindings rather than running it immediately.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceNameModel((ChangeDeviceNameDialog.DeviceNameModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDeviceNameModel(ChangeDeviceNameDialog.DeviceNameModel DeviceNameModel, int fieldId) {
        // Only a whole-object notification marks the model dirty; a change reported for a single
        // property returns false and triggers no rebind.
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
        // The flags are copied and cleared under the lock, so changes made during this pass set
        // fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long deviceNameModelJavaLangObjectNull = 0;
        boolean deviceNameModelJavaLangObjectNull1 = false;
        java.lang.String deviceNameModelContent = null;
        com.ixroro.business.device.ChangeDeviceNameDialog.DeviceNameModel deviceNameModel = mDeviceNameModel;

        // Holds dirtyFlags masked with 0x3. For example, flags of 0x1 after a model change give
        // 0x1: the text is rewritten, but the listener is left as it was.
        deviceNameModelJavaLangObjectNull = ((dirtyFlags) & (0x3L));
        if (deviceNameModelJavaLangObjectNull != 0) {



                // read deviceNameModel != null
                deviceNameModelJavaLangObjectNull1 = (deviceNameModel) != (null);
            if (deviceNameModelJavaLangObjectNull1) {


                    // read deviceNameModel.content
                    deviceNameModelContent = deviceNameModel.content;
            }
        }
        if ((deviceNameModelJavaLangObjectNull) != 0) {

            // Also runs for a null model, writing null content into the edit text.
            com.ixroro.business.widget.MyFormEditTextAdapter.setEtRightText(this.editText, deviceNameModelContent);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on a pass following invalidateAll, which the constructor performs, so
            // swapping the model does not add a second listener.
            MyFormEditTextAdapter.setTextChangeListener(this.editText, editTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceNameModel
        flag 1 (0x2L): android.databinding.multiFieldsPresent
        flag mapping end*/
}
