/*
 * Receives an item's drag events: where a drag starts and ends, and each move of the source holder
 * from its position onto a target holder's position.
 */
package com.ixroro.business.widget.adapterhelper.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description: java类作用描述 拖动
 */
public interface OnItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
