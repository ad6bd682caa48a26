/*
 * Inflates a fragment's layout through data binding and splits subclass set-up in two: init as
 * soon as the view exists, delayInit once the main thread's message queue goes idle.
 * createViewModel keeps one view model and forwards the fragment's start, resume, pause, stop and
 * destroy to it.
 */
package com.ixroro.business.base.mvvm;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.base.HXBaseFragment;

/**
 * Fragment on a data-binding layout: mBinding is inflated from getLayoutId(), then init() runs and
 * delayInit() once the main queue is idle. A view model from createViewModel gets the binding and
 * follows the fragment's lifecycle.
 */
public abstract class DataBindingFragment<B extends ViewDataBinding> extends HXBaseFragment {

    public B mBinding;
    public BaseViewModel<B> baseViewModel;

    public abstract int getLayoutId();

    public abstract void init();

    public void delayInit() {
    }

    /**
     * Call from init or later: before onCreateView mBinding is null, so setBinding stores null and
     * skips onBindView.
     */
    public <VM extends BaseViewModel<B>> VM createViewModel(VM viewModel) {
        baseViewModel = viewModel;
        if (viewModel != null) {
            viewModel.setBinding(mBinding);
        }
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to container; the fragment manager adds the returned root.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        Looper.myQueue().addIdleHandler(() -> {
            if (isAdded()) {
                delayInit();
            }
            // Returning false removes the idle handler after one run; the isAdded check skips
            // delayInit for a fragment already detached.
            return false;
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (baseViewModel != null) baseViewModel.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (baseViewModel != null) baseViewModel.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (baseViewModel != null) baseViewModel.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (baseViewModel != null) baseViewModel.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, where HXBaseFragment has already released its helper.
        if (baseViewModel != null) baseViewModel.destroy();
    }
}
