/*
 * Lets data-binding layouts set an onRefreshListener attribute on any IRefresh view, which passes
 * it to setOnRefreshListener.
 */
package com.ixroro.business.refreshlayout;

import androidx.databinding.BindingAdapter;

public class RefreshBindings {

    @BindingAdapter(value = {"onRefreshListener"})
    public static void bindOnRefreshListener(IRefresh refreshLayout, IRefresh.OnRefreshListener listener) {
        refreshLayout.setOnRefreshListener(listener);
    }

}
