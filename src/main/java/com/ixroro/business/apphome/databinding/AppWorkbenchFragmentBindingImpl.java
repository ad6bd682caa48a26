/*
 * Builds the concrete workbench binding. A static table gives six layout ids slots 1 to 6, and
 * mapBindings fills a seven-slot array from the view tree with the LinearLayout root in slot 0.
 * The constructor then casts each slot to the type of the matching parent field. There are no
 * variables or expressions, so binding only clears the dirty flag.
 */
package com.ixroro.business.apphome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.apphome.R;

public class AppWorkbenchFragmentBindingImpl extends AppWorkbenchFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        // The view with id ivSwitch goes to slot 2 and becomes switchText, a TextView; the cast
        // must match the view's real type or construction throws.
        sViewsWithIds.put(R.id.ivSwitch, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.scanView, 4);
        sViewsWithIds.put(R.id.editView, 5);
        sViewsWithIds.put(R.id.frame, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public AppWorkbenchFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 covers the root in slot 0 plus the six named views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AppWorkbenchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: slot 5 holds the editView id and is passed as editImage, while slot 6, the
        // frame id, becomes editFrame.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Nothing is written to any view; clearing the flag is what makes hasPendingBindings
        // return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
