/*
 * Concrete binding for the face confirm layout. It maps each view id to a fixed slot, takes the
 * matching views from the inflated tree, and passes them to the parent constructor. The layout has
 * no variables or expressions, so the dirty flag is the only state. invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under the instance lock.
 */
package com.ixroro.business.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixroro.business.core.R;

public class CoreLoginFaceConfirmActivityBindingImpl extends CoreLoginFaceConfirmActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The number is a slot in the bindings array. Slot 0 is the root, so the ids fill slots 1
        // to 5, and the constructor casts each slot to the type its field expects; for example,
        // slot 1 becomes toolBar.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.core_login_face_image_view, 2);
        sViewsWithIds.put(R.id.core_login_face_re_take, 3);
        sViewsWithIds.put(R.id.core_login_face_info, 4);
        sViewsWithIds.put(R.id.core_login_face_save, 5);
    }
    // non-zero while bindings are pending; starts dirty
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public CoreLoginFaceConfirmActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 is the root plus the five id entries; adding an id without raising the
        // size would leave no slot for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CoreLoginFaceConfirmActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (com.ixroro.business.customtoolbar.CustomToolBar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's own tag before setRootTag records this binding on the root, so later
        // lookups from the root find this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so a pending binding is reported
        // as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so a rebind only resets the flag, and
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
