// Stand-in for the AMap (Gaode) map SDK's MapView (a native renderer): a plain view that holds its AMap,
// whose camera, markers and polylines are state. A drag moves the camera; lifting the finger ends the move.
// A touch that stays in place is a tap (on a marker or the map), or a long press when held.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private float lastX, lastY, downX, downY;
    private boolean still;
    private final Runnable longPress = () -> {
        still = false;
        map.longPressed(downX, downY);
    };

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        post(map::loaded);
    }

    public void onResume() {
        map.resume();
    }

    public void onPause() {
        map.pause();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.pause();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.touched(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                still = true;
                postDelayed(longPress, android.view.ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(event.getX() - downX, event.getY() - downY) > android.view.ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    still = false;
                    removeCallbacks(longPress);
                }
                if (!still) map.drag(lastX - event.getX(), lastY - event.getY());
                break;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPress);
                if (still) map.tapped(downX, downY);
                else map.dragEnd();
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
