/*
 * Copies an ErpShop's dealer short name and dealer code into two TextViews. setShop stores the
 * shop and sets a dirty bit, and executeBindings later reads both fields and writes both texts.
 * The shop is never registered as an observable, so changes inside the same ErpShop object reach
 * the views only after setShop or invalidateAll is called again.
 */
package com.ixroro.business.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixroro.business.core.R;
import com.ixroro.business.usercontrol.ui.companychange.ErpShop;

public class CoreChangeCompanyAdapterBindingImpl extends CoreChangeCompanyAdapterBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the divider gets an id entry, in slot 3. Slots 0 to 2, the root and the two
        // TextViews, are filled by mapBindings without one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divide, 3);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public CoreChangeCompanyAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CoreChangeCompanyAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the short-name text and slot 1 the code text. There are 0 local fields because
        // nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.shopShortName.setTag(null);
        this.shopCode.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-pass flag. The 0x3 mask in executeBindings covers it, so both
                // texts are set on the first pass even when no shop has been given.
                mDirtyFlags = 0x2L;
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
        // Only the shop variable is handled. Any other id returns false and changes nothing.
        if (binding.BR.shop == variableId) {
            setShop((com.ixroro.business.usercontrol.ui.companychange.ErpShop) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShop(@Nullable com.ixroro.business.usercontrol.ui.companychange.ErpShop shop) {
        this.shop = shop;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(binding.BR.shop);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field-change callback can ever mark this row dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a setShop call that arrives
            // mid-pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ErpShop shop = this.shop;
        java.lang.String shopDealerCode = null;
        java.lang.String shopDealerShortName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null shop both strings stay null, so both texts are cleared rather than
                // keeping values from a previous row.
                if (shop != null) {
                    // read shop.dealer_code
                    shopDealerCode = shop.dealer_code;
                    // read shop.dealer_short_name
                    shopDealerShortName = shop.dealer_short_name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs when either flag is set: a new shop (0x1) or a full pass (0x2).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopShortName, shopDealerShortName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopCode, shopDealerCode);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shop
        flag 1 (0x2L): null
    flag mapping end*/
}
