/*
 * Builds the date-pick binding from a two-slot array: the root RelativeLayout in slot 0 and the
 * picker in slot 1. After passing the picker to the parent, the constructor tags the root and
 * schedules a first rebind. No variables or observed fields exist, so mDirtyFlags is the only
 * state the other methods read or write.
 */
package com.ixroro.business.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixroro.business.core.R;

public class CoreMenuDatepickViewBindingImpl extends CoreMenuDatepickViewBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // date_select takes slot 1, giving mapBindings a count of 2 including the root slot.
    sViewsWithIds.put(R.id.date_select, 1);
  }

  // views
  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  public CoreMenuDatepickViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public CoreMenuDatepickViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.ixroro.business.widget.HxFormDatePicker) bindings[1]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clearing the root's tag comes before setRootTag records this binding on it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty flag to 1 and requests a rebind, so a pending rebind exists straight after
    // construction.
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
      // Any variableId is reported as accepted and no value is kept.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // No local fields exist, so no change is ever claimed as handled.
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // The only binding work is clearing the flag, after which hasPendingBindings returns
        // false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
