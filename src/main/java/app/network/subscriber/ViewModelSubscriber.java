/*
 * Ties a request to an IViewModel and its refresh layout. On a result, it marks the view model
 * finished and successful, shows content, passes the response to onDataResult, and then counts the
 * items to update the refresh layout. On an error, it marks the request finished, steps the
 * refresh layout back a page, and may show an error dialog. Constructors that take a view model or
 * a context attach the context used for dialogs and turn both handling flags on. The plain
 * constructors leave both flags off until withRefreshViewModel or withLoadingViewModel sets one.
 */
package app.network.subscriber;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.ixroro.business.base.mvvm.IViewModel;
import com.ixroro.business.network.httperror.ErrorMsg;
import com.ixroro.business.network.util.loading.HttpLoadingFragment;
import com.ixroro.business.refreshlayout.IRefresh;

import io.reactivex.functions.Consumer;

import app.welvatra.ErrorHandler;
import app.welvatra.RefreshHelper;

import app.lifecycle.LoadingLifecycle;

import app.network.HttpClient;

import app.request.ApiRequest;

/**
 * Subscriber that make clients can deal with request receiving and error handling more easily.
 * <p>
 * The subscriber can make the review page receiving response and error reasier by directing
 * passing the {@link IViewModel} instance.
 */
