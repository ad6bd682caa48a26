/*
 * Wraps a BaseOreoWebView in a RelativeLayout and forwards page events, file picking, permission
 * prompts and fullscreen video between the page and the host screen. Construction inflates the
 * layout, creates the web view, installs both clients and attaches the view, so the web view
 * exists immediately after construction. Load errors from onReceivedError are stored in errorCode
 * and errorUrl. When the page finishes, onPageFinished either lays the error view over the content
 * or removes it. loadUrl, reload and goBack clear that error state before navigating. The host
 * must call setActivityPLayout before fullscreen video can be shown, and must forward onPause,
 * onResume, onDestroy, state saving and Back presses, because after onDestroy the web view is null
 * and most methods do nothing.
 */
package com.talriren.oreolib.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import picker.MediaPicker;

import bridge.WebStatusListener;
import bridge.WebOperate;

import com.ixroro.business.dialog.CommonDialog;
import com.ixroro.business.model.EventModel;
import com.ixroro.business.usercontrol.model.CoreUser;
import com.luck.picture.lib.entity.LocalMedia;
import com.talriren.oreolib.R;
import com.talriren.oreolib.model.device.ScreenOrientation;
import com.talriren.oreolib.we.OScreenOrientationEnum;
import com.talriren.oreolib.we.OWebErrorEnum;

import app.core.Logger;

import app.util.UrlUtils;
import app.util.LogUtils;
import app.util.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 自封装的WebView控件
 */
public class OreoWebView extends RelativeLayout implements WebOperate {
    /**
     * Created in initView and set to null by onDestroy, so every method that uses it checks for
     * null first.
     */
    public BaseOreoWebView webView;
    /**
     * Holds the web view as a child, so onDestroy can detach the view before destroying it.
     */
    public RelativeLayout webLayout;
    public WebStatusListener webStatusListener;
    public RelativeLayout webContentLayout;
    /**
     * Created on the first call to showErrorView and reused after that, so its click listener is
     * set up only once.
     */
    public OreoWebErrorView errorView;
    
    /**
     * 错误页面是否已显示
     */
    public boolean errorViewShown = false;
    /**
     * 错误码
     */
    public int errorCode = 0;
    /**
     * 错误页面显示的文本
     */
    public String errorUrl = "";
    
    /**
     * Set to whatever loadUrl receives, even an empty URL or one whose load is refused because
     * there is no network.
     */
    public String tempUrl = "";
    
    /**
     * Holds the fullscreen view that the chrome client added to activityLayout, so
     * onHideCustomView can remove that same view.
     */
    public View customView = null;
    /**
     * The host's top-level layout; while it is null, onShowCustomView and onHideCustomView do not
     * touch any layout.
     */
    public RelativeLayout activityLayout = null;
    
    /**
     * Both constructors call initView, so the layout, the web view and both clients are ready when
     * the object is returned.
     */
    public OreoWebView(Context context) {
        super(context);
        initView();
    }
    
    public OreoWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    
    /**
     * 通知横竖屏变换
     *
     * @param isOpenScreenChangeAuto 是否开启了横屏播放的播放功能
     */
    public final void postScreenOrientation(boolean isOpenScreenChangeAuto) {
        // The event is marked as not coming from JS, so receivers can tell a native fullscreen
        // change from a page request.
        ScreenOrientation screenOrientation = new ScreenOrientation();
        screenOrientation.isFromJS = false;
        screenOrientation.isOpenScreenChangeAuto = isOpenScreenChangeAuto;
        // Only the true case sets a tag (landscape). On false, screenOrientationTag keeps whatever
        // default ScreenOrientation gives it.
        if (isOpenScreenChangeAuto) {
            screenOrientation.screenOrientationTag = OScreenOrientationEnum.landscape.getTag();
        }
        // Posted on the default EventBus and wrapped in an EventModel with an empty second
        // argument; this class has no other way to rotate the screen.
        EventBus.getDefault().post(new EventModel(screenOrientation, ""));
    }
    
