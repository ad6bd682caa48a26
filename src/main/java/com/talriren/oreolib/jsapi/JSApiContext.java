/*
 * Holds the current activity weakly, along with three keyed registries of listeners that modules
 * subscribe to. It relays the host activity's lifecycle, result, permission and back-press
 * callbacks to those listeners. onResume and onNewIntent refresh the activity reference before
 * notifying. onDestroy notifies listeners, then clears every registry and the reference, after
 * which getCurrentActivity returns null. The maps are concurrent, so listeners can be added or
 * removed while a dispatch loop iterates, and each listener call is wrapped so that one listener
 * that throws does not stop the rest.
 */
package com.talriren.oreolib.jsapi;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import bridge.ActivityBackListener;
import bridge.ActivityEventListener;
import bridge.LifecycleListener;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class JSApiContext {
    /**
     * Weak, so the context does not keep a finished activity alive.
     */
    private WeakReference<Activity> currentActivity;

    /**
     * Keyed by a caller-chosen string; adding under an existing key replaces the previous
     * listener.
     */
    private final Map<String, LifecycleListener> mLifecycleEventListeners =
            new ConcurrentHashMap<>();

    private final Map<String, ActivityEventListener> mActivityEventListeners =
            new ConcurrentHashMap<>();

    private final Map<String, ActivityBackListener> iOreoActivityBackPressListeners =
            new ConcurrentHashMap<>();

    public JSApiContext(Activity current) {
        refreshOreoActivity(current);
    }

    private void clearAll() {
        mLifecycleEventListeners.clear();
        mActivityEventListeners.clear();
        iOreoActivityBackPressListeners.clear();
        currentActivity = null;
    }

    public Activity getCurrentActivity() {
        if (currentActivity == null) {
            return null;
        }
        if(currentActivity.get() == null){
            return null;
        }
        return currentActivity.get();
    }

    public void onActivityBackPress(Activity currentActivity_in) {
        // Each key is looked up again inside the loop, so a listener removed mid-loop gives null;
        // the resulting exception is caught and printed like any other.
        for (String key : iOreoActivityBackPressListeners.keySet()) {
            try {
                ActivityBackListener backListener = iOreoActivityBackPressListeners.get(key);
                backListener.onActivityBackPress(currentActivity_in);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (String key : mActivityEventListeners.keySet()) {
            try {
                mActivityEventListeners.get(key).onActivityResult(requestCode, resultCode, data);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public void onDestroy() {
        for (String key : mLifecycleEventListeners.keySet()) {
            try {
                mLifecycleEventListeners.get(key).onHostDestroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Cleared only after notifying, so onHostDestroy handlers can still read the activity and
        // the registries.
        clearAll();
    }

    public void onNewIntent(Activity currentActivity_in ,Intent intent) {
        // The reference is updated before listeners run, so they see the new activity through
        // getCurrentActivity.
        refreshOreoActivity(currentActivity_in);
        for (String key : mLifecycleEventListeners.keySet()) {
            try {
                mLifecycleEventListeners.get(key).onHostNewIntent(currentActivity_in, intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onPause() {
        for (String key : mLifecycleEventListeners.keySet()) {
            try {
                mLifecycleEventListeners.get(key).onHostPause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onRequestPermissionsResult(int permissionsRequestCode, @NonNull String[] permissions, @NonNull int[] grantResults){
        for (String key : mActivityEventListeners.keySet()) {
            try {
                mActivityEventListeners.get(key).onActivityPermissionResult(permissionsRequestCode, permissions, grantResults);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public void onResume(Activity currentActivity_in) {
        // Same order as onNewIntent: refresh the activity first, then notify.
        refreshOreoActivity(currentActivity_in);
        for (String key : mLifecycleEventListeners.keySet()) {
            try {
                mLifecycleEventListeners.get(key).onHostResume();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void refreshOreoActivity(Activity currentActivity_in) {
        // A null argument still creates a reference, whose get returns null.
        currentActivity = new WeakReference<>(currentActivity_in) ;
    }

    public void addActivityBack(String key, ActivityBackListener backListener) {
        iOreoActivityBackPressListeners.put(key, backListener);
    }

    public void addActivityEventListener(String key, ActivityEventListener eventListener) {
        mActivityEventListeners.put(key, eventListener);
    }

    public void addLifecycleEvent(String key, LifecycleListener lifecycleListener) {
        mLifecycleEventListeners.put(key, lifecycleListener);
    }

    public void removeActivityBack(String key) {
        iOreoActivityBackPressListeners.remove(key);
    }


    public void removeActivityEventListener(String key) {
        mActivityEventListeners.remove(key);
    }

    public void removeLifecycleEventListener(String key) {
        mLifecycleEventListeners.remove(key);
    }
}
