/*
 * Receives a long click on a whole item, with the adapter, the view and its position, and returns
 * a boolean.
 */
package com.ixroro.business.widget.adapterhelper.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixroro.business.widget.adapterhelper.BaseQuickAdapter;

public interface OnItemLongClickListener {
    boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);
}
