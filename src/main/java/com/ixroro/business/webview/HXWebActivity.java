/*
 * A base activity that hosts one HXWebView. onCreate builds the views, reads subclass parameters,
 * wires the chrome client, toolbar, JavaScript bridge and page client, then loads the URL returned
 * by getUrl. Page callbacks set the errorShowing and hasLoadError flags, which decide whether the
 * error view or the web view is visible and whether the page's postMessage is rerouted to the
 * native bridge. Messages from the page arrive through the WEB_MESSAGE_BRIDGE interface and are
 * dispatched by systemID and type. Back key, up navigation and the toolbar walk the web history
 * before closing the activity, and onDestroy tears the web view down.
 */
package com.ixroro.business.webview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import app.core.JsonUtils;
import app.core.Logger;
import app.util.UrlUtils;
import app.util3.ToastUtils;
import router.sdk.Router;

import com.ixroro.business.base.HXBaseActivity;
import com.ixroro.business.core.R;
import com.ixroro.business.views.errorviewlayout.ErrorViewLayout;
import com.ixroro.business.webview.bean.AccessoryBean;

import java.util.Map;

/**
 * Summary:webview类
 * Note:需扩展
 */

public abstract class HXWebActivity extends HXBaseActivity {
    /**
     * Created once in initViews and set to null in onDestroy, which is why showError and hideError
     * check it.
     */
    public HXWebView webView;
    public Toolbar toolbar;
    public Boolean loadingFlag = false;
    public RelativeLayout mainContent;
    /**
     * True while the error view covers the page; it is reset at every page start and read in
     * onPageFinished to keep the web view hidden after a failed load.
     */
    public boolean errorShowing = false;
    /**
     * Set by the default initCustomToolbar; when true, initToolbar does not install its own back
     * icon and listener.
     */
    public boolean customToolbar = false;
    /**
     * Set by onReceivedError for the current load and cleared at the next page start; while it is
     * set, onPageFinished neither hides the error nor injects the postMessage hook.
     */
    public boolean hasLoadError = false;
    /**
     * An intent extra; only the exact string "1" turns on full screen, both in onCreate and in
     * initActionBar, while an absent or empty extra keeps the normal window.
     */
    public static final String FULL_SCREEN_KEY = "fullScreen";
    public Map<String, String> extraHeaders = null;

    public ErrorViewLayout errorView;

    /**
     * errorView comes from the layout in initViews, so these methods must not run before it. Only
     * webView is null-checked, because onDestroy clears it.
     */
    public void showError() {
        errorView.setVisibility(View.VISIBLE);
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
        errorShowing = true;
    }

    public void hideError() {
        errorView.setVisibility(View.GONE);
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
        errorShowing = false;
    }

    abstract public void readIntentParams();

    /**
     * The listener built by createJsBridge in initJsBridge and handed to the JsBridge object
     * exposed to the page.
     */
    public MessageListener messageBridge = null;

    /**
     * Subclasses return true to stop onPageFinished from redirecting window.postMessage into the
     * native bridge.
     */
    public boolean shouldSkipJsBridge() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, which is why this check runs
        // before the layout is set.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(FULL_SCREEN_KEY)) && getIntent().getStringExtra(FULL_SCREEN_KEY).equals("1")) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.core_activity_webview);
        initViews();
        initActionBar();
        // Read after the views exist but before the toolbar and page load, because getWebTitle and
        // getUrl in subclasses depend on these values.
        readIntentParams();
        initChromeClient();

        initToolbar();


        // The bridge object is registered before loadWebPage so the first page already sees
        // WEB_MESSAGE_BRIDGE, and the page client is set before the load so the first load's
        // callbacks are caught.
        initJsBridge();

        initWebViewClient();

