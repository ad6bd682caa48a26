/*
 * Turns raw RecyclerView touches into item tap and long-press callbacks. Each intercepted event
 * goes to a GestureDetectorCompat, whose listener finds the child under the touch point and passes
 * that child's ViewHolder to the abstract callbacks. Subclasses supply onItemClick and
 * onItemLongClick.
 */
package com.ixroro.business.views.picturechoose

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView

abstract class OnRecyclerItemClickListener(private val recyclerView: RecyclerView) : RecyclerView.OnItemTouchListener {
    private val gestureDetector = GestureDetectorCompat(recyclerView.context, GestureListener())
    abstract fun onItemClick(vh: RecyclerView.ViewHolder)// 单击事件

    abstract fun onItemLongClick(vh: RecyclerView.ViewHolder)// 长按事件

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // A touch between or outside the children finds no view, so no callback runs.
            val childView = recyclerView.findChildViewUnder(e.x, e.y)
            if (childView != null) {
                onItemClick(recyclerView.getChildViewHolder(childView))
            }
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            val childView = recyclerView.findChildViewUnder(e.x, e.y)
            if (childView != null) {
                onItemLongClick(recyclerView.getChildViewHolder(childView))
            }
        }
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(e)
        // Returning false leaves the event to the children and to scrolling, while the detector
        // still sees the whole stream.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        //RecyclerView侦测到手势时，派发到RecyclerView.OnItemTouchListener
        //再经GestureDetectorCompat处理，再生成点击、双击、长按等事件
        gestureDetector.onTouchEvent(e)
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }

}
