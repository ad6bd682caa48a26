package com.ixroro.business.application;

import android.app.Application;
import android.content.Context;

import app.bootstrap.AppBootstrap;

/**
 * The app's Application (named in the manifest): hands the start-up to AppBootstrap.
 */
public class BusinessApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppBootstrap.attachContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppBootstrap.initApplication(this, this);
    }
}
