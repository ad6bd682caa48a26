/*
 * Single no-argument callback that asks for more items.
 */
package com.ixroro.business.widget.adapterhelper.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
