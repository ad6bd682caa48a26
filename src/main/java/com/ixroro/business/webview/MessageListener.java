/*
 * Callback that receives each string a page posts through JsBridge.
 */
package com.ixroro.business.webview;

public interface MessageListener {
    void onMessage(String message);
}
