/*
 * Exposes one setter taking an OnUpFetchListener, which may be null.
 */
package com.ixroro.business.widget.adapterhelper.listener;

import androidx.annotation.Nullable;

/**
 * @Description: java类作用描述 顶部加载更多
 */
public interface UpFetchListenerImp {
    void setOnUpFetchListener(@Nullable OnUpFetchListener listener);
}