        loadWebPage();
    }

    public final void initJsBridge() {
        messageBridge = createJsBridge();
        webView.addJavascriptInterface(new JsBridge(webView, messageBridge), "WEB_MESSAGE_BRIDGE");
    }

    /**
     * The default handler for messages the page posts. The text is parsed as JSON into
     * AccessoryBean, and systemID and type are parsed as integers to choose an action. Subclasses
     * may override this; a null result stops onPageFinished from injecting the postMessage hook.
     */
    public MessageListener createJsBridge() {
        return new MessageListener() {
            @Override
            public void onMessage(String message) {
                Logger.traceNotice("ocean", " ReactWebViewBridge postMessage: " + message);
                try {
                    // A missing or non-numeric systemID or type makes Integer.valueOf throw
                    // NumberFormatException, which is caught at the end, so that message is
                    // dropped.
                    AccessoryBean bean = JsonUtils.fromJson(message, AccessoryBean.class);
                    if (bean != null) {
                        // systemID 110: type 1 steps back in the web history if possible, type 2
                        // closes the activity, type 3 reloads the URL from getUrl, and any other
                        // type does nothing.
                        if (Integer.valueOf(bean.systemID) == 110) {
                            switch (Integer.valueOf(bean.type)) {
                                case 1:
                                    // The bridge calls in off the UI thread, where the web view may not be used.
                                    runOnUiThread(() -> {
                                        if (webView.canGoBack()) {
                                            webView.goBack();// 返回上一页面
                                        }
                                    });
                                    break;
                                case 2:
                                    finish();
                                    break;
                                case 3:
                                    // Reloads through loadWebPage, so the start URL from getUrl is
                                    // loaded again, not the current page.
                                    runOnUiThread(() -> loadWebPage());
                                    break;
                            }
                        } else if (Integer.valueOf(bean.systemID) == 100040) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The outer try does not cover this runnable, which runs later
                                    // on the UI thread, so it catches the same exceptions itself.
                                    try {
                                        // Only type 1 acts, and only when the page now shown is on
                                        // an own host as UrlUtils judges it; a type 1 message sent
                                        // while another host is shown is ignored.
                                        if (Integer.valueOf(bean.type) == 1 && UrlUtils.isOwnHost(webView.getUrl())) {
                                            Logger.traceNotice("ocean", " ReactWebViewBridge postMessage: " + bean.url);
                                            // A scheme URL is handed to the router; anything else
                                            // only shows a failure toast.
                                            if (UrlUtil.isSchemeUrl(bean.url)) {
                                                Router.openUrl(mContext, bean.url);
                                            } else {
                                                ToastUtils.showToast("解析失败");
                                            }
                                        }
                                    } catch (NullPointerException | NumberFormatException e) {
                                    }
                                }
                            });
                        } else if (Integer.valueOf(bean.systemID) == 100050) {
                            // Identical handling to the previous branch, including its own
                            // exception catch.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (Integer.valueOf(bean.type) == 1 && UrlUtils.isOwnHost(webView.getUrl())) {
                                            Logger.traceNotice("ocean", " ReactWebViewBridge postMessage: " + bean.url);
                                            if (UrlUtil.isSchemeUrl(bean.url)) {
                                                Router.openUrl(mContext, bean.url);
                                            } else {
                                                ToastUtils.showToast("解析失败");
                                            }
                                        }
                                    } catch (NullPointerException | NumberFormatException e) {
                                    }
                                }
                            });
                        }
                    }
                } catch (NullPointerException | NumberFormatException e) {
                }
            }
        };
    }

    /**
     * The title passed to the toolbar; it is empty unless a subclass overrides this.
     */
    public String getWebTitle() {
        return "";
    }

    /**
     * Calls initCustomToolbar and, if that returns a toolbar, shows it and makes it the action
     * bar. The default back icon and listener are added only when customToolbar stayed false, that
     * is, when an override returned a toolbar without setting the flag.
     */
    public final void initToolbar() {

        toolbar = initCustomToolbar();
        if (toolbar != null) {
            Logger.traceDetail("ocean", "设置toolbar");
            toolbar.setVisibility(View.VISIBLE);
            setSupportActionBar(toolbar);

            if (!customToolbar) {
                toolbar.setNavigationIcon(R.drawable.core_top_back);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Steps back in the web history when it can; otherwise it closes the
                        // activity.
                        if (!webView.goBackIfPossible()) {
                            finish();
                        }


                    }
                });
            }
        }
    }

    /**
     * The default setup marks the toolbar as custom and lets ToolbarHelper configure the layout
     * toolbar found in initViews with the title, a back listener tied to webView and a close
     * listener. It runs after readIntentParams, so getWebTitle already has the subclass data.
     */
    public Toolbar initCustomToolbar() {
        customToolbar = true;
        ToolbarHelper.getInstance().setupToolbar(this,
                toolbar,
                getWebTitle(),
                false,
                ToolbarHelper.getInstance().createBackListener(this, webView),
                ToolbarHelper.getInstance().createCloseListener(this));
        return toolbar;
    }

    /**
     * The web view is built in code with this activity as its context and added to the web_view
     * container; the null check keeps a repeated call from adding a second one.
     */
    public final void initViews() {
        mainContent = (RelativeLayout) findViewById(R.id.web_main_content);
        toolbar = (Toolbar) findViewById(R.id.web_tool_bar);
        FrameLayout webContainer = (FrameLayout) findViewById(R.id.web_view);
        if (webView == null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            webView = new HXWebView(this);
            webView.setLayoutParams(params);
            webContainer.addView(webView);
        }
        errorView = findViewById(R.id.fail_view);
    }

    /**
     * A client returned by getWebChromeClient replaces the default; otherwise HXWebView builds its
     * default client for this activity, which is then installed.
     */
    public final void initChromeClient() {
        if (getWebChromeClient() == null) {
            webView.setDefaultWebChromeClient(this);
            webView.setWebChromeClient(webView.defaultChromeClient);
        } else {
            webView.setWebChromeClient(getWebChromeClient());
        }
    }

    public WebChromeClient getWebChromeClient() {
        return null;
    }

    /**
     * Loads getUrl directly when UrlUtil treats it as an http URL. Anything else is decoded first
     * and loaded only if decoding gives a non-empty string, so a URL that decodes to empty loads
     * nothing. It is also used by the refresh menu item and by bridge type 3.
     */
    public void loadWebPage() {
        String url = getUrl();
        Logger.traceDetail("ocean", "url: " + url);
        if (UrlUtil.isHttpUrl(url)) {
            Logger.traceDetail("ocean", "url: " + url);
            webView.loadUrl(url);

        } else {
            String c_url = UrlUtil.decodeUrl(url);
            if (!TextUtils.isEmpty(c_url)) {
                webView.loadUrl(c_url);
            }
        }
    }

    abstract public String getUrl();


    /**
     * Installs the page client that tracks load errors and passes each event on to the overridable
     * onWebPageStarted, onWebPageFinished, onLoadError and shouldOverride hooks.
     */
    public final void initWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.errorTrace(getClass().getName(), "加载完成时 url：" + url);
                // A load that reported an error keeps hasLoadError true until the next
                // onPageStarted, so the error view stays up here.
                if (!hasLoadError) {
                    hideError();
                }

                // Shows the page, hides the error view, and uses the document title only when the
                // activity has no title yet.
                if (webView != null && !errorShowing) {
                    Logger.errorTrace(getClass().getName(), "加载完成时 ");
                    webView.setVisibility(View.VISIBLE);
                    getErrorView(HXWebActivity.this).setVisibility(View.GONE);
                    if (getTitle() == null || TextUtils.isEmpty(getTitle().toString())) {
                        setTitle(view.getTitle());
                    }
                }


                if (!hasLoadError && !shouldSkipJsBridge()) {
                    // createJsBridge is called here only as a switch: a null result means no hook
                    // is injected.
                    if (createJsBridge() != null) {
                        Logger.traceDetail("webview", "webJSListener");
                        // Saves the page's own postMessage as window.originalPostMessage and
                        // replaces it, so every call forwards String(data) to the native bridge.
                        // It is reinstalled after each error-free page finish because a new page
                        // gets a fresh window.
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
                // The subclass hook runs last, after visibility and the script hook are settled.
                onWebPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Each new page start clears both error flags so a fresh load can show the page
                // again.
                errorShowing = false;
                hasLoadError = false;
                onWebPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The flag is set first so the page finish that follows keeps the error view; the
                // subclass hook runs after the error is shown.
                hasLoadError = true;
                showError();
                onLoadError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both overloads defer to hooks that return false by default, which lets the web
                // view load the URL itself.
                return shouldOverrideUrl(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return shouldOverrideRequest(view, request);
            }
        });

    }


    public boolean shouldOverrideUrl(WebView view, String url) {
        return false;
    }

    public boolean shouldOverrideRequest(WebView view, WebResourceRequest request) {
        return false;
    }

    /**
     * Empty hooks for subclasses, called after the base handling of each event.
     */
    public void onLoadError(WebView view, int errorCode, String description, String failingUrl) {
    }

    public void onWebPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onWebPageFinished(WebView view, String url) {
    }

    /**
     * Back walks the web history first; the activity closes only when there is nothing to go back
     * to.
     */
    @Override
    public void onBackPressed() {
        if (!webView.goBackIfPossible()) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key only when the web view actually went back; otherwise the default
        // handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.goBackIfPossible()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs before initToolbar installs the toolbar as the action bar, so it sets up whichever bar
     * exists at that point and hides it in full screen mode.
     */
    public void initActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);// 返回按钮
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setElevation(0f);

        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(FULL_SCREEN_KEY)) && getIntent().getStringExtra(FULL_SCREEN_KEY).equals("1")) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation also goes back in the web history before falling back to the default
        // behaviour.
        if (webView.goBackIfPossible()) {// 回退上一页面
            return true;
        }
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        int resId = getMenuResId();
        // -1 means the subclass supplies no menu, so the default core web menu is inflated.
        if (resId == -1) {
            getMenuInflater().inflate(R.menu.core_webview_menu, menu);
        } else {
            getMenuInflater().inflate(resId, menu);
        }
        return true;
    }

    public int getMenuResId() {
        return -1;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.web_refresh) {
            // Reloads the start URL from getUrl, not the page currently shown.
            loadWebPage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Measures with both specs UNSPECIFIED, so the result is the view's natural height without any
     * limit from a parent.
     */
    public int measureHeight(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }


    @Override
    public void onDestroy() {


        // Loads an empty page to stop content, removes the client so no page callbacks reach the
        // activity, and detaches the view. It then clears its state and destroys it; nulling the
        // field lets the checks in showError and hideError skip it afterwards.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.setWebViewClient(null);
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

        super.onDestroy();
    }


    /**
     * A static accessor that the anonymous page client uses to reach the error view.
     */
    public static ErrorViewLayout getErrorView(HXWebActivity activity) {
        return activity.errorView;
    }
}
