/*
 * Fills the core_face_collect_activity binding. mapBindings collects the RelativeLayout root, the
 * toolbar and the face view into a 3-slot array, and the toolbar and face view go to the abstract
 * parent. With no variables or expressions in the layout, invalidateAll and executeBindings only
 * set and clear one dirty bit.
 */
package com.ixroro.business.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;

public class CoreFaceCollectActivityBindingImpl extends CoreFaceCollectActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar maps to slot 1 and the face view to slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.core_login_face_view, 2);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public CoreFaceCollectActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root and two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CoreFaceCollectActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields; slot 2 fills the face view parameter and slot 1 the toolbar.
        super(bindingComponent, root, 0
            , (com.ixroro.business.face.FaceRecognitionView) bindings[2]
            , (com.ixroro.business.customtoolbar.CustomToolBar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's marker tag so the tag can be used for other things.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit; hasPendingBindings stays true until it is cleared.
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
        // No observed fields exist, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound to views, so the pass only resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
