/*
 * Adds the container's marker to the user agent at construction, after DWebView has set up the
 * bridge. It also wraps the WebView lifecycle calls for the hosting screen. destroyWebView stops
 * loading and releases the view; the view cannot be used after that.
 */
package com.talriren.oreolib.view;

import android.content.Context;
import android.util.AttributeSet;

import com.talriren.oreolib.dsbridge.DWebView;
import com.talriren.oreolib.jsapi.OreoJSConstantUtil;

/**
 * The web view inside OreoWebView: a DSBridge web view whose user agent names the container.
 */
public class BaseOreoWebView extends DWebView {

    public BaseOreoWebView(Context context) {
        super(context);
        initSettings();
    }

    public BaseOreoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    private void initSettings() {
        // The marker is appended to the default agent, so pages still see the usual browser string
        // followed by the marker.
        getSettings().setUserAgentString(getSettings().getUserAgentString() + OreoJSConstantUtil.UserAgent);
    }

    public void destroyWebView() {
        stopLoading();
        removeAllViews();
        // destroy comes last, after loading has stopped and the child views are gone.
        destroy();
    }

    public void pauseWebView() {
        onPause();
    }

    public void resumeWebView() {
        onResume();
    }
}
