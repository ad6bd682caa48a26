/*
 * Mirrors live activities in ActivityStack: each activity is pushed when created and removed when
 * destroyed, and the other lifecycle callbacks do nothing.
 */
package com.ixroro.business.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.activity.ActivityStack;

/**
 * Keeps ActivityStack in step with the app's activities: pushed when created, removed when
 * destroyed.
 */
public class ActivityLifeCycleObserver implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStack.getInstance().pushActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
        // Pairs with the push in onActivityCreated, including for activities destroyed by a
        // configuration change, whose new instances are pushed again when recreated.
        ActivityStack.getInstance().removeActivity(activity);
    }
}
