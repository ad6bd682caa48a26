// Stand-in for ARouter's Postcard: one navigation request (path, extras, the @Route extra flags and the
// class the path leads to), built by ARouter.build and sent with navigation().
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    private final String path;
    private Bundle extras = new Bundle();
    private int extra;
    private Class<?> destination;

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    /** The extras value of the destination's @Route (flags read by interceptors). */
    public int getExtra() {
        return extra;
    }

    public Class<?> getDestination() {
        return destination;
    }

    public void setDestination(Class<?> destination, int extra) {
        this.destination = destination;
        this.extra = extra;
    }

    public Postcard with(Bundle bundle) {
        if (bundle != null) extras = bundle;
        return this;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Object navigation() {
        return navigation(null);
    }

    public Object navigation(Context context) {
        return navigation(context, null);
    }

    public Object navigation(Context context, NavigationCallback callback) {
        return ARouter.getInstance().navigation(context, this, -1, callback);
    }

    public void navigation(Activity activity, int requestCode, NavigationCallback callback) {
        ARouter.getInstance().navigation(activity, this, requestCode, callback);
    }
}
