/*
 * Receives an item's swipe events: its start, the swipe completing, the view being cleared, and
 * each drawing pass with the canvas, the x and y offsets and whether the user is still touching.
 */
package com.ixroro.business.widget.adapterhelper.listener;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description: java类作用描述 滑动
 */
public interface OnItemSwipeListener {
    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);

    void clearView(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
}
