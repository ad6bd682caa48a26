/*
 * Concrete binding for orz_activity_omap. A static table maps view ids to slots, mapBindings
 * collects the views into a four-slot array, and the constructor casts each slot into the fields
 * of OrzActivityOmapBinding. The layout binds no variables, so the dirty flag only marks one
 * pending pass and executeBindings just clears it.
 */
package com.talriren.omaplib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talriren.omaplib.R;

public class OrzActivityOmapBindingImpl extends OrzActivityOmapBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the RelativeLayout stored as mboundView0; for example, R.id.orz_map maps to
        // slot 2, which the constructor casts to BaseOMapView and stores as mapView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orz_bar, 1);
        sViewsWithIds.put(R.id.orz_map, 2);
        sViewsWithIds.put(R.id.orz_map_bottom_navi_rect, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public OrzActivityOmapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public OrzActivityOmapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixroro.business.customtoolbar.CustomToolBar) bindings[1]
            , (com.talriren.omaplib.view.BaseOMapView) bindings[2]
            , (com.talriren.omaplib.view.OrzMapNavigationItemView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root view's tag is cleared before setRootTag marks the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets the single dirty bit and requests a rebind; executeBindings later
        // resets the flags to 0, and from then on hasPendingBindings returns false.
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
        // Every variable id is accepted with true and nothing is stored, since the class has no
        // variable fields.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
