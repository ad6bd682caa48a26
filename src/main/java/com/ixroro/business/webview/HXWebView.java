/*
 * WebView subclass that applies one settings profile in every constructor and attaches the
 * signed-in user's credentials to page loads. Both loadUrl overrides first call syncCookies, which
 * for the app's own hosts rewrites the cookie store with a ticket cookie and an auth cookie taken
 * from CoreUser. Only those hosts then get a token header. Pages talk back through
 * addMessageBridge, which registers a JsBridge. Pop-up windows created by the client from
 * setDefaultWebChromeClient send their URL loads to the listener set with
 * setOnShouldOverrideUrlLoading.
 */
package com.ixroro.business.webview;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core.Logger;
import app.util.UrlUtils;

import com.ixroro.business.usercontrol.model.CoreUser;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class HXWebView extends WebView {

    public interface UrlOverrideListener {
        boolean onShouldOverrideUrlLoading(WebView view, String url);
    }

    /**
     * Kept from construction and passed to syncCookies on each load.
     */
    public Context context;
    public WebChromeClient defaultChromeClient = null;
    /**
     * Built lazily by the single-argument loadUrl and reused afterwards, so the token header keeps
     * the value read on the first such load.
     */
    public Map<String, String> extraHeaders = null;
    public UrlOverrideListener urlOverrideListener;

    public HXWebView(Context context) {
        super(context);
        this.context = context;
        initSettings(context);
    }

    public HXWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initSettings(context);
    }

    public HXWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initSettings(context);
    }

    /**
     * Runs from every constructor. The user agent gets ' CNBusiness/' and the CoreUser version
     * appended to whatever string is current, so each call appends it again.
     */
    public final void initSettings(Context context) {
        WebSettings webSettings = this.getSettings();
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUserAgentString(webSettings.getUserAgentString() +
                " CNBusiness/" + CoreUser.Companion.getVersion());
    }

    /**
     * Returns whether a back step was taken, so callers such as the toolbar back listener can
     * finish the activity when history is empty.
     */
    public boolean goBackIfPossible() {
        if (this.canGoBack()) {
            this.goBack();
            return true;
        }
        return false;
    }

    public void destroyWebView() {
        // Cache and history are cleared before destroy because the WebView may not be used once it
        // is destroyed.
        clearCache(true);
        clearHistory();
        destroy();
    }

    public void syncCookies(Context context, String url) {
        try {
            // Invalid URLs and foreign hosts leave the cookie store as it is; only the app's own
            // hosts receive credentials.
            if (!URLUtil.isValidUrl(url) || !UrlUtils.isOwnHost(url)) {
                return;
            }

            URL url1 = new URL(url);

            //将ticket保存到cookie
            String cookieValue = String.format("_x_ticket" + "=%s", CoreUser.Companion.getToken());
            cookieValue = cookieValue + String.format(";domain=%s", url1.getHost());
            cookieValue = cookieValue + String.format(";path=%s", "/");

            Logger.traceDetail("webview", "cookieValue ready");

            //auth的cookie
            String cookieValue2 = String.format("auth" + "=%s", getCookieAuth());
            cookieValue2 = cookieValue2 + String.format(";domain=%s", url1.getHost());
            cookieValue2 = cookieValue2 + String.format(";path=%s", "/");
            Logger.traceDetail("webview", "cookieValue2 ready");


            // setCookies removes all existing cookies before setting these two, so each sync
            // replaces the whole store.
            CookieUtil.setCookies(url, new String[]{cookieValue, cookieValue2});
        } catch (Exception e) {
            // Any failure here, including a malformed URL, is only logged, and the load still goes
            // ahead without fresh cookies.
            Logger.errorTrace("webview", "e: " + e.toString());
        }
    }

    /**
     * Example: a user cookie 'a=1; auth=xyz; b=2' splits on ';' into segments, the first segment
     * containing 'auth=' is ' auth=xyz', and splitting that on '=' returns 'xyz'.
     */
    private String getCookieAuth() {
        int pos = -1;
        try {
            String[] splitCookie;
            String[] splitAuth;
            splitCookie = CoreUser.Companion.getCookie().split(";");

            for (int i = 0; i < splitCookie.length; i++) {
                if (splitCookie[i].contains("auth=")) {
                    pos = i;
                    break;
                }
            }

            // If no segment matched, pos is still -1 and this throws
            // ArrayIndexOutOfBoundsException, which ends in the empty-string return. A null cookie
            // string ends there too, through NullPointerException.
            splitAuth = splitCookie[pos].split("=");
            Logger.traceDetail("webview", "splitAuth found");
            return splitAuth[1];
        } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
            Logger.errorTrace("webview", e.getMessage());
        }
        return "";
    }

    public final String getToken() {
        // Newlines are stripped because the token is sent as an HTTP header value, and header
        // values may not contain line breaks.
        return CoreUser.Companion.getToken().replaceAll("\n", "");
    }

    @Override
    public void loadUrl(String url) {
        if (extraHeaders == null) {
            extraHeaders = new HashMap<>();
            Logger.traceDetail("webview", "token header added");
            extraHeaders.put("token", getToken());//token值
        }
        syncCookies(context, url);
        // Calling super means the two-argument override below does not run, so cookies are not
        // synced a second time. Foreign hosts get an empty header map instead of the token.
        super.loadUrl(url, UrlUtils.isOwnHost(url) ? extraHeaders : new HashMap<String, String>());
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        // A null header map is passed through unchanged, and a token header the caller already set
        // is kept rather than overwritten.
        if (additionalHttpHeaders != null) {
            if (!additionalHttpHeaders.containsKey("token") && UrlUtils.isOwnHost(url)) {
                // This writes into the caller's own map.
                additionalHttpHeaders.put("token", getToken()); //token值
            }
        }
        syncCookies(context, url);
        super.loadUrl(url, additionalHttpHeaders);
    }

    public void addMessageBridge(MessageListener listener) {
        addJavascriptInterface(new JsBridge(this, listener), JsBridge.BRIDGE_NAME);
    }

    public void setOnShouldOverrideUrlLoading(UrlOverrideListener listener) {
        urlOverrideListener = listener;
    }

    /**
     * Builds the client only once and stores it in defaultChromeClient; later calls keep the first
     * instance and ignore their context.
     */
    public void setDefaultWebChromeClient(final Context context) {
        if (defaultChromeClient == null) {
            defaultChromeClient = new WebChromeClient() {
                @Override
                public boolean onCreateWindow(WebView webView, boolean isDialog,
                                              boolean isUserGesture, Message resultMsg) {
                    // The child is a full HXWebView, so it gets the same settings and credential
                    // handling as its parent.
                    WebView childWebView = new HXWebView(context);
                    childWebView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                            Logger.traceLog("js_test", "3333 shouldOverrideUrlLoading inner=" + url);
                            // Loads in the child go to the parent's listener, which is read at
                            // load time. With no listener set, returning true cancels every load
                            // in the child.
                            if (getOverrideListener(HXWebView.this) != null) {
                                return getOverrideListener(HXWebView.this).onShouldOverrideUrlLoading(webView, url);
                            }
                            return true;
                        }
                    });
                    // The child is handed back to WebView through the transport carried in
                    // resultMsg; returning true tells WebView that a window was created.
                    WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                    transport.setWebView(childWebView);
                    resultMsg.sendToTarget();
                    return true;
                }
            };
        }
    }

    public static UrlOverrideListener getOverrideListener(HXWebView view) {
        return view.urlOverrideListener;
    }

    /**
     * Catch the exception thrown when no WebView provider can be loaded.
     */
    @Override
    public void setOverScrollMode(int mode) {
        try {
            super.setOverScrollMode(mode);
        } catch (Throwable t) {
            if (t.getCause() == null) {
                t.toString();
            } else {
                t.getCause().toString();
            }
            String errMsg = Log.getStackTraceString(t);
            // Only these three failures, raised when no WebView provider can be loaded, are
            // printed and swallowed. Any other throwable is rethrown so that real errors still
            // surface.
            if (errMsg.contains("android.content.pm.PackageManager$NameNotFoundException")
                    || errMsg.contains("java.lang.RuntimeException: Cannot load WebView")
                    || errMsg.contains("android.webkit.WebViewFactory$MissingWebViewPackageException: Failed to load WebView provider: No WebView installed")) {
                t.printStackTrace();
            } else {
                //如果非上述情况抛出的异常，请向上抛出
                throw t;
            }
        }
    }
}
