/*
 * Keeps a list screen's refresh layout in step with a list view model. The view model sits in
 * observable slot 1 and its listData holder in slot 0, and each change they report sets a bit in
 * mDirtyFlags. executeBindings later takes and clears those bits, reads only the values they call
 * for, and pushes them into ErrorViewAttacher.showErrorState and
 * RefreshBindingAdapters.bindRefreshLayout. The handlers set bits 0x1 (data holder), 0x2 (new or
 * wholly changed view model), 0x4 (empty), 0x8 (netErr) and 0x10 (full invalidation), while 0x20
 * and 0x40 only choose a branch within one pass. The handlers and executeBindings touch
 * mDirtyFlags only inside synchronized(this).
 */
package com.ixroro.business.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixroro.business.core.R;

import binding.BR;
import errorview.ErrorViewAttacher;
import app.binding.RefreshBindingAdapters;

public class CoreBaseListFragmentBindingImpl extends CoreBaseListFragmentBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to their index in the bindings array. Indexes 0 and 1 are left out: they are
     * the root and refreshLayout, whose tags the constructor clears after mapping. That makes six
     * slots in all.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drawer_menu, 2);
        sViewsWithIds.put(R.id.search_view, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.btnLayout, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout root;

    public CoreBaseListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated hierarchy once with mapBindings, filling a six-slot array that the
        // array constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CoreBaseListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots, 0 for the data holder and 1 for the view model,
        // which match the cases in onFieldChange. Each cast relies on the slot numbers in
        // sViewsWithIds; for example, slot 5 must hold the LinearLayout with ID btnLayout.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[5]
            , (com.ixroro.business.views.SlideMenuLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.ixroro.business.widget.HxListSearchView) bindings[3]
            , (com.ixroro.business.refreshlayout.BusiRefreshLayout) bindings[1]
            );
        this.root = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tags on the two tagged views once they are mapped, and setRootTag
        // then marks the root as owned by this binding.
        this.root.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value that the field initializer gave mDirtyFlags with
        // 0x10, so the first executeBindings reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR because 0x10 alone passes both masks used later,
                // 0x1f and 0x13, so no step is skipped.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x8 on its own.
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
        // Only the vm variable is known here. Any other ID returns false, so the caller can tell
        // the value was not applied.
        if (BR.vm == variableId) {
            setVm((com.ixroro.business.common.blist.CoreBaseFragmentListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixroro.business.common.blist.CoreBaseFragmentListVM Vm) {
        // Moves slot 1's listener to the new view model, so its later property changes arrive
        // through onVmChanged.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is inside both masks, so a new view model refreshes both the error state and
            // the list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. An unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onModelChanged((com.ixroro.business.base.mvvm.DataModel<com.ixroro.business.common.blist.CoreBaseFragmentListModel>) object, fieldId);
            case 1 :
                return onVmChanged((com.ixroro.business.common.blist.CoreBaseFragmentListVM) object, fieldId);
        }
        return false;
    }
    public final boolean onVmChanged(com.ixroro.business.common.blist.CoreBaseFragmentListVM Vm, int fieldId) {
        // BR._all means any property may have changed, so it is treated like a new view model
        // (0x2). Only empty (0x4) and netErr (0x8) get their own bits; any other property returns
        // false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.empty) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.netErr) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onModelChanged(com.ixroro.business.base.mvvm.DataModel<com.ixroro.business.common.blist.CoreBaseFragmentListModel> Model, int fieldId) {
        // Only a whole-object change of the holder counts. It sets 0x1, which lies in both masks.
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
        // Copies and clears the flags under the lock. A change that arrives during this pass then
        // sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixroro.business.base.mvvm.DataModel<com.ixroro.business.common.blist.CoreBaseFragmentListModel> Model = null;
        com.ixroro.business.common.blist.CoreBaseFragmentListVM Vm = mVm;
        java.util.List modelList = null;
        boolean vmEmpty = false;
        boolean vmIsHiddenLoadView = false;
        boolean vmHiddenLoadView = false;

        // 0x1f covers every bit the handlers set, so any change re-reads listData and empty.
        if ((dirtyFlags & 0x1fL) != 0) {


                if (Vm != null) {
                    // read Vm.listData
                    Model = Vm.listData;
                    // read Vm.empty
                    vmEmpty = Vm.isEmpty();
                }
            // Registers slot 0 on whichever holder listData holds now. If the view model swaps its
            // holder, the listener moves along with it.
            updateRegistration(0, Model);


                com.ixroro.business.common.blist.CoreBaseFragmentListModel ModelData = null;
                if (Model != null) {
                    // read Model.data
                    ModelData = Model.get();
                }
                // The list is fetched only when bindRefreshLayout will run, that is for bits 0x1,
                // 0x2 or 0x10. For example, a pass with only 0x4 set leaves modelList null and
                // skips that call.
                if ((dirtyFlags & 0x13L) != 0 && ModelData != null) {
                    // read Model.data.list
                    modelList = ModelData.getList();
                }
                // read Model.data == null
                vmHiddenLoadView = (ModelData == null);
            // Sets a branch bit: 0x40 when the data is null, meaning hiddenLoadView must be read,
            // and 0x20 otherwise, meaning it is not needed.
            if((dirtyFlags & 0x1fL) != 0) {
                if(vmHiddenLoadView) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {

                if (Vm != null) {
                    // read Vm.hiddenLoadView
                    vmIsHiddenLoadView = Vm.isHiddenLoadView();
                }
        }

        // When data is present the result is false whatever hiddenLoadView holds. When the data is
        // null the result is hiddenLoadView; for example, null data with hiddenLoadView true gives
        // true.
        if ((dirtyFlags & 0x1fL) != 0) {

                // read Model.data == null ? Vm.hiddenLoadView : false
                vmHiddenLoadView = vmHiddenLoadView ? vmIsHiddenLoadView : false;
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // Runs for any dirty bit, so a change to empty or netErr alone still redraws the error
            // state. The view model itself is passed along, together with a fixed text argument.
            ErrorViewAttacher.showErrorState(this.refreshLayout, vmEmpty, vmHiddenLoadView, Vm, null, "重新加载", 0, false);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Skipped when only 0x4 or 0x8 is set, because those bits leave the list unchanged.
            RefreshBindingAdapters.bindRefreshLayout(this.refreshLayout, Vm, modelList);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
