/*
 * Receives a long click on a view inside an item, with the adapter, that view and the item's
 * position, and returns a boolean.
 */
package com.ixroro.business.widget.adapterhelper.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixroro.business.widget.adapterhelper.BaseQuickAdapter;

public interface OnItemChildLongClickListener {

    boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view,
                                 int position);
}
