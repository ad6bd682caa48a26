package com.ixroro.business.base.mvvm;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.base.HXBaseActivity;

/**
 * Activity on a data-binding layout: getLayoutId() is asked for first (it may set the theme), the
 * layout becomes the content view and init() runs. Subclasses read the binding as binding,
 * viewBinding or mBinding, all the same object.
 */
public abstract class DataBindingActivity<B extends ViewDataBinding> extends HXBaseActivity {

    public B binding, viewBinding, mBinding;

    public abstract int getLayoutId();

    public abstract void init();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = viewBinding = mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        init();
    }
}
