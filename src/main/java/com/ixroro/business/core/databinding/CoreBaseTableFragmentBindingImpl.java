/*
 * Keeps a table fragment's status area in step with its view model. setVm and the observable
 * callbacks only set bits in mDirtyFlags and ask for a rebind; executeBindings later reads those
 * bits, works out emptiness and loading, and hands them to ErrorViewAttacher for mboundView1. Two
 * observables are tracked by slot: slot 1 holds the view model and slot 0 its listModel, and
 * onFieldChange routes callbacks by that slot. Bits 0x1, 0x2, 0x4, 0x8 and 0x10 mark list model,
 * view model, loading, list and full refresh; 0x20 and 0x40 exist only in a pass's local copy.
 */
package com.ixroro.business.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixroro.business.core.R;

import binding.BR;
import errorview.ErrorViewAttacher;

public class CoreBaseTableFragmentBindingImpl extends CoreBaseTableFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its index in the bindings array; indices 0 and 1 belong to
        // the root RelativeLayout and the inner LinearLayout, which have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drawer_menu, 2);
        sViewsWithIds.put(R.id.search_view, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.btnLayout, 5);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public CoreBaseTableFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the highest index used here, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CoreBaseTableFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves the two observable slots that updateRegistration
        // uses; bindings 2 to 5 are cast to the view types the base class stores.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[5]
            , (com.ixroro.business.views.SlideMenuLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.ixroro.business.widget.HxListSearchView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass draws the status area even before a view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setVm((com.ixroro.business.common.blist.CoreBaseTableVM) variable);
        }
        else {
            // Any other id is reported as not taken, so the caller can tell that this binding does
            // not hold that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixroro.business.common.blist.CoreBaseTableVM Vm) {
        // Registers the new view model in slot 1 before storing it, so its property callbacks
        // reach onFieldChange with localFieldId 1; the rebind itself is deferred through
        // requestRebind.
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
        switch (localFieldId) {
            case 0 :
                return onListModelChange((com.ixroro.business.base.mvvm.DataModel) object, fieldId);
            case 1 :
                return onViewModelChange((com.ixroro.business.common.blist.CoreBaseTableVM) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the list model dirty; any other property id
     * returns false and triggers nothing.
     */
    public final boolean onListModelChange(com.ixroro.business.base.mvvm.DataModel<com.ixroro.business.common.blist.CoreBaseFragmentListModel> ListModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelChange(com.ixroro.business.common.blist.CoreBaseTableVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.list) {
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
        // Takes and clears the flags under the lock, so a change that arrives while bindings run
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmEmpty = false;
        boolean vmLoading = false;
        boolean vmList = false;
        boolean showLoading = false;
        com.ixroro.business.common.blist.CoreBaseFragmentListModel ListModelListValue = null;
        com.ixroro.business.common.blist.CoreBaseTableVM vm = this.mVm;
        com.ixroro.business.base.mvvm.DataModel listModel = null;

        if ((dirtyFlags & 0x1fL) != 0) {



                // With a null vm, listModel stays null, so slot 0 is unregistered, the list counts
                // as missing, and both emptiness and loading stay false.
                if (vm != null) {
                    // read vm.listModel and vm.isEmpty()
                    listModel = vm.listModel;
                    vmEmpty = vm.isEmpty();
                }
                // Re-registers slot 0 on every pass, so the listener follows whichever DataModel
                // vm.listModel currently holds.
                updateRegistration(0, listModel);


                if (listModel != null) {
                    // read vm.listModel.get()
                    ListModelListValue = (com.ixroro.business.common.blist.CoreBaseFragmentListModel) listModel.get();
                }


                // true when vm.listModel.get().getList() is null
                vmList = (ListModelListValue != null ? ListModelListValue.getList() : null) == null;
            // Example: a loading callback sets 0x4. If the list is still null, 0x40 is added and
            // isLoading() is read below; otherwise 0x20 is added, isLoading() is skipped and
            // showLoading ends up false.
            if((dirtyFlags & 0x1fL) != 0) {
                if(vmList) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if (((dirtyFlags & 0x40L) != 0)) {



                if (vm != null) {
                    // read vm.isLoading()
                    vmLoading = vm.isLoading();
                }
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // loading only counts while the list is still missing
            showLoading = vmList ? vmLoading : false;
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // Passes the current view model along with both computed flags; the text and the
            // remaining arguments are fixed.
            ErrorViewAttacher.showErrorState(this.mboundView1, vmEmpty, showLoading, vm, null, "重新加载", 0, false);
        }
    }
}
