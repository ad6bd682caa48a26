package com.ixroro.business.widget.adapterhelper.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {

    /**
     * The view is the clicked child; position identifies the item holding it.
     */
    void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view,
                          int position);
}
