/*
 * The fragment counterpart of the web activity. onViewCreated builds a web view inside the
 * inflated layout, lets the subclass read its arguments, registers the JavaScript bridge and page
 * client, and loads getUrl. Unlike the activity, it has no toolbar or chrome client, loads only
 * http URLs, and adds a token header for own-host pages after syncing cookies. The same error
 * flags decide whether the web view or the error view is shown, and onDestroyView tears the web
 * view down.
 */
package com.ixroro.business.webview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.Logger;
import app.util.UrlUtils;

import com.ixroro.business.base.HXBaseFragment;
import com.ixroro.business.core.R;
import com.ixroro.business.usercontrol.model.CoreUser;
import com.ixroro.business.views.errorviewlayout.ErrorViewLayout;

import java.util.HashMap;
import java.util.Map;

public abstract class HXWebFragment extends HXBaseFragment {
    public HXWebView webView;
    public View rootView;
    /**
     * Same meaning as in the activity: true while the error view covers the page, and reset at
     * each page start.
     */
    public boolean errorShowing = false;

    public ErrorViewLayout errorView;
    public RelativeLayout mainContent;
    /**
     * Marks a failed current load; it is cleared at each page start and, while set, blocks the
     * postMessage hook.
     */
    public boolean hasLoadError = false;
    /**
     * Built on the first http load with the user token of that moment, then reused for later
     * loads.
     */
    public Map<String, String> headers = null;

    public static ErrorViewLayout getErrorView(HXWebFragment activity) {
        return activity.errorView;
    }

    public int measureHeight(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    /**
     * webView is not null-checked here, so these methods rely on being called while the view
     * exists.
     */
    public void showError() {
        errorView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        errorShowing = true;
    }

    public void hideError() {
        errorView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        errorShowing = false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept because initViews looks up its children through rootView.
        rootView = inflater.inflate(R.layout.core_webview_fragment, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {

        // Teardown is tied to the view's lifetime: the web view is emptied, detached, cleared and
        // destroyed, and the field is nulled so a recreated view builds a new one.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroyWebView();
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the views come first so webView exists, then the arguments so getUrl has
        // its data, and the bridge and page client are in place before the first load.
        initViews();
        initArgs();



        initJsBridge();


        initWebViewClient();

        loadWebPage();
    }

    abstract public void initArgs();

    public final void initJsBridge() {
        // createJsBridge returns null by default here, so the JsBridge gets no listener unless a
        // subclass supplies one.
        webView.addJavascriptInterface(new JsBridge(webView, createJsBridge()), "WEB_MESSAGE_BRIDGE");
    }

    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // Returns true only when the back key moved the web history back, so a caller forwarding
        // keys knows the key was consumed.
        return (keyCode == KeyEvent.KEYCODE_BACK) && webView.goBackIfPossible();
    }
    public boolean shouldSkipJsBridge() {
        return false;
    }
    public MessageListener createJsBridge() {
        return null;
    }

    public final void initViews() {
        mainContent = (RelativeLayout) rootView.findViewById(R.id.web_main_content);
        FrameLayout webContainer = (FrameLayout) rootView.findViewById(R.id.web_view);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT

        );
        // Uses the application context instead of the activity, and is created anew on every call
        // without the activity's null guard.
        webView = new HXWebView(mContext.getApplicationContext());
        webView.setLayoutParams(params);
        webContainer.addView(webView);
        errorView = rootView.findViewById(R.id.fail_view);

    }



    public void loadWebPage() {
        String url = getUrl();
        Logger.traceDetail("ocean", "url: " + url);
        // Only http URLs load; anything else does nothing, with no decoding step as in the
        // activity. Cookies are synced for the URL first, and the token header goes only to
        // own-host URLs while others get an empty map.
        if (UrlUtil.isHttpUrl(url)) {
            if (headers == null) {
                headers = new HashMap<>();
                headers.put("token", CoreUser.Companion.getToken());
            }
            webView.syncCookies(mContext, url);
            webView.loadUrl(url, UrlUtils.isOwnHost(url) ? headers : new HashMap<String, String>());
        }
    }

    abstract public String getUrl();

    public final void initWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.errorTrace(getClass().getName(), "加载完成时 url：" + url);
                // Same visibility rule as the activity, but the title is set on the host activity,
                // and showing the page depends on errorShowing alone.
                if (webView != null && !errorShowing) {
                    Logger.errorTrace(getClass().getName(), "加载完成时 ");
                    webView.setVisibility(View.VISIBLE);
                    getErrorView(HXWebFragment.this).setVisibility(View.GONE);
                    if (mContext.getTitle() == null || TextUtils.isEmpty(mContext.getTitle().toString())) {
                        mContext.setTitle(view.getTitle());
                    }
                }


                if (!hasLoadError && !shouldSkipJsBridge()) {
                    // With the default createJsBridge returning null, no hook is injected unless a
                    // subclass overrides it.
                    if (createJsBridge() != null) {
                        Logger.traceDetail("webview", "webJSListener");
                        webView.evaluateJavascript("javascript:(" +
                                        "window.originalPostMessage = window.postMessage," +
                                        "window.postMessage = function(data) {" +
                                        "WEB_MESSAGE_BRIDGE.postMessage(String(data));" +
                                        "})",
                                new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                        Logger.traceDetail("webview", "value: " + value);
                                    }
                                });
                    }
                }
                onWebPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Clearing both flags at each page start lets a new load show the page again.
                errorShowing = false;
                hasLoadError = false;
                onWebPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Marks the load as failed before showing the error, so the page finish that
                // follows leaves the error visible.
                hasLoadError = true;
                showError();
                onLoadError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both overloads defer to hooks that return false by default.
                return shouldOverrideUrl(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return shouldOverrideRequest(view, request);
            }
        });

    }

    public boolean shouldOverrideUrl(WebView view, String url){
        return false;
    }
    public boolean shouldOverrideRequest(WebView view, WebResourceRequest request){
        return false;
    }
    /**
     * Empty hooks for subclasses, called after the base handling of each event.
     */
    public void onLoadError(WebView view, int errorCode, String description, String failingUrl){

    }
    public void onWebPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onWebPageFinished(WebView view, String url) {
    }
}
