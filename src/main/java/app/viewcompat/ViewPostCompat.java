/*
 * Small static helpers that read a pointer index from a motion event action and post a runnable to
 * run on the next animation frame.
 */
package app.viewcompat;

import android.annotation.TargetApi;
import android.view.MotionEvent;
import android.view.View;

public class ViewPostCompat {

    public final static int SDK_JELLY_BEAN = 16;

    public static int getActionIndex(int event) {
        return getActionIndexApi11(event);
    }

    @TargetApi(5)
    public static int getActionIndexBase(int event) {
        // For example, an action value of 0x0105 gives (0x0105 & 0xff00) >> 8 = 1.
        return (event & 0xff00) >> 8;
    }

    @TargetApi(11)
    public static int getActionIndexApi11(int event) {
        return (event & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }

    public static void postOnAnimationCompat(View view, Runnable action) {
        postOnAnimationJellyBean(view, action);
    }

    @TargetApi(16)
    public static void postOnAnimationJellyBean(View view, Runnable action) {
        view.postOnAnimation(action);
    }

}
