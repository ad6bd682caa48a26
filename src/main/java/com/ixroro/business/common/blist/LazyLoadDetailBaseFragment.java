/*
 * Base for detail fragments: it inflates a data-binding layout, holds one BaseViewModel and passes
 * start, resume, pause, stop and destroy on to it. Setup is lazy: init() runs once, when the
 * fragment is visible and onActivityCreated has passed, and then an idle handler is queued on the
 * current looper. When that looper next goes idle, delayInit hides any delayed-loading progress
 * that is still showing. The progress appears either as a LoadingHelper message keyed by this
 * fragment's hash or as an HttpLoadingFragment, depending on delayMessage.
 */
package com.ixroro.business.common.blist;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.base.HXBaseFragment;
import com.ixroro.business.base.mvvm.BaseViewModel;
import com.ixroro.business.views.LoadingHelper;
import com.ixroro.business.network.util.loading.HttpLoadingFragment;

public abstract class LazyLoadDetailBaseFragment<B extends ViewDataBinding> extends HXBaseFragment {

    /**
     * Created in initIfReady and null until then, which is why onDestroy checks it before clearing
     * its messages.
     */
    public Handler handler;
    public boolean initialized;
    public boolean activityCreated;
    public boolean delayLoading;
    public String delayMessage;
    public B binding;
    public HttpLoadingFragment loadingDialog;

    public BaseViewModel<B> viewModel;

    public BaseViewModel<B> getBaseViewModel() {
        return viewModel;
    }

    /**
     * 创建ViewModel
     *
     * @param viewModel ViewModel
     * @param <VM>      ViewModel
     * @return ViewModel
     */
    public <VM extends BaseViewModel<B>> VM createViewModel(VM viewModel) {
        // Passes whatever binding exists now; before onCreateView that binding is null, so call
        // this after the view is inflated.
        this.viewModel = viewModel;
        if (viewModel != null) {
            viewModel.setBinding(binding);
        }
        return viewModel;
    }

    /**
     * 延迟加载
     */
    public void delayInit() {
        // Hides only if progress is still flagged as showing, so progress the caller already hid
        // is not hidden twice.
        if (delayLoading) {
            setDelayLoading(false);
        }
    }

    /**
     * 布局ID
     *
     * @return
     */
    public abstract int getLayoutId();

    /**
     * 初始化
     */
    public abstract void init();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        initIfReady();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding is created here and is null before this point.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (viewModel != null) {
                viewModel.destroy();
            }
            // Removing the idle handler does no harm if it already ran or was never added.
            Looper.myQueue().removeIdleHandler(idleHandler);
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (viewModel != null) {
            viewModel.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.resume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (viewModel != null) {
            viewModel.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null) {
            viewModel.stop();
        }
    }

    public class DelayInitHandler implements MessageQueue.IdleHandler {

        @Override
        public boolean queueIdle() {
            delayInit();
            // Returning false removes this handler after one run, so delayInit fires once per
            // addIdleHandler call.
            return false;
        }
    }

    /**
     * 显示或隐藏延迟加载的进度
     *
     * @param delayLoading
     */
    public final void setDelayLoading(boolean delayLoading) {
        // A non-empty delayMessage uses LoadingHelper under a tag built from hashCode(), and hide
        // dismisses that same tag. Otherwise an HttpLoadingFragment is used. Show and hide pick
        // their branch from delayMessage, so it must not change between them.
        if (delayLoading) {
            if (!TextUtils.isEmpty(delayMessage)) {
                LoadingHelper.with(mContext).tag("delay_load" + hashCode())
                        .show(TextUtils.isEmpty(delayMessage) ? "加载中.." : delayMessage, "", 0, false);
            } else {
                loadingDialog = HttpLoadingFragment.create();
                loadingDialog.showDialog(mContext);
            }
        } else {
            if (!TextUtils.isEmpty(delayMessage)) {
                LoadingHelper.dismiss("delay_load" + hashCode());
            } else if (loadingDialog != null) {
                loadingDialog.dismissDelayed();
            }
        }
    }

    /**
     * One instance for each fragment; initIfReady adds it and onDestroy removes it.
     */
    public DelayInitHandler idleHandler = new DelayInitHandler();

    public final void initIfReady() {
        // A fragment never given a hint reports visible by default, so init runs from
        // onActivityCreated. A setUserVisibleHint(true) before that does nothing, and the
        // initialized guard stops later calls from running init again.
        if (getUserVisibleHint() && activityCreated && !initialized) {
            handler = new Handler(Looper.getMainLooper());
            init();
            Looper.myQueue().addIdleHandler(idleHandler);
            initialized = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        initIfReady();
    }

    /**
     * 延迟加载
     */
    public void showDelayLoading(boolean delayLoading) {
        // The empty message selects the HttpLoadingFragment branch.
        showDelayLoading(delayLoading, "");
    }

    /**
     * 显示或隐藏延迟加载的进度条
     *
     * @param delayLoading true：显示进度条，false：不显示进度条
     * @param delayMessage 加载提示文字，为空时使用默认加载框
     */
    public void showDelayLoading(boolean delayLoading, String delayMessage) {
        // The flag is set before showing so that delayInit later knows progress is up.
        // delayMessage is replaced only when showing, so a hide takes the same branch as the show
        // before it.
        this.delayLoading = delayLoading;
        if (delayLoading) {
            this.delayMessage = delayMessage;
        }
        setDelayLoading(delayLoading);
    }
}
