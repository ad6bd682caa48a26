/*
 * Turns touches on a RecyclerView into item taps and long presses. Each touch event is fed to a
 * gesture detector. The inner GestureHandler finds the child view under the event's coordinates
 * and passes that child's ViewHolder to the abstract onItemClick or onItemLongPress. Presses that
 * land outside every child trigger no callback.
 */
package com.ixroro.business.utils.drag;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 的 item 点击事件
 *
 */

public abstract class AppRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {


    public GestureDetectorCompat gestureDetector;//声明

    public RecyclerView recyclerView;

    public AppRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        //实例话对象
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureHandler());
    }

    //点击事件回调
    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    //长按时间回调
    public abstract void onItemLongPress(RecyclerView.ViewHolder vh);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);//把事件传递给 gestureDetector
        // Returning false lets the RecyclerView keep handling the gesture, for example scrolling,
        // while the detector only watches the events.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {
    }

    public class GestureHandler extends GestureDetector.SimpleOnGestureListener {


        //长按事件
        @Override
        public void onLongPress(MotionEvent e) {
            View child = getRecyclerView(AppRecyclerItemClickListener.this)
                    .findChildViewUnder(e.getX(), e.getY()); //点击位置的X,Y值
            // The child is null when the press falls on padding or a gap between items, and then
            // nothing is reported.
            if (child != null) {
                RecyclerView.ViewHolder vh = getRecyclerView(AppRecyclerItemClickListener.this).getChildViewHolder(child);
                AppRecyclerItemClickListener.this.onItemLongPress(vh);
            }
        }

        //点击
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View child = getRecyclerView(AppRecyclerItemClickListener.this).findChildViewUnder(e.getX(), e.getY());
            // Same lookup as the long-press case: only a tap landing on an item view reaches
            // onItemClick.
            if (child != null) {
                RecyclerView.ViewHolder vh = getRecyclerView(AppRecyclerItemClickListener.this).getChildViewHolder(child);
                AppRecyclerItemClickListener.this.onItemClick(vh);
            }
            return true;
        }

    }

    /**
     * Static accessor that GestureHandler uses to reach the outer listener's RecyclerView.
     */
    public static RecyclerView getRecyclerView(AppRecyclerItemClickListener obj) {
        return obj.recyclerView;
    }
}
