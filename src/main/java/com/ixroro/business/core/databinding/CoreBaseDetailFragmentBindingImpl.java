/*
 * Concrete binding for core_base_detail_fragment that keeps the content area and RecyclerView in
 * step with a CoreBaseDetailVM. setVm and onFieldChange only set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads the view model, fetches its detail list and pushes the
 * results to ErrorViewAttacher and RecyclerBindingAdapters. Two observable slots are kept: slot 0
 * follows the detail list DataModel and slot 1 follows the view model. Which views are updated
 * depends on which bits are set when the pass runs.
 */
package com.ixroro.business.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixroro.business.base.mvvm.DataModel;
import com.ixroro.business.common.blist.CoreBaseDetailVM;
import com.ixroro.business.common.blist.DetailsItemModel;
import com.ixroro.business.core.R;

import binding.BR;
import errorview.ErrorViewAttacher;
import app.binding.RecyclerBindingAdapters;

import java.util.List;

public class CoreBaseDetailFragmentBindingImpl extends CoreBaseDetailFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only btnLayout is found by id, into slot 2; slots 0 and 1 (content layout and recycler)
        // are filled by mapBindings from the layout's binding tags.
        sViewsWithIds.put(R.id.btnLayout, 2);
    }

    public CoreBaseDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CoreBaseDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots, matching the localFieldId cases in onFieldChange: 0 is the detail
        // list and 1 is the view model.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the tags mapBindings used to locate these views.
        this.contentLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the rebind-all bit; it falls inside the 0x1f mask, so the next pass
                // recomputes every output.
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
        if (BR.vm == variableId) {
            setVm((com.ixroro.business.common.blist.CoreBaseDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixroro.business.common.blist.CoreBaseDetailVM Vm) {
        // Moves the slot 1 listener to the new view model, so its property changes arrive through
        // onFieldChange.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 sits inside both the 0x1f and 0x13 masks, so a new view model refreshes both
            // the error state and the list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number chooses the handler, and anything unmatched returns false so no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeModelDetailList((com.ixroro.business.base.mvvm.DataModel<java.util.List<com.ixroro.business.common.blist.DetailsItemModel>>) object, fieldId);
            case 1 :
                return onChangeVm((com.ixroro.business.common.blist.CoreBaseDetailVM) object, fieldId);
        }
        return false;
    }
    /**
     * Only the _all field id sets bit 0x1; other ids return false and leave the flags unchanged.
     */
    public final boolean onChangeModelDetailList(com.ixroro.business.base.mvvm.DataModel<java.util.List<com.ixroro.business.common.blist.DetailsItemModel>> ModelDetailList, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Maps field ids to bits. For example, a btnVisibility change sets 0x8: since 0x8 & 0x1f is
     * nonzero, the error state is recomputed, but since 0x8 & 0x13 is zero, the recycler list is
     * not rebound.
     */
    public final boolean onChangeVm(com.ixroro.business.common.blist.CoreBaseDetailVM Vm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.showError: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.btnVisibility: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them under the lock, so changes that arrive during
        // this pass set bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showError = false;
        boolean vmShowErrorPage = false;
        boolean detailListGetIsNull = false;
        List<DetailsItemModel> detailListGet = null;
        DataModel<List<DetailsItemModel>> detailList = null;
        CoreBaseDetailVM vm = mVm;
        boolean vmEmpty = false;

        // 0x1f covers every bit set from outside the pass, so any pending change runs this block.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (vm != null) {
                detailList = vm.getDetailList();
                vmEmpty = vm.isEmpty();
            }
            // Re-registers slot 0 on the list the view model now returns, so later list changes
            // also trigger a rebind.
            updateRegistration(0, detailList);

            if (detailList != null) {
                detailListGet = detailList.get();
            }
            detailListGetIsNull = detailListGet == null;
            if ((dirtyFlags & 0x1fL) != 0) {
                // Bits 0x40 (list missing) and 0x20 (list present) exist only in the local copy
                // and select the error-page path below.
                if (detailListGetIsNull) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // the error page flag only counts while no list has been loaded
        if ((dirtyFlags & 0x40L) != 0 && vm != null) {
            // Read only when the list is null, so getShowErrorPage is not called while a list is
            // present.
            vmShowErrorPage = vm.getShowErrorPage();
        }
        // For example, a null list with getShowErrorPage true gives showError true, while a loaded
        // list leaves it false whatever the flag says.
        if ((dirtyFlags & 0x1fL) != 0 && detailListGetIsNull) {
            showError = vmShowErrorPage;
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // Passes the empty flag, the error flag and the view model; the remaining arguments
            // are fixed null, 0 and false.
            ErrorViewAttacher.showErrorState(this.contentLayout, vmEmpty, showError, vm, null, null, 0, false);
        }
        // 0x13 combines 0x1, 0x2 and 0x10, so the list is rebound only on a list change, a
        // view-model change or a full invalidate.
        if ((dirtyFlags & 0x13L) != 0) {
            RecyclerBindingAdapters.bindRecyclerList(this.recyclerView, detailListGet, null);
        }
    }
    // dirty flags: 0x1 detail list, 0x2 vm, 0x4 showError, 0x8 btnVisibility, 0x10 rebind all,
    // 0x20 list loaded, 0x40 list missing
    public long mDirtyFlags = 0xffffffffffffffffL;
}
