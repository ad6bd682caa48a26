/*
 * Binding-based ArchActivity: initContent inflates getLayoutId through DataBindingUtil as the
 * content view, stores the binding, then calls onInitData.
 */
package com.talriren.omaplib.base;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ArchBindActivity<VB extends ViewDataBinding>
        extends ArchActivity {

    public VB binding;

    @Override
    public void initContent(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // onInitData runs after binding is assigned, so subclasses may use binding there.
        onInitData(savedInstanceState);
    }

    public abstract int getLayoutId();
    public abstract void onInitData(Bundle savedInstanceState);
}
