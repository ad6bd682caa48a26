/*
 * Keeps a screen's binding, page number and request state, and exposes the state to bindings
 * through BR notifications: setState updates the empty and network-error flags together, tells the
 * optional listeners and notifies both ids, while setLoading notifies BR.loading. reload resends a
 * stored failed request at most once before falling back to a page-1 refresh. The lifecycle hooks
 * from start to destroy do nothing here; DataBindingFragment calls them.
 */
package com.ixroro.business.base.mvvm;

import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

import app.network.subscriber.ViewModelSubscriber;
import binding.BR;

/**
 * Base of the screens' view models. Subclasses extend these hooks (calling super first):
 * onBindView when the binding arrives, requestPage to record and load a page, onRefresh for
 * pull-to-refresh (page 1) and load-more (next page). Request state drives the error and empty
 * views that the bindings read.
 */
public class BaseViewModel<B extends ViewDataBinding> extends BaseObservable implements IViewModel {

    public B binding;
    public int page = 1;
    public boolean empty, netErr, loading, requestFinished, loadSuccess;
    public ViewModelSubscriber retryRequest;
    public OnEmptyListener onEmptyListener;
    public OnNetErrorListener onNetErrorListener;

    public void setBinding(B binding) {
        this.binding = binding;
        // onBindView runs only for a non-null binding, so passing null clears the field without
        // calling the hook.
        if (binding != null) {
            onBindView(binding);
        }
    }

    @Override
    public B getBinding() {
        return binding;
    }

    public void onBindView(B binding) {
    }

    @Override
    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void requestPage(int page) {
        this.page = page;
    }

    /**
     * Loads the next page here; subclasses reload page 1 themselves.
     */
    @Override
    public void onRefresh(int page) {
        // Page 1 is left to subclasses: onRefresh(1) changes nothing here, while onRefresh(3) sets
        // page to 3 through requestPage.
        if (page > 1) {
            requestPage(page);
        }
    }

    public void selectPage(int page, boolean refresh) {
    }

    /**
     * Sends the failed request again, or refreshes page 1 when there is none.
     */
    @Override
    public void reload() {
        ViewModelSubscriber request = retryRequest;
        // Cleared before sending, so a request that fails again and calls setRetryRequest during
        // sendRequest keeps its new entry, and a second reload cannot resend the old one.
        retryRequest = null;
        if (request != null) {
            request.sendRequest();
        } else {
            // With no stored request this only reaches onRefresh(1), which does nothing unless a
            // subclass overrides it.
            onRefresh(1);
        }
    }

    @Override
    public void onAction(int type) {
    }

    @Override
    public void setRequestFinished(boolean requestFinished) {
        // requestFinished and loadSuccess are stored without a property notification.
        this.requestFinished = requestFinished;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BR.loading);
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public void setLoadSuccess(boolean loadSuccess) {
        this.loadSuccess = loadSuccess;
    }

    @Override
    public boolean isLoadingOnStart() {
        return true;
    }

    public boolean isEmpty() {
        return empty;
    }

    /**
     * isHiddenLoadView and getShowErrorPage both read netErr.
     */
    public boolean isHiddenLoadView() {
        return netErr;
    }

    public boolean getShowErrorPage() {
        return netErr;
    }

    @Override
    public void showContent() {
        setState(false, false);
    }

    @Override
    public void showError() {
        setState(false, true);
    }

    @Override
    public void showEmpty() {
        setState(true, false);
    }

    public void setState(boolean empty, boolean netErr) {
        this.empty = empty;
        this.netErr = netErr;
        // Listeners hear the new state before the bindings are notified; showContent clears both
        // flags, hiding both views.
        if (onEmptyListener != null) {
            if (empty) onEmptyListener.onShow(); else onEmptyListener.onHide();
        }
        if (onNetErrorListener != null) {
            if (netErr) onNetErrorListener.onShow(); else onNetErrorListener.onHide();
        }
        notifyPropertyChanged(BR.empty);
        notifyPropertyChanged(BR.netErr);
    }

    @Override
    public void setRetryRequest(ViewModelSubscriber request) {
        this.retryRequest = request;
    }

    @Override
    public void setOnEmptyListener(OnEmptyListener listener) {
        this.onEmptyListener = listener;
    }

    @Override
    public void setOnNetErrorListener(OnNetErrorListener listener) {
        this.onNetErrorListener = listener;
    }

    public void start() {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void destroy() {
    }
}
