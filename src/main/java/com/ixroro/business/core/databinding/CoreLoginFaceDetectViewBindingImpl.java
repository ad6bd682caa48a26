/*
 * Concrete binding for the face detect layout. It maps five view ids to slots, reads those views
 * out of the inflated tree, and casts them into the parent's fields. Since no variables or
 * expressions exist, the single dirty flag drives the rebind cycle, and every access to it is
 * guarded by the instance lock.
 */
package com.ixroro.business.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixroro.business.core.R;

public class CoreLoginFaceDetectViewBindingImpl extends CoreLoginFaceDetectViewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.core_login_face_describe, 1);
        sViewsWithIds.put(R.id.core_login_face_view, 2);
        sViewsWithIds.put(R.id.core_login_face_describe2, 3);
        // Slot numbers are array indexes, with slot 0 reserved for the root. For example,
        // face_circle sits in slot 4 and is cast to FrameLayout for faceCircle, while
        // core_login_face_view in slot 2 becomes cameraView.
        sViewsWithIds.put(R.id.face_circle, 4);
        sViewsWithIds.put(R.id.core_login_face_circle_progress, 5);
    }
    // non-zero while bindings are pending; starts dirty
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public CoreLoginFaceDetectViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers the root in slot 0 plus slots 1 to 5 for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CoreLoginFaceDetectViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.ixroro.facedetect.FaceDetectorCameraView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then attaches this binding to the root so it
        // can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so a new binding reports pending work until
        // executeBindings runs.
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
            // With no expressions to evaluate, executing bindings amounts to clearing the flag,
            // after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
