/*
 * Holds typed references to a layout's views, gathered into a five-slot array: slot 0 is the root
 * LinearLayout, and the static id table puts a TextView, a plain View and two
 * NoScrollRecyclerViews in slots 1 to 4, which the second constructor passes to the superclass.
 * The layout has no variables and no observed fields, so a rebind only clears the dirty flag.
 * invalidateAll sets the flag and requests a rebind, and executeBindings clears it; both touch the
 * flag under the object's lock.
 */
package com.ixroro.business.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixroro.business.core.R;

public class PictureChooseViewBindingImpl extends PictureChooseViewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indices in the array mapBindings fills; slot 0 is
        // kept for the root, which is why the first constructor asks for 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flexTitle, 1);
        sViewsWithIds.put(R.id.divide, 2);
        sViewsWithIds.put(R.id.gridBGView, 3);
        sViewsWithIds.put(R.id.grid_view, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public PictureChooseViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PictureChooseViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which fits onFieldChange always returning
        // false; each cast throws ClassCastException if the layout's view in that slot has another
        // type.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.ixroro.business.views.picturechoose.NoScrollRecyclerView) bindings[3]
            , (com.ixroro.business.views.picturechoose.NoScrollRecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Root tag is cleared first, then setRootTag stores this binding on the root so the
        // binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variable or field has its own flag.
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
            // Accepts every variable id, stores nothing and reports true.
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
