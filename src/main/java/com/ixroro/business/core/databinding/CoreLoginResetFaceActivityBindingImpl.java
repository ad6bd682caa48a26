/*
 * Fills the reset-face binding's view fields from a slot array and tracks whether a rebind is
 * pending. The root-view constructor asks mapBindings to walk the hierarchy into eight slots,
 * placing each id by sViewsWithIds. The array constructor then casts those slots into the parent's
 * fields. With no variables or observed fields, binding work reduces to setting and clearing
 * mDirtyFlags.
 */
package com.ixroro.business.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixroro.business.core.R;

public class CoreLoginResetFaceActivityBindingImpl extends CoreLoginResetFaceActivityBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Each id maps to its slot in the bindings array, and slot 0 is kept for the root. So seven
    // ids plus the root make the eight slots requested by mapBindings below.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tool_bar, 1);
    sViewsWithIds.put(R.id.edit_layout, 2);
    sViewsWithIds.put(R.id.edit_code, 3);
    sViewsWithIds.put(R.id.edit_user_name, 4);
    sViewsWithIds.put(R.id.edit_phone, 5);
    sViewsWithIds.put(R.id.edit_sms, 6);
    sViewsWithIds.put(R.id.to_save, 7);
  }

  // views
  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  public CoreLoginResetFaceActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public CoreLoginResetFaceActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 0 matches onFieldChange having no case to handle.
    super(bindingComponent, root, 0
        , (com.ixroro.business.widget.HxFormEditText) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (com.ixroro.business.usercontrol.ui.views.SmsCodeView) bindings[5]
        , (com.ixroro.business.widget.HxFormEditText) bindings[6]
        , (com.ixroro.business.widget.HxFormEditText) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (com.ixroro.business.customtoolbar.CustomToolBar) bindings[1]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // The root's tag is cleared before setRootTag records this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // By now the field initializer has set every bit of mDirtyFlags; invalidateAll narrows it to 1
    // and asks the base class for a rebind.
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
      // Reports any variableId as set and keeps nothing from the value.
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
        // There is nothing to apply, so executing bindings only marks the state clean, and
        // hasPendingBindings then returns false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
