/*
 * Replaces the whole WebView cookie store with the given list. Null or empty input leaves the
 * store untouched; otherwise existing cookies are removed, each entry is set for the URL, and the
 * result is flushed to storage.
 */
package com.ixroro.business.webview;

import android.webkit.CookieManager;

import app.core.Logger;

public class CookieUtil {

    public static void setCookies(String url, String[] cookies) {
        if (cookies == null || cookies.length <= 0) {
            return;
        }
        final CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        manager.removeSessionCookie();
        manager.removeAllCookie();
        for (int i = 0; i < cookies.length; i++) {
            manager.setCookie(url, cookies[i]);
        }
        Logger.traceNotice("webview", "CookieUtil cookie synced");
        manager.flush();
    }
}
