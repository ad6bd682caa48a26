/*
 * Receives a click on a view inside an item, along with the adapter, that view and the item's
 * position.
 */
package com.ixroro.business.widget.adapterhelper.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixroro.business.widget.adapterhelper.BaseQuickAdapter;

public interface OnItemChildClickListener {

    void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view,
                          int position);
}