public abstract class ViewModelSubscriber<T>
        extends StringRequestSubscriber<T> {

    /**
     * refreshEnabled decides whether getRefreshLayout returns anything. viewModelLoadingEnabled
     * gates the showContent, showEmpty and showError switches on the view model.
     */
    public boolean refreshEnabled, viewModelLoadingEnabled;
    /**
     * Both are set together by enableErrorHandling; errorCancelable is passed on to the error
     * dialog.
     */
    public boolean errorHandlingEnabled, errorCancelable;
    public IViewModel viewModel;
    public IRefresh refreshLayout = null;

    public LoadingLifecycle loadingLifecycle = new LoadingLifecycle();

    public ViewModelSubscriber() {
        // At this point getViewModel can only find a view model through an overriding
        // peekViewModel.
        initViewModelState();
    }

    public ViewModelSubscriber(boolean loadingEnabled) {
        super(loadingEnabled);
        initViewModelState();
    }

    public ViewModelSubscriber(boolean loadingEnabled, String message) {
        super(loadingEnabled, message);
        initViewModelState();
    }

    public ViewModelSubscriber(IViewModel viewModel) {
        this(viewModel, false, "");
        this.viewModel = viewModel;
    }

    public ViewModelSubscriber(IViewModel viewModel, boolean loadingEnabled) {
        this(viewModel, loadingEnabled, "");
        this.viewModel = viewModel;
    }

    /**
     * This construction will construct a instance that is used for processing refresh layout and
     * showing loading dialog fragment. The loading dialog fragment will be attached to the activity
     * of the running context defined by the given viewmodel.
     *
     * @param viewModel      the view wanna load fragment onto
     * @param loadingEnabled whether the loading dialog is shown
     * @param message        the message displayed on the loading dialog
     */
    public ViewModelSubscriber(IViewModel viewModel, boolean loadingEnabled, String message) {
        super(loadingEnabled, message);
        // Requires a non-null view model with a binding; the context used for dialogs comes from
        // the binding's root view.
        attachContext(viewModel.getBinding().getRoot().getContext());
        this.viewModel = viewModel;
        this.refreshEnabled = true;
        this.viewModelLoadingEnabled = true;
        // Runs after viewModel is assigned, so a view model that loads on start enters the loading
        // state during construction.
        initViewModelState();
    }

    public ViewModelSubscriber(Context context) {
        this(context, false, "");
    }

    public ViewModelSubscriber(Context context, boolean loadingEnabled) {
        this(context, loadingEnabled, "");
    }

    public ViewModelSubscriber(Context context, boolean loadingEnabled, String message) {
        super(loadingEnabled, message);
        attachContext(context);
        this.refreshEnabled = true;
        // Both flags are on, but without a view model they take effect only once one is supplied
        // through the with methods.
        this.viewModelLoadingEnabled = true;
    }

    @Override
    public void onResult(T response) {
        if (getViewModel() != null) {
            getViewModel().setRequestFinished(true);
            getViewModel().setLoading(false);
            getViewModel().setLoadSuccess(true);
            if (viewModelLoadingEnabled) {
                getViewModel().showContent();
            }
        }

        // Exceptions from the subclass's onDataResult are caught so that the refresh count still
        // updates; in that case the view model switches to its empty state.
        try {
            onDataResult(response);
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
        }

        updateRefreshCount(response);
    }

    public abstract void onDataResult(T response);

    @Override
    public void onError(ErrorMsg error, Throwable e) {

        // hideLoading switches the view model to empty only when view-model loading is enabled.
        hideLoading();
    }


    @Override
    public void handleError(ErrorMsg error, Throwable throwable) {
        super.handleError(error, throwable);

        if (getViewModel() != null) {
            getViewModel().setRequestFinished(true);
            getViewModel().setLoading(false);
        }

        if (getRefreshLayout() != null) {
            // After a failure, the refresh layout's page is stepped back by one.
            getRefreshLayout().decrementPage();
        }

        // A dialog appears only if enableErrorHandling was called and isContextAlive accepts the
        // attached activity.
        showErrorDialog();
    }

    @Override
    public void onErrorDetail(ErrorMsg error, Throwable throwable) {
        // Switches to the error view and registers this subscriber as the retry request, but only
        // when view-model loading is enabled.
        endViewModelRequest();
    }

    @Override
    public void onStringResult(String string) {
        // do nothing
    }

    @Override
    public void onLoadingAttached(Activity activity, HttpLoadingFragment loadingFragment) {
        super.onLoadingAttached(activity, loadingFragment);

        loadingLifecycle.onAttached(activity, loadingFragment);
    }

    @Override
    public void onLoadingShown(HttpLoadingFragment loadingFragment) {
        super.onLoadingShown(loadingFragment);

        loadingLifecycle.onShown();
    }

    public IRefresh getRefreshLayout() {
        // Returns null whenever refresh handling is off, even if a layout was cached earlier.
        if (!refreshEnabled) return null;

        if (refreshLayout == null && getViewModel() != null) {
            // Found by searching the binding's root view; a non-null result is cached, and a null
            // result is searched again on the next call.
            refreshLayout = RefreshHelper.findRefreshLayout((ViewGroup) getViewModel().getBinding().getRoot());
        }
        return refreshLayout;
    }

    public IViewModel peekViewModel() {
        return viewModel;
    }

    public final IViewModel getViewModel() {
        // The base peekViewModel returns this same field, so this branch can run only when a
        // subclass overrides it; both flags are then turned on.
        if (viewModel == null && peekViewModel() != null) {
            refreshEnabled = true;
            viewModelLoadingEnabled = true;
            viewModel = peekViewModel();
        }
        return viewModel;
    }

    public final void initViewModelState() {
        if (getViewModel() != null && getViewModel().isLoadingOnStart()) {
            getViewModel().setLoading(true);
        }
    }

    public ApiRequest<T> enableErrorHandling(boolean canceledOnTouch) {
        this.errorHandlingEnabled = true;
        this.errorCancelable = canceledOnTouch;

        setCancelable(false);
        return this;
    }

    public final int adjustCount(Integer curCount) {
        // Keeps the counted number while the layout still holds IRefresh.DEFAULT_LOAD_COUNT,
        // otherwise the layout's own count wins. For example, a default count with 7 items gives
        // 7. Requires a non-null refresh layout.
        return getRefreshLayout().getCount() == IRefresh.DEFAULT_LOAD_COUNT ? curCount : getRefreshLayout().getCount();
    }

    public final void updateRefreshCount(T response) {
        if (refreshEnabled || viewModelLoadingEnabled) {
            // Runs only if at least one flag is set; the count reaches the consumer below through
            // subscribe.
            RefreshHelper.countItems(response)
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer curCount) throws Exception {
                            if (getRefreshLayout() != null) {
                                getRefreshLayout().setCount(adjustCount(curCount));
                                // finishLoad receives the raw count, while setCount got the
                                // adjusted one.
                                getRefreshLayout().finishLoad(curCount);
                                // A response with zero items also switches the view model to its
                                // empty state.
                                if (curCount == 0)
                                    hideLoading();
                            }
                        }
                    });
        }
    }

    public final void endViewModelRequest() {
        if (getViewModel() != null && viewModelLoadingEnabled) {
            getViewModel().showError();
            getViewModel().setRetryRequest(this);
        }
    }

    public final void showErrorDialog() {
        if (!errorHandlingEnabled) return;

        Activity activity = (Activity) getAttachedContext();
        if (isContextAlive(activity))
            ErrorHandler.getInstance().showErrorDialog(activity, errorCancelable, this);
    }

    public void showErrorMessage(String message, boolean canceledOnTouch) {
        Activity activity = (Activity) getAttachedContext();
        if (isContextAlive(activity))
            ErrorHandler.getInstance().showErrorMessage(activity, message, canceledOnTouch, this);
    }

    public final void hideLoading() {
        if (getViewModel() != null && viewModelLoadingEnabled)
            getViewModel().showEmpty();
    }

    /**
     * Set the the view model this subscriber observe
     *
     * @param viewModel the view model holding the refresh layout
     * @return this
     */
    public ApiRequest<T> withRefreshViewModel(IViewModel viewModel) {
        this.viewModel = viewModel;
        refreshEnabled = true;
        return this;
    }

    public ApiRequest<T> withLoadingViewModel(IViewModel viewModel) {
        this.viewModel = viewModel;
        viewModelLoadingEnabled = true;
        return this;
    }

    public void sendRequest() {
        // A Retrofit Call can run only once, so a clone is attached; this leaves the original free
        // to be cloned again when the request is resent.
        HttpClient.getInstance().attachCall(getCall().clone(), this);
    }
}
