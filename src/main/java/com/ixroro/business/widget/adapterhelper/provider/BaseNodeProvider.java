package com.ixroro.business.widget.adapterhelper.provider;

import android.content.Context;
import android.view.View;

import com.ixroro.business.widget.adapterhelper.BaseNodeAdapter;
import com.ixroro.business.widget.adapterhelper.entity.node.BaseNode;
import com.ixroro.business.widget.adapterhelper.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Binds one view type of a BaseNodeAdapter: its layout, its rows and their clicks.
 */
public abstract class BaseNodeProvider {
    public BaseNodeAdapter adapter;

    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(BaseViewHolder helper, BaseNode item);

    /**
     * Partial rebind with the payloads of notifyItemChanged.
     */
    public void convert(BaseViewHolder helper, BaseNode item, List<?> payloads) {
    }

    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
    }

    public BaseNodeAdapter getAdapter() {
        return adapter;
    }

    public Context getContext() {
        return adapter.getContext();
    }
}