    /**
     * 展示网页加载失败页面
     *
     * @param errorEnum 错误类型
     */
    public final void showErrorView(OWebErrorEnum errorEnum) {
        if (webContentLayout == null) {
            return;
        }
        
        // Stops the same errorView from being added twice, because Android throws
        // IllegalStateException when a view that already has a parent is added again.
        if (errorViewShown) {
            return;
        }
        
        if (errorView == null) {
            errorView = new OreoWebErrorView(getContext());
            errorView.setOnWebErrorClickL(new OreoWebErrorView.OnWebErrorClickListener() {
                @Override
                public void onReloadClick(View view) {
                    // Reload calls the outer reload(), which removes this error view before the
                    // web view reloads.
                    reload();
                }
    
                @Override
                public void onCloseClick() {
                    // The cast assumes this view was created with an Activity as its context.
                    Activity activity = (Activity) getContext();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });
        }
        
        // The text passed is errorUrl, which onReceivedError fills with the error description, not
        // the failing URL.
        errorView.showError(errorEnum, errorUrl);
        webContentLayout.addView(errorView);
        
        // Set only after the view is added; hideErrorView checks this flag before removing the
        // view.
        errorViewShown = true;
    }
    
    /**
     * 初始化Chrome客户端
     */
    public final void initChromeClient() {
        // Needs the web view; initView creates the web view before it calls this method.
        if (webView == null) {
            return;
        }
        
        // Found in the layout that initView inflated; the client below captures it to show loading
        // progress.
        ProgressBar progressBar = findViewById(R.id.oreo_web_progress_view);
        
        WebChromeClient webChromeClient = new WebChromeClient() {
            
            private static final String TAG = "MyWebChromeClient";
            // These two fields hold a pending file-chooser callback. Whichever one was set is
            // answered once and then set to null, so no answer is sent twice.
            private ValueCallback<Uri> uploadMessage;
            private ValueCallback<Uri[]> uploadMessageAboveL;
            
            /**
             * 询问用户是否允许网页获取地理位置
             */
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Allow calls invoke(origin, true, true), which grants access and keeps the
                // choice. Deny calls invoke(origin, false, false), which refuses and does not keep
                // the choice.
                new CommonDialog.CommonDialogBuilder()
                        .setTitle2("位置信息")
                        .setMessage(origin + "允许获取您的地理位置信息吗？")
                        .setLeftButtonView("允许", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callback.invoke(origin, true, true);
                            }
                        })
                        .setRightButtonView("不允许", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setTouchCancel(false)
                        .createFragment()
                        .showInActivity(getContext());
            }
            
            //------------------------------网页控制台日志输出------------------------------//
            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                // Page console output is logged at error level under a fixed tag, together with
                // the source and line.
                Log.e("h5端的log", String.format("%s -- From line %s of %s", message, lineNumber, sourceID));
            }
            
