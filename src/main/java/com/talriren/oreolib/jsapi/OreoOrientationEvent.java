/*
 * Maps each sensor angle to one of four screen orientations and asks the activity to use it,
 * skipping repeats of the current one. The activity is held through a weak reference; once it has
 * been collected, readings are ignored. Readings arrive only between enable() and disable() of
 * OrientationEventListener.
 */
package com.talriren.oreolib.jsapi;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import java.lang.ref.WeakReference;

/**
 * While enabled, turns the page with the device: the sensor's angle picks portrait, landscape or
 * their reverse forms.
 */
public class OreoOrientationEvent extends OrientationEventListener {
    private final WeakReference<Activity> activity;
    private int current = -1;

    public OreoOrientationEvent(Activity activity) {
        super(activity);
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void onOrientationChanged(int degrees) {
        // The unknown value comes when the device lies flat; the last orientation stays as it is.
        if (degrees == ORIENTATION_UNKNOWN) {
            return;
        }
        int orientation;
        // Each orientation covers a 90 degree band centred on 0, 90, 180 or 270. Example: 100
        // degrees falls in [45, 135) and gives reverse landscape.
        if (degrees >= 315 || degrees < 45) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (degrees < 135) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else if (degrees < 225) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        } else {
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        Activity host = activity.get();
        // current starts at -1, which none of the four chosen values equals, so the first reading
        // is always applied.
        if (host != null && orientation != current) {
            current = orientation;
            host.setRequestedOrientation(orientation);
        }
    }
}
