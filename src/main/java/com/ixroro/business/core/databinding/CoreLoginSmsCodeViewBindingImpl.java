/*
 * Builds the SMS-code binding from a three-slot array of root, input field and countdown text,
 * then pushes the typed views into the parent. The two-argument constructor calls mapBindings with
 * a count of 3 and the id table; the three-argument one consumes the result. The binding has no
 * variables, so mDirtyFlags alone tracks whether a rebind is pending.
 */
package com.ixroro.business.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixroro.business.core.R;

public class CoreLoginSmsCodeViewBindingImpl extends CoreLoginSmsCodeViewBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The editSmsPhone id takes slot 1 and time_count takes slot 2, which are the indexes cast
    // below; slot 0 belongs to the root.
    sViewsWithIds.put(R.id.editSmsPhone, 1);
    sViewsWithIds.put(R.id.time_count, 2);
  }

  // views
  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  public CoreLoginSmsCodeViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public CoreLoginSmsCodeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.ixroro.business.widget.HxFormEditText) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // The root's tag is cleared before setRootTag marks it with this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidateAll overwrites the all-ones initial flag with 1 and requests a rebind, so
    // hasPendingBindings is true right after construction.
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
      // Returns true for every variableId and ignores the value.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole of the binding work, which ends the pending state.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
