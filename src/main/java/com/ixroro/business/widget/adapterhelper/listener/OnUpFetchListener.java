package com.ixroro.business.widget.adapterhelper.listener;

/**
 * @Description: java类作用描述 顶部加载更多
 */
public interface OnUpFetchListener {
    /**
     * Takes no arguments, so the implementer tracks which earlier page comes next.
     */
    void onUpFetch();
}
