/*
 * Maps the inflated change-company views into fields, watches both the view model and its
 * observable m list holder, and feeds them to the refresh layout through two binding adapters.
 * Changes arrive through setViewModel or through onFieldChange callbacks, and each one sets a bit
 * in mDirtyFlags under the instance lock. executeBindings then takes and clears those bits and
 * uses masks to decide which adapters run. invalidateAll forces a full pass by setting the one bit
 * that every mask tests.
 */
package com.ixroro.business.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.business.base.mvvm.DataModel;
import com.ixroro.business.core.R;
import com.ixroro.business.customtoolbar.CustomToolBar;
import com.ixroro.business.refreshlayout.BusiRefreshLayout;
import com.ixroro.business.usercontrol.ui.companychange.ChangeCompanyActivity;
import com.ixroro.business.widget.HxListSearchView;

public class CoreChangeCompanyActivityBindingImpl extends CoreChangeCompanyActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Puts view ids into slots of the bindings array: toolbar in slot 2, search in 3 and list
        // in 4. Slots 0 and 1 hold the container and the refresh layout, which mapBindings fills
        // without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    @NonNull
    public final android.widget.LinearLayout containerLayout;

    public CoreChangeCompanyActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 views, one for each slot from 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CoreChangeCompanyActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are slot 0, the view model, and slot 1, its m holder.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[4]
            , (BusiRefreshLayout) bindings[1]
            , (HxListSearchView) bindings[3]
            , (CustomToolBar) bindings[2]
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Starts with a full pass, so the refresh layout is bound once even before any view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in every mask in executeBindings, so both adapters run on the
                // next pass. Assigning it also replaces any narrower bits that were pending.
                mDirtyFlags = 0x4L;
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
        // Only the viewModel variable is handled. Any other id leaves the binding unchanged and
        // returns false.
        if (binding.BR.viewModel == variableId) {
            setViewModel((com.ixroro.business.usercontrol.ui.companychange.ChangeCompanyActivity.ChangeCompanyViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixroro.business.usercontrol.ui.companychange.ChangeCompanyActivity.ChangeCompanyViewModel viewModel) {
        // Moves the slot-0 listener from the old view model to the new one, so notifications from
        // the replaced object no longer cause rebinds.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(binding.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These slot numbers match the updateRegistration calls: slot 0 is registered in
                // setViewModel and slot 1 in executeBindings.
                return onViewModelChanged((com.ixroro.business.usercontrol.ui.companychange.ChangeCompanyActivity.ChangeCompanyViewModel) object, fieldId);
            case 1 :
                return onModelChanged((DataModel<java.util.List<com.ixroro.business.usercontrol.ui.companychange.ErpShop>>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(com.ixroro.business.usercontrol.ui.companychange.ChangeCompanyActivity.ChangeCompanyViewModel ViewModel, int fieldId) {
        // Only a change reported as BR._all marks the view model dirty. A change to any single
        // field id returns false and triggers no rebind.
        if (fieldId == binding.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onModelChanged(DataModel<java.util.List<com.ixroro.business.usercontrol.ui.companychange.ErpShop>> Model, int fieldId) {
        if (fieldId == binding.BR._all) {
            synchronized(this) {
                    // Sets flag 0x2, which the mask for bindRefreshLayout covers but the mask for
                    // bindErrorView does not.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangeCompanyActivity.ChangeCompanyViewModel viewModel = this.viewModel;
        java.util.List<com.ixroro.business.usercontrol.ui.companychange.ErpShop> viewModelM = null;
        DataModel<java.util.List<com.ixroro.business.usercontrol.ui.companychange.ErpShop>> viewModelM1 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.m
                    viewModelM1 = viewModel.m;
                }
                // Re-registers slot 1 on the current m on every pass, so a replaced holder is
                // watched and the old one released. If the view model or m is null, the slot is
                // left unregistered.
                updateRegistration(1, viewModelM1);


                if (viewModelM1 != null) {
                    // read viewModel.m.get()
                    viewModelM = viewModelM1.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: if only m changed, dirtyFlags is 0x2. Since 0x2 & 0x7 is nonzero, the list
            // and view model are rebound here, but 0x2 & 0x5 is zero, so the error view below is
            // skipped.
            app.binding.RefreshBindingAdapters.bindRefreshLayout(this.refreshLayout, viewModel, viewModelM);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs only for a new view model (0x1) or a full pass (0x4).
            errorview.ErrorViewAttacher.bindErrorView(this.refreshLayout, viewModel, null, null, null, null, 0, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.m
        flag 2 (0x4L): null
    flag mapping end*/
}
