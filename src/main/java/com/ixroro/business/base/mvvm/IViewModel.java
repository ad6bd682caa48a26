package com.ixroro.business.base.mvvm;

import androidx.databinding.ViewDataBinding;

import app.network.subscriber.ViewModelSubscriber;
import errorview.ErrorActionListener;

/**
 * What requests, refresh layouts and error views drive on a screen's view model.
 */
public interface IViewModel extends ErrorActionListener {

    interface OnEmptyListener {
        void onShow();

        void onHide();
    }

    interface OnNetErrorListener {
        void onShow();

        void onHide();
    }

    ViewDataBinding getBinding();

    int getPage();

    /**
     * Pull-to-refresh asks for page 1, load-more for the next page.
     */
    void onRefresh(int page);

    void reload();

    void setRequestFinished(boolean requestFinished);

    void setLoading(boolean loading);

    void setLoadSuccess(boolean loadSuccess);

    boolean isLoadingOnStart();

    void showContent();

    void showError();

    void showEmpty();

    void setRetryRequest(ViewModelSubscriber request);

    void setOnEmptyListener(OnEmptyListener listener);

    void setOnNetErrorListener(OnNetErrorListener listener);
}
