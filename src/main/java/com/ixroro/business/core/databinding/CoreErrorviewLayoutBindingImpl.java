/*
 * Fills the core_errorview_layout binding. mapBindings fills a 5-slot array with the root and the
 * four views that have ids, and the constructor passes all five to the parent, the root included.
 * The layout has no variables or expressions, so the binding cycle only sets and clears one dirty
 * bit.
 */
package com.ixroro.business.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;

public class CoreErrorviewLayoutBindingImpl extends CoreErrorviewLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image, info, sub text and button ids map to slots 1 to 4; the root sits in slot 0.
        sViewsWithIds.put(R.id.error_img, 1);
        sViewsWithIds.put(R.id.error_info, 2);
        sViewsWithIds.put(R.id.sub_text, 3);
        sViewsWithIds.put(R.id.error_btn, 4);
    }

    public CoreErrorviewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CoreErrorviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields. The parent's parameters are filled from slots 4, 1, 2, 0 and 3:
        // button, image, info, root and sub text.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.ixroro.business.views.errorviewlayout.ErrMainViewGroup) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // The root is reached through the parent's rootView field, since this class keeps no
        // separate root field, and its marker tag is cleared.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit; hasPendingBindings stays true until executeBindings runs.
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
        // Nothing is observed, so change callbacks never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions, clearing the flag completes the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
