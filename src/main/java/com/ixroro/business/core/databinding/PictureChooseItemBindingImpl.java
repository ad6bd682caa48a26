/*
 * Concrete binding for the picture-choice tile. The constructor maps the tree into nine slots via
 * mapBindings and the id table, casts them into the parent's fields, clears the root tag,
 * registers on the root and requests a rebind. No variables or observed fields exist, so
 * executeBindings only clears mDirtyFlags. That word is shared under synchronized(this) with
 * invalidateAll and hasPendingBindings.
 */
package com.ixroro.business.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.core.R;

public class PictureChooseItemBindingImpl extends PictureChooseItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 through 8, and the root LinearLayout is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.fake_img, 2);
        sViewsWithIds.put(R.id.add_bg, 3);
        sViewsWithIds.put(R.id.progress_bg, 4);
        sViewsWithIds.put(R.id.retry, 5);
        sViewsWithIds.put(R.id.label, 6);
        sViewsWithIds.put(R.id.delete, 7);
        sViewsWithIds.put(R.id.seatView, 8);
    }

    public PictureChooseItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public PictureChooseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen per field, not in order: imageView takes slot 3 (the add_bg view),
        // addBgView slot 2 (fake_img), fakeImageView slot 1 (img), labelText slot 6 and
        // deleteButton slot 7.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (com.ixroro.business.views.picturechoose.SquaredImageView) bindings[2]
            , (com.ixroro.business.views.picturechoose.SquaredImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (com.ixroro.business.views.picturechoose.PictureProgressBg) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            );
        this.container.setTag(null);
        setRootTag(root);
        // Runs after every field is set, leaving mDirtyFlags at 0x1 and a rebind scheduled.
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
        // There are no observed fields, so no change ever asks for a rebind.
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
