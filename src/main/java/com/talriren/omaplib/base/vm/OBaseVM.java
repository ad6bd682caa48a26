/*
 * Base view model that owns the OBaseM page state and a screen callback. setPageState updates the
 * empty flag, the network-error flag and the info text together, and clearState, showEmpty and
 * showNetError are presets of it. As the refresh layout's event listener it keeps a page counter:
 * onRefreshing resets it to 0 before calling refresh, and onLoadMore increments it before calling
 * loadMore; subclasses override both of these.
 */
package com.talriren.omaplib.base.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.ajguan.library.EasyRefreshLayout;
import com.talriren.omaplib.base.m.OBaseM;

import callback.ViewModelCallbackBinder;

import contract.ArchViewContract;

public class OBaseVM extends AndroidViewModel implements ViewModelCallbackBinder, EasyRefreshLayout.EasyEvent {
    public OBaseM model;
    public ArchViewContract callback;
    //分页页数
    public int pageIndex = 0;
    //分页数量
    public int pageSize = 20;

    public OBaseVM(@NonNull Application application) {
        super(application);
    }

    public final void setPageState(boolean showEmpty, boolean showNetErr, String msg) {
        getModel().setShowEmpty(showEmpty);
        getModel().setShowNetErr(showNetErr);
        getModel().setInfoText(msg);
    }

    public OBaseM getModel() {
        // The model is created lazily, so callers may use it before any setup.
        if (model == null) {
            model = new OBaseM();
        }
        return model;
    }

    @Override
    public void setCallback(ArchViewContract callback) {
        this.callback = callback;
    }

    /***
     * 加载更多数据
     */
    public void loadMore() {
    }

    /***
     * 刷新页面数据
     */
    public void refresh() {
    }

    @Override
    public void onLoadMore() {
        // Incrementing first means loadMore already sees the next page; after a refresh and two
        // load-mores, getPageIndex returns 2.
        pageIndex++;
        loadMore();
    }

    @Override
    public void onRefreshing() {
        pageIndex = 0;
        refresh();
    }

    public int getPageSize() {
        return pageSize;
    }


    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /***
     * 清除状态
     */
    public void clearState() {
        setPageState(false,false,"");
    }

    /***
     * 展示空页面
     * @param info
     */
    public void showEmpty(String info) {
        setPageState(true, false, info);
    }


    /***
     * 展示网络异常
     * @param info
     */
    public void showNetError(String info) {
        setPageState(false, true, info);
    }
}
