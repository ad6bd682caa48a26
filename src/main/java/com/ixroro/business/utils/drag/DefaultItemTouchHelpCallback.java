/*
 * ItemTouchHelper callback that picks the allowed drag and swipe directions from the
 * RecyclerView's layout manager and forwards each drag step to an OnItemMoveListener. Long-press
 * drag and swipe both start disabled. ItemTouchHelper reads them through isLongPressDragEnabled
 * and isItemViewSwipeEnabled, so the setters must turn them on before either gesture works.
 */
package com.ixroro.business.utils.drag;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouchHelper Callback
 *
 */

public class DefaultItemTouchHelpCallback extends ItemTouchHelper.Callback {

    public interface OnItemMoveListener {
        boolean onItemMove(int fromPosition, int toPosition);
    }

    public OnItemMoveListener moveListener;
    public boolean longPressDragEnabled = false;
    public boolean swipeEnabled = false;


    public DefaultItemTouchHelpCallback(OnItemMoveListener listener) {
        this.moveListener = listener;
    }

    /*
        拖拽功能:dragFlags上下左右
        删除功能,滑动:swipeFlags上下左右
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // GridLayoutManager is tested first because it extends LinearLayoutManager; a grid allows
        // dragging in all four directions and no swipe.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final int dragFlags;
            final int swipeFlags;
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Swipe runs across the scroll axis. A horizontal list drags left and right and swipes
            // up and down; a vertical list does the reverse.
            if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            } else if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else {
                dragFlags = 0;
                swipeFlags = 0;
            }
            return makeMovementFlags(dragFlags, swipeFlags);
        }
        // Any other layout manager, or none at all, yields 0, which allows neither drag nor swipe.
        return 0;

    }

    //拖拽
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (moveListener != null) {
            // Positions come from the adapter. The listener's boolean tells ItemTouchHelper
            // whether the item now occupies the target position.
            return moveListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        // With no listener set, the move is reported as done.
        return true;
    }

    //侧滑删除
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {


    }

    public void setOnItemMoveListener(OnItemMoveListener listener) {
        this.moveListener = listener;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    public void setLongPressDragEnabled(boolean longPressDragEnabled) {
        this.longPressDragEnabled = longPressDragEnabled;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }
}
