/*
 * Declares one setter, accepting null, for the load-more listener.
 */
package com.ixroro.business.widget.adapterhelper.listener;

import androidx.annotation.Nullable;

public interface LoadMoreListenerImp {
    void setOnLoadMoreListener(@Nullable OnLoadMoreListener listener);
}