            /**
             * html的<title>文本内容
             */
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The listener gets the title before super runs; when no listener is set, the
                // title is only passed on.
                if (webStatusListener != null) {
                    webStatusListener.onWebTitle(title);
                }
                super.onReceivedTitle(view, title);
                
            }
            
            /**
             * 进度发生改变\加载完成
             */
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any value from 97 to 100 hides the bar. For example, 50 shows the bar at 50, and
                // 97 hides it.
                if (newProgress > 96) {
                    progressBar.setVisibility(GONE);
                } else {
                    //获取加载的进度值显示给用户
                    progressBar.setVisibility(VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
            
            /**
             * 网页请求选择文件
             */
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                // This is not an override. It keeps the single-Uri callback, which handleBitMapNew
                // and onNoPhotoBackHandle later answer.
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }
            
            /**
             * 网页请求选择文件
             */
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Returning true means this client owns filePathCallback and must answer it
                // exactly once: with a URI array when a file is picked, or with null on cancel or
                // failure.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }
            
            
            private void openImageChooserActivity() {
                initDialog();
            }
            
            private void initDialog() {
                // The picker allows the camera, does no compression or cropping, and lets the user
                // choose at most one item.
                Logger.traceDetail("js_photo", "initDialog---native--00000");
                new MediaPicker(getContext())
                        .showCamera(true)
                        .setCompress(false)
                        .enableCrop(false)
                        .setMaxSelectNum(1)
                        .start(getContext(), new MediaPicker.MediaPickCallback() {
                            @Override
                            public void onCancel() {
                                // A cancel sends null to any pending callback, so the page learns
                                // that no file was chosen.
                                super.onCancel();
                                Logger.traceDetail("js_photo", "initDialog---native----onCancel: ");
                                onNoPhotoBackHandle();
                            }
                            
                            @Override
                            public void onMediaPicked(ArrayList<LocalMedia> result) {
                                Logger.traceDetail("js_photo", "multiSelectorImages---native----111");
                                // The loop goes through every picked item. Only the first reaches
                                // the page, because handleBitMapNew clears the callback and then
                                // returns early for later items.
                                if (result != null && result.size() > 0) {
                                    Logger.traceDetail("js_photo", "multiSelectorImages---native----222");
                                    try {
                                        for (LocalMedia file : result) {
                                            // The compressed path is used when the item reports
                                            // compression; otherwise the original path is used.
                                            if (file.isCompressed()) {
                                                handleBitMapNew(file.getCompressPath());
                                            } else {
                                                handleBitMapNew(file.getOriginalPath());
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Any exception while handling the result sends null
                                        // instead, so the page is not left waiting for a file.
                                        e.printStackTrace();
                                        onNoPhotoBackHandle();
                                    }
                                } else {
                                    Logger.traceDetail("js_photo", "multiSelectorImages---native----333");
                                    onNoPhotoBackHandle();
                                }
                            }
                        });
            }
            
            /**
             * 将选中的图片路径回传给网页
             */
            private void handleBitMapNew(final String path) {
                // Returns when no callback is pending; this is what happens for a second item or
                // after a cancel has already answered.
                if (uploadMessage == null && uploadMessageAboveL == null) {
                    return;
                }
                
                Logger.traceDetail("js_photo", "handleBitMapNew");
                Uri uri;
                try {
                    uri = Uri.fromFile(new File(path));
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                
                String msg = "5.0以上 返回了 handleBitMapNew result:" + uri;
                
                // The array callback is used first and the single-Uri one second; each is set to
                // null after use, so it can be answered only once.
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(new Uri[]{uri});
                    uploadMessageAboveL = null;
                } else if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(uri);
                    uploadMessage = null;
                }
            }
            
            // Sends null to both callback kinds and clears them, which ends the page's file
            // request with an empty result.
            public void onNoPhotoBackHandle() {
                Logger.traceDetail("js_photo", "onNoPhotoBackHandle---native----1");
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
            }
            
            /**
             * 当webview被显示在某一个全屏的视图中时，调用此方法
             */
            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                // Runs only when a view was given and both webView and activityLayout exist.
                // Otherwise only super runs.
                if (view != null && webView != null && activityLayout != null) {
                    // Posts a landscape orientation event before the view is shown.
                    postScreenOrientation(true);
                    
                    customView = view;
                    
                    // Hides every current child of the host layout before the fullscreen view is
                    // added, so the new view stays visible on top.
                    setChildrenVisibility(activityLayout, INVISIBLE);
                    
                    activityLayout.addView(customView);
                }
                
                // super runs in every case, whether or not the view was added above.
                super.onShowCustomView(view, callback);
            }
            
            /**
             * 与onShowCustomView(View view, CustomViewCallback callback)对应
             */
            @Override
            public void onHideCustomView() {
                // Reverses onShowCustomView: it posts a non-landscape event, removes the stored
                // view and makes every remaining child visible again.
                if (customView != null && webView != null && activityLayout != null) {
                    postScreenOrientation(false);
                    
                    activityLayout.removeView(customView);
                    // Sets every child to VISIBLE, whatever state that child had before fullscreen
                    // began.
                    setChildrenVisibility(activityLayout, VISIBLE);
                }
                
                super.onHideCustomView();
            }
            
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // When no resource is requested, the method returns without calling grant or deny.
                if (request.getResources().length < 1) {
                    return;
                }
                
                /**
                 * 权限请求
                 */
                String resourceType = request.getResources()[0];
                String resourceMsg = "是否允许使用相机权限？";
                if (!resourceType.equals(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                    resourceMsg = "申请使用权限";
                }
                
                /**
                 * 权限请求弹窗
                 */
                new CommonDialog.CommonDialogBuilder()
                        .setTitle2("权限申请")
                        .setMessage(resourceMsg)
                        .setLeftButtonView("允许", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Grants only that first resource, even if the request listed more
                                // than one.
                                request.grant(new String[]{resourceType});
                                request.getOrigin();
                            }
                        })
                        .setRightButtonView("不允许", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Refuses the whole request.
                                request.deny();
                            }
                        })
                        .setTouchCancel(false)
                        .createFragment()
                        .showInActivity(getContext());
                
            }
        };
        // Installs the client with every handler above on the current web view.
        webView.setWebChromeClient(webChromeClient);
    }
    
    /**
     * 初始化WebViewClient
     */
    public final void initWebViewClient() {
        // Returns without installing anything if the web view has not been created.
        if (webView == null) {
            return;
        }
        
        webView.setWebViewClient(new WebViewClient() {
            
            /**
             * 页面加载结束回调
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.logInfo("oreo", "OreoWebView onPageFinished: " + url);
                LogUtils.logEvent("oreo", "OreoWebView currentErrorCode: " + errorCode);
                // Any non-zero code shows the web_404 page. For example, onReceivedError with code
                // -2 leaves errorCode at -2, and onPageFinished then shows web_404, not a network
                // error.
                if (errorCode != 0) {
                    showErrorView(OWebErrorEnum.web_404);
                } else {
                    // Clears the overlay from an earlier error. hideErrorView resets errorCode
                    // only if the overlay was showing.
                    hideErrorView();
                }
                
                if (webStatusListener != null) {
                    webStatusListener.onPageFinish(url);
                }
                super.onPageFinished(view, url);
            }
            
            /**
             * 页面开始加载
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtils.logInfo("oreo", "OreoWebView onPageStarted: " + url);
                if (webStatusListener != null) {
                    webStatusListener.onPageStart(url);
                }
                super.onPageStarted(view, url, favicon);
            }
            
            /**
             * 页面加载错误时回调
             */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogUtils.logInfo("oreo", "OreoWebView onReceivedError failingUrl: " + failingUrl);
                // Failures on app-scheme URLs leave errorCode unchanged, so they never bring up
                // the error page; the listener is still told about them.
                if (!UrlUtils.isAppSchemeUrl(failingUrl)) {
                    // app协议的URL出错时不记录错误
                    OreoWebView.this.errorCode = errorCode;
                    OreoWebView.this.errorUrl = description;
                }
                
                if (webStatusListener != null) {
                    webStatusListener.onPageError(errorCode, description, failingUrl);
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
            
            /**
             * URL跳转，app协议与apk地址交给系统处理
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.logInfo("oreo", "OreoWebView shouldOverrideUrlLoading: " + url);
                // App-scheme URLs and APK paths are passed to the system as ACTION_VIEW. Returning
                // true keeps the web view from loading them itself.
                if (UrlUtils.isAppSchemeUrl(url) || UrlUtils.isApkPath(url)) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        // If startActivity fails, for example because no app can handle the URI,
                        // the failure is only logged, and true is still returned.
                        getContext().startActivity(intent);
                    } catch (Exception e) {
                        LogUtils.logChunked("oreo", "OreoWebView shouldOverrideUrlLoading e: " + e.getMessage());
                        e.printStackTrace();
                    }
                    
                    return true;
                }
                
                if (webStatusListener != null) {
                    // Any other URL is first reported as a change, then super decides the result,
                    // which by default lets the web view load it.
                    webStatusListener.onUrlChange(url);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
            
            /**
             * 请求资源变更回调
             */
            @Override
            public void onLoadResource(WebView view, String url) {
                // Called for every subresource the page requests, not only for page navigations.
                LogUtils.logInfo("oreo", "OreoWebView onLoadResource: " + url);
                if (webStatusListener != null) {
                    webStatusListener.onResChange(url);
                }
                super.onLoadResource(view, url);
            }
        });
    }
    
    /**
     * 获取token
     *
     * @return 返回token
     */
    private String getToken() {
        // Removes newlines from the token, because an HTTP header value cannot contain a line
        // break.
        return CoreUser.Companion.getToken().replaceAll("\n", "");
    }
    
    /**
     * 返回进行跳转时的URL
     *
     * @return 返回URL
     */
    public String getTempURL() {
        return tempUrl;
    }
    
    /**
     * 外界要处理自己的逻辑需要返回Web应用空间
     *
     * @return web应用空间
     */
    public BaseOreoWebView getWebView() {
        return webView;
    }
    
    /**
     * 设置Activity的顶层布局
     *
     * @param relativeLayout 顶层布局
     */
    public void setActivityPLayout(RelativeLayout relativeLayout) {
        // Must be called before fullscreen video starts; onShowCustomView does nothing with the
        // view until this layout is set.
        activityLayout = relativeLayout;
    }
    
    /**
     * 设置Web状态变化监听
     *
     * @param webStatusListener 监听器
     */
    @Override
    public void setWebStatusChangeListener(WebStatusListener webStatusListener) {
        this.webStatusListener = webStatusListener;
    }
    
    /**
     * 重新刷新加载
     */
    @Override
    public void reload() {
        // Hides the error view first, which resets errorCode, so the next onPageFinished shows the
        // page unless a new error is reported.
        hideErrorView();
        if (webView != null) {
            webView.reload();
        }
    }
    
    /**
     * 后退一个网页
     */
    @Override
    public void goBack() {
        if (webView != null) {
            // The error view is hidden only when there is a web view to go back with.
            hideErrorView();
            webView.goBack();
        }
    }
    
    /**
     * 是否可以后退一个网页
     *
     * @return 是否可以后退一个网页
     */
    @Override
    public boolean canGoBack() {
        // Returns false once onDestroy has cleared the web view.
        if (webView != null) {
            return webView.canGoBack();
        }
        return false;
    }
    
    /**
     * 注册供js调用的对象
     *
     * @param object    实例对象
     * @param namespace 命名空间
     */
    @Override
    public void addJavaModule(Object object, String namespace) {
        if (webView != null) {
            // Passes the object and its namespace to BaseOreoWebView; this does nothing after
            // onDestroy.
            webView.addJavascriptObject(object, namespace);
        }
    }
    
    /**
     * 加载数据
     *
     * @param baseUrl                基地址
     * @param data                   数据
     * @param mimeType               内容类型
     * @param encoding               编码方式
     * @param historyUrl             历史URL
     */
    @Override
    public void loadDataWithBaseURL(@Nullable String baseUrl, String data, @Nullable String mimeType, @Nullable String encoding, @Nullable String historyUrl) {
        // Each argument is logged on its own, including the whole data string, before loading.
        LogUtils.logInfo("oreo", "OreoWebView loadDataWithBaseURL url: " + baseUrl);
        LogUtils.logInfo("oreo", "OreoWebView loadDataWithBaseURL data: " + data);
        LogUtils.logInfo("oreo", "OreoWebView loadDataWithBaseURL mimeType: " + mimeType);
        LogUtils.logInfo("oreo", "OreoWebView loadDataWithBaseURL encoding: " + encoding);
        LogUtils.logInfo("oreo", "OreoWebView loadDataWithBaseURL historyUrl: " + historyUrl);
        if (webView != null) {
            webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }
    
    /**
     * 加载URL
     *
     * @param url URL
     */
    @Override
    public void loadUrl(String url) {
        // Recorded before any check, so getTempURL returns it even when loading is refused below.
        tempUrl = url;
        LogUtils.logInfo("oreo", "OreoWebView loadUrl tempURL: " + tempUrl);
        
        /**
         * URL为空
         */
        if (TextUtils.isEmpty(url)) {
            // An empty or null URL shows the url_null error page and loads nothing.
            showErrorView(OWebErrorEnum.url_null);
            
            return;
        }
        
        /**
         * 网络不可用
         */
        if (!NetworkUtils.isNetworkAvailable()) {
            // With no network, the net_error page is shown and no request is made.
            showErrorView(OWebErrorEnum.net_error);
            
            return;
        }
        
        /**
         * 正常加载
         */
        hideErrorView();
        if (webView != null) {
            String token = getToken();
            // The token header is sent only when a token exists and UrlUtils treats the URL as the
            // app's own host. For example, with token "ab\ncd" and an own-host URL, the request
            // carries the header token: abcd.
            if (TextUtils.isEmpty(token) || !UrlUtils.isOwnHost(url)) {
                webView.loadUrl(url);
            } else {
                Map<String, String> additionalHttpHeaders = new HashMap<>();
                additionalHttpHeaders.put("token", token);
                webView.loadUrl(url, additionalHttpHeaders);
            }
        }
    }
    
    /**
     * 调用JS处理接口
     *
     * @param method  传递的方法
     * @param jsonArr json交互数组
     */
    @Override
    public void callHandler(String method, Object[] jsonArr) {
        if (webView != null) {
            // Passes the method name and arguments on to BaseOreoWebView; this does nothing after
            // onDestroy.
            webView.callHandler(method, jsonArr);
        }
    }
    
    /**
     * 在Fragment的onDestroy，Activity的onDestroy调用
     */
    @Override
    public void onDestroy() {
        if (customView != null) {
            customView = null;
        }
        
        // Detaches the web view from its parent before destroying it. Setting the field to null
        // afterwards turns later lifecycle and loading calls into no-ops.
        if (webLayout != null && webView != null) {
            webLayout.removeView(webView);
            webView.destroyWebView();
            webView = null;
        }
    }
    
    /**
     * 在Fragment的onPause/onStop，Activity的onPause调用
     */
    @Override
    public void onPause() {
        if (webView != null) {
            // Passes the pause on to BaseOreoWebView. Hosts call this from their own onPause, or
            // from a Fragment's onPause or onStop.
            webView.pauseWebView();
        }
    }
    
    /**
     * 在Fragment的onResume，Activity的onResume调用
     */
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onResume() {
        if (webView != null) {
            webView.resumeWebView();
        }
    }
    
    /**
     * 合理处理Back按键
     *
     * @param activity 所在的Activity
     */
    public void handleBackPress(Activity activity) {
        // If the web view has already been destroyed, the screen is closed straight away, without
        // calling goBackIfPossible.
        if (webView == null) {
            activity.finish();
        } else {
            if (!goBackIfPossible()) {
                activity.finish();
            }
        }
    }
    
    /**
     * web可以回退则回退，否则什么不做
     *
     * @return true表达Web能够回退，否则不能回退
     */
    public boolean goBackIfPossible() {
        // Uses getWebView() without a null check, so it needs a live web view; handleBackPress
        // ensures this before calling it.
        if (getWebView().canGoBack()) {
            getWebView().goBack();
            return true;
        }
        
        return false;
    }
    
    /**
     * 设置子View的显示状态
     *
     * @param viewGroup 父容器
     * @param state     显示状态
     */
    public final void setChildrenVisibility(RelativeLayout viewGroup, int state) {
        if (viewGroup == null) {
            return;
        }
        
        int childCount = viewGroup.getChildCount();
        // With no children there is nothing to change; otherwise each direct child gets the same
        // visibility, and nested children are left alone.
        if (childCount < 1) {
            return;
        }
        
        for (int index = 0; index < childCount; index++) {
            viewGroup.getChildAt(index).setVisibility(state);
        }
    }
    
    /**
     * 隐藏错误页
     */
    public final void hideErrorView() {
        // Does nothing unless the error view is showing. Only then are errorCode and errorUrl
        // reset and the view removed.
        if (webContentLayout == null) {
            return;
        }
        
        if (!errorViewShown) {
            return;
        }
        
        errorCode = 0;
        errorUrl = "";
        webContentLayout.removeView(errorView);
        
        errorViewShown = false;
    }
    
    /**
     * 初始化视图
     */
    public final void initView() {
        // Inflates the layout straight into this view, which must happen before the findViewById
        // calls below.
        OreoWebView.inflate(getContext(), R.layout.oreo_web_view, this);
        
        webContentLayout = findViewById(R.id.oreo_d_web_content);
        webLayout = findViewById(R.id.oreo_web_layout);
        
        // The web view is built in code and set to fill its parent, not declared in the layout.
        webView = new BaseOreoWebView(getContext());
        webView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        
        // Both clients are installed before the view is attached, so the first load already
        // reports through them.
        initWebViewClient();
        initChromeClient();
        
        webLayout.addView(webView);
    }
    
    /**
     * 恢复Web状态
     *
     * @param savedInstanceState 备份状态
     */
    public void restoreWebState(Bundle savedInstanceState) {
        // A null Bundle is skipped, so this is safe to call on a first launch with no saved state.
        if (savedInstanceState != null && webView != null) {
            webView.restoreState(savedInstanceState);
        }
    }
    
    /**
     * 保存Web状态
     *
     * @param outState 需要保存的状态
     */
    public void saveWebState(Bundle outState) {
        // Writes the web view's history into the host's Bundle; this is skipped after onDestroy.
        if (outState != null && webView != null) {
            webView.saveState(outState);
        }
    }
}
