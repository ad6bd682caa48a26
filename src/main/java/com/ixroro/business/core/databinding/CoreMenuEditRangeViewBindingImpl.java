/*
 * Builds the edit-range binding from a nine-slot array: the root LinearLayout and the eight views
 * listed in sViewsWithIds. The root-view constructor has mapBindings fill the array, and the array
 * constructor casts each slot into the matching parent parameter. With no variables or observed
 * fields, the binding work only sets and clears mDirtyFlags.
 */
package com.ixroro.business.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixroro.business.core.R;

public class CoreMenuEditRangeViewBindingImpl extends CoreMenuEditRangeViewBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots run in layout order, with title_text at 1 through end_line at 8. Slot 0 is the root,
    // so mapBindings is asked for 9.
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.tv_center, 2);
    sViewsWithIds.put(R.id.rl_start, 3);
    sViewsWithIds.put(R.id.edit_start, 4);
    sViewsWithIds.put(R.id.start_line, 5);
    sViewsWithIds.put(R.id.rl_end, 6);
    sViewsWithIds.put(R.id.edit_end, 7);
    sViewsWithIds.put(R.id.end_line, 8);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public CoreMenuEditRangeViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public CoreMenuEditRangeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The indexes are reordered to match the parent constructor. For example, editEnd comes first
    // but reads slot 7 (edit_end), and editStart reads slot 4 (edit_start).
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[4]
        , (android.view.View) bindings[8]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // The tag is cleared on the LinearLayout root before setRootTag records this binding on it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the initial all-ones flag with 1 and requests a rebind, leaving a pending rebind
    // after construction.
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
      // Returns true for every variableId and keeps nothing from the value.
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
        // Nothing is bound, so executeBindings just clears the flag and ends the pending state.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
