/*
 * Keeps a node detail screen's container and recycler view in step with a detail view model. The
 * view model sits in observable slot 1 and its detailList holder in slot 0, and each change sets a
 * bit in mDirtyFlags. executeBindings takes and clears those bits under synchronized(this), reads
 * the values they call for, and calls ErrorViewAttacher.showErrorState and
 * DetailBindingAdapters.bindDetailList. The handlers set bits 0x1 through 0x10 for the holder, a
 * new or wholly changed view model, empty, netErr and full invalidation, while 0x20 and 0x40 only
 * choose a branch inside one pass.
 */
package com.ixroro.business.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixroro.business.base.mvvm.DataModel;
import com.ixroro.business.common.blist.CoreBaseNodeDetailVM;
import com.ixroro.business.common.node.CommonDetailListOne;
import com.ixroro.business.core.R;

import binding.BR;
import detailbinding.DetailBindingAdapters;
import errorview.ErrorViewAttacher;

import java.util.List;

public class CoreBaseNodeDetailFragmentBindingImpl extends CoreBaseNodeDetailFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only btnLayout and layout are found by ID, at slots 2 and 3. Slot 0 is the root
        // container and slot 1 is the recycler view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnLayout, 2);
        sViewsWithIds.put(R.id.layout, 3);
    }

    public CoreBaseNodeDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a four-slot array in one walk of the hierarchy and passes it to the array
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CoreBaseNodeDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base constructor's order, not slot order: slots 2, 3, 0 and 1
        // become btnLayout, layout, container and recyclerView.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the binding tags on the two tagged views once they are mapped.
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with 0x10, so the first pass reads
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches both masks used in executeBindings, 0x1f and 0x13.
                mDirtyFlags = 0x10L;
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
        // Only BR.vm is handled here. Any other ID returns false.
        if (BR.vm == variableId) {
            setVm((CoreBaseNodeDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable CoreBaseNodeDetailVM Vm) {
        // Points slot 1 at the new view model. Bit 0x2 then forces both the error state and the
        // list to be re-read.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 carries the holder registered in executeBindings, and slot 1 carries the view
        // model.
        switch (localFieldId) {
            case 0 :
                return onListChanged((DataModel<List<CommonDetailListOne>>) object, fieldId);
            case 1 :
                return onVmChanged((CoreBaseNodeDetailVM) object, fieldId);
        }
        return false;
    }
    public final boolean onListChanged(DataModel<List<CommonDetailListOne>> List, int fieldId) {
        // Only a whole-holder change from slot 0 is acted on, and it sets 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVmChanged(CoreBaseNodeDetailVM Vm, int fieldId) {
        // BR._all sets 0x2, the same bit a new view model sets. empty and netErr get their own
        // bits, which rerun only the error state.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes that arrive mid-pass are kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataModel<List<CommonDetailListOne>> list = null;
        CoreBaseNodeDetailVM vm = mVm;
        boolean vmEmpty = false;
        boolean vmIsHiddenLoadView = false;
        boolean errorViewModelIsHidden = false;
        java.util.List<CommonDetailListOne> listGet = null;

        // Any handler bit re-reads detailList and empty. If vm is null, both stay at their
        // defaults: null and false.
        if ((dirtyFlags & 0x1fL) != 0) {


                if (vm != null) {
                    // read Vm.detailList
                    list = vm.getDetailList();
                    // read Vm.empty
                    vmEmpty = vm.isEmpty();
                }
            // Registers slot 0 on the holder that getDetailList returns now, so the listener
            // follows a replaced holder.
            updateRegistration(0, list);


                // Unlike the list screen, the data is read on every dirty pass, not only when a
                // 0x13 bit is set.
                if (list != null) {
                    // read Vm.detailList.data
                    listGet = list.get();
                }


                // read Vm.detailList.data == null
                errorViewModelIsHidden = (listGet) == (null);
            // Sets a branch bit: 0x40 marks null data, where hiddenLoadView must be read, and 0x20
            // marks data present.
            if((dirtyFlags & 0x1fL) != 0) {
                if(errorViewModelIsHidden) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {

                if (vm != null) {
                    // read Vm.hiddenLoadView
                    vmIsHiddenLoadView = vm.isHiddenLoadView();
                }
        }

        // With null data and hiddenLoadView false the result is false. With data present it is
        // false whatever hiddenLoadView holds. Only null data together with hiddenLoadView true
        // gives true.
        if ((dirtyFlags & 0x1fL) != 0) {

                // read Vm.detailList.data == null ? Vm.hiddenLoadView : false
                errorViewModelIsHidden = errorViewModelIsHidden ? vmIsHiddenLoadView : false;
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // Draws the error state on the root container, with null for the text argument.
            ErrorViewAttacher.showErrorState(this.container, vmEmpty, errorViewModelIsHidden, vm, null, null, 0, false);
        }
        // Skipped when only empty or netErr changed (0x4 or 0x8), since listGet does not depend on
        // them.
        if ((dirtyFlags & 0x13L) != 0) {

            DetailBindingAdapters.bindDetailList(this.recyclerView, listGet, vm);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
