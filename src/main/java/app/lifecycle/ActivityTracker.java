/*
 * Keeps a weak reference to the most recently resumed activity. When that activity is destroyed
 * the reference is cleared; the other lifecycle events are ignored.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Follows the activity in front while the update check runs.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * A weak reference does not keep a finished activity in memory. get() returns null before the
     * first resume and after the current activity is destroyed.
     */
    public WeakReference<Activity> current = new WeakReference<>(null);

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity clears it; destroying some other activity leaves the current
        // one in place.
        if (current.get() == activity) current.clear();
    }
}
