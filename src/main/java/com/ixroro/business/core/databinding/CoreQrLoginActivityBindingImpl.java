/*
 * Concrete binding for the QR login layout. The static map gives each view with an id a slot in
 * the array that mapBindings fills from the view tree, with slot 0 taken by the root layout. The
 * second constructor then reads views out of that array by slot and passes them to the parent
 * constructor. dirtyFlags tracks pending work: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero. There are no
 * variables or observed fields, so a rebind only clears the flag.
 */
package com.ixroro.business.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;

public class CoreQrLoginActivityBindingImpl extends CoreQrLoginActivityBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray   sViewsWithIds;
    static {
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 must match the indexes read in the constructor. For example, tvClose sits
        // in slot 2 and is passed as the fifth view argument.
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.tvClose, 2);
        sViewsWithIds.put(R.id.tv1, 3);
        sViewsWithIds.put(R.id.tv2, 4);
        sViewsWithIds.put(R.id.tvCancel, 5);
        sViewsWithIds.put(R.id.tvLogin, 6);
    }

    /**
     * Starting at -1, with all bits set, makes the binding count as pending even before
     * invalidateAll runs.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;

    public CoreQrLoginActivityBindingImpl(@Nullable DataBindingComponent bc, @NonNull View root) {
        // 7 is the array size: the root in slot 0 plus the six mapped views.
        this(bc, root, ViewDataBinding.mapBindings(bc, root, 7, sIncludes, sViewsWithIds));
    }

    public CoreQrLoginActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            );
        rootLayout = (RelativeLayout) bindings[0];
        // The root layout's tag is cleared, and setRootTag then records this binding on the root
        // view.
        rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind, so executeBindings runs once
        // after construction.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The lock guards dirtyFlags, which hasPendingBindings and executeBindings read and write
        // under the same monitor.
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
                }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observed field exists and no change ever triggers a
        // rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        // Clearing the flag is the whole of a rebind here. Afterwards hasPendingBindings returns
        // false until invalidateAll is called again.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
