/*
 * Object exposed to page JavaScript under BRIDGE_NAME by HXWebView.addMessageBridge. Each string a
 * page posts is logged and then handed to the MessageListener.
 */
package com.ixroro.business.webview;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import app.core.Logger;

/**
 * Description:js bridge
 */
public class JsBridge {

    public static final String BRIDGE_NAME = "WEB_MESSAGE_BRIDGE";

    public final String tag = "webview";

    public HXWebView webView;
    public Handler handler = new Handler();
    public MessageListener listener;

    public JsBridge(HXWebView webView, MessageListener listener) {
        this.webView = webView;
        this.listener = listener;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        Logger.traceNotice(tag, " ReactWebViewBridge postMessage: " + message);
        if (listener != null) {
            listener.onMessage(message);
        }
    }
}
