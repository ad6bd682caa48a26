/*
 * Binds a select-list fragment layout to a SelectBaseListFragmentVM through Android data binding,
 * recording what changed as bits in mDirtyFlags. setVm observes the view model in slot 0 and sets
 * bit 0x1. onFieldChange turns notifications from the view model (slot 0) or its listModel
 * DataModel (slot 1) into further bits. executeBindings takes and clears the bits, reads
 * listModel, isEmpty and isLoading, and passes them to the refresh layout through
 * ErrorViewAttacher and RefreshBindingAdapters. Inside methods, mDirtyFlags is read and written
 * only under synchronized(this), so a callback and a binding pass never see it half-updated.
 */
package com.ixroro.business.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.RefreshBindingAdapters;
import binding.BR;

import errorview.ErrorViewAttacher;

public class CoreSelectBaseListFragmentBindingImpl extends CoreSelectBaseListFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each plain view id to its slot in the array built by mapBindings, which covers
        // slots 2 to 14. Slots 0 and 1 are not listed here; they hold the root RelativeLayout and
        // the refresh layout, whose tags the constructor clears after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixroro.business.core.R.id.drawer_menu, 2);
        sViewsWithIds.put(com.ixroro.business.core.R.id.search_view, 3);
        sViewsWithIds.put(com.ixroro.business.core.R.id.recycler_view, 4);
        sViewsWithIds.put(com.ixroro.business.core.R.id.bottomLayout, 5);
        sViewsWithIds.put(com.ixroro.business.core.R.id.bottom, 6);
        sViewsWithIds.put(com.ixroro.business.core.R.id.selectLayout, 7);
        sViewsWithIds.put(com.ixroro.business.core.R.id.selectAll, 8);
        sViewsWithIds.put(com.ixroro.business.core.R.id.btnCancel, 9);
        sViewsWithIds.put(com.ixroro.business.core.R.id.btnOk, 10);
        sViewsWithIds.put(com.ixroro.business.core.R.id.otherBtnLayout, 11);
        sViewsWithIds.put(com.ixroro.business.core.R.id.btnLeft, 12);
        sViewsWithIds.put(com.ixroro.business.core.R.id.btnRight, 13);
        sViewsWithIds.put(com.ixroro.business.core.R.id.btnChange, 14);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public CoreSelectBaseListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size, one slot for each index 0 to 14 used by the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public CoreSelectBaseListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields, slot 0 for the view model and slot 1 for its
        // listModel, matching the cases in onFieldChange. Each view is cast from the slot
        // sViewsWithIds gave its id; for example, bindings[6] is R.id.bottom.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (com.ixroro.business.views.SlideMenuLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.ixroro.business.widget.HxListSearchView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.ixroro.business.refreshlayout.BusiRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags of the two bound views once mapping is done; setRootTag then links the
        // root view to this binding.
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 lies inside both masks, 0x1f and 0x13, that
                // executeBindings tests, so no bit it overwrites would have selected extra work.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm belongs to this layout; any other id leaves the binding untouched and returns
        // false.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixroro.business.common.selectlist.SelectBaseListFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixroro.business.common.selectlist.SelectBaseListFragmentVM Vm) {
        // Registers the new view model in slot 0 before storing it, so its property notifications
        // reach onFieldChange case 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true reports that a
        // dirty bit was set, while an unknown slot or field returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.ixroro.business.common.selectlist.SelectBaseListFragmentVM) object, fieldId);
            case 1 :
                return onChangeDataModel((com.ixroro.business.base.mvvm.DataModel<com.ixroro.business.common.selectlist.SelectListBaseFragmentModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 for an all-fields notification, 0x4 for empty and 0x8 for netErr. 0x4 and 0x8 fall
     * only inside the 0x1f mask, so they redraw the error state without rerunning
     * scrollToTopWhenRefresh.
     */
    public final boolean onChangeViewModel(com.ixroro.business.common.selectlist.SelectBaseListFragmentVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
    /**
     * Only an all-fields notification from the listModel DataModel counts; it sets 0x2, which lies
     * inside both 0x1f and 0x13.
     */
    public final boolean onChangeDataModel(com.ixroro.business.base.mvvm.DataModel<com.ixroro.business.common.selectlist.SelectListBaseFragmentModel> DataModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the bits under the lock, so a change arriving during this pass sets
        // fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixroro.business.common.selectlist.SelectListBaseFragmentModel dataModelListModel = null;
        boolean boolean1 = false;
        boolean vmIsLoading2 = false;
        // Despite its name, vmIsEmpty is the view model itself.
        com.ixroro.business.common.selectlist.SelectBaseListFragmentVM vmIsEmpty = mVm;
        com.ixroro.business.base.mvvm.DataModel<com.ixroro.business.common.selectlist.SelectListBaseFragmentModel> vmListModel = null;
        java.util.List dataModelDataList = null;
        boolean vmIsLoading = false;
        boolean listModelIsNull = false;

        // 0x1f covers bits 0x1 through 0x10, so any recorded change or a full invalidate enters
        // this block.
        if ((dirtyFlags & 0x1fL) != 0) {



                if (vmIsEmpty != null) {
                    // read vm.listModel
                    vmListModel = vmIsEmpty.listModel;
                    // read vm.isEmpty()
                    boolean1 = vmIsEmpty.isEmpty();
                }
                // Re-registers slot 1 on every pass with the DataModel the view model holds now,
                // so replacing listModel moves observation to the new object. With a null view
                // model, null is registered.
                updateRegistration(1, vmListModel);


                if (vmListModel != null) {
                    // read vm.listModel.get()
                    dataModelListModel = vmListModel.get();
                }


                // Reads the list only when the view model, the listModel or a full invalidate
                // changed (mask 0x13). An empty or netErr change alone leaves it null, and the
                // scroll step below is skipped in that case as well.
                if (((dirtyFlags & 0x13L) != 0) && (dataModelListModel != null)) {
                    // read vm.listModel.get().getList()
                    dataModelDataList = dataModelListModel.getList();
                }


            listModelIsNull = dataModelListModel == null;
            // 0x40: the list model is missing, 0x20: it is present
            if (listModelIsNull) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
        }
        // Asks isLoading only when the list model is missing. For example, a null list model with
        // isLoading() true gives vmIsLoading2 true; once listModel.get() returns an object, the
        // loading flag passed on is false whatever isLoading() says.
        if ((dirtyFlags & 0x40L) != 0) {

                if (vmIsEmpty != null) {
                    // read vm.isLoading()
                    vmIsLoading = vmIsEmpty.isLoading();
                }
        }
        if ((dirtyFlags & 0x1fL) != 0) {

                vmIsLoading2 = (listModelIsNull) ? vmIsLoading : false;
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // Passes the empty flag, the loading flag, the view model and a fixed label text to
            // update the error or empty state shown over refreshLayout.
            ErrorViewAttacher.showErrorState(this.refreshLayout, boolean1, vmIsLoading2, vmIsEmpty, null, "重新加载", 0, false);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Called with the view model and the current list, which is null when the list model
            // is missing.
            RefreshBindingAdapters.scrollToTopWhenRefresh(this.refreshLayout, vmIsEmpty, dataModelDataList);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true before any binding; the
     * constructor's invalidateAll replaces this with 0x10.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
