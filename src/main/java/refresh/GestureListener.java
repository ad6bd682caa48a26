/*
 * Receiver for touch callbacks: down, touch end with a fling flag, and fling or scroll with two
 * MotionEvents.
 */
package refresh;

import android.view.MotionEvent;

/**
 * 手势监听器
 */
public interface GestureListener {

    void onDown(MotionEvent e);

    void onTouchEnd(MotionEvent e, boolean fling);

    void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

    void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);
}
