// Stand-in for the AMap (Gaode) map SDK's MapView (a native renderer): a plain view that holds its AMap,
// whose camera, markers and polylines are state. A drag moves the camera; lifting the finger ends the move.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private float lastX, lastY;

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
                break;
            case MotionEvent.ACTION_MOVE:
                map.drag(lastX - event.getX(), lastY - event.getY());
                break;
            case MotionEvent.ACTION_UP:
                map.dragEnd();
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
