/*
 * Receives a click on a whole item, with an adapter of any data and holder types, the view and its
 * position.
 */
package com.ixroro.business.widget.adapterhelper.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixroro.business.widget.adapterhelper.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
