/*
 * Splash screen that shows a launch view, registers the login SDK, and then lets
 * LoginManager.routeByStatus pick the destination before finishing. All navigation goes through
 * one MSG_NAVIGATE message on a main-looper handler. A deep-link intent posts that message after
 * 200 ms and skips loading launch info. Otherwise a 1000 ms message is posted and launch info is
 * loaded; success cancels the message and rebuilds the view, whose failure, timeout, skip and
 * image callbacks post it again. Deep-link and image URLs are queued as LaunchObservers so they
 * open during launch handling.
 */
package com.ixroro.business.launch;

import launchinfo.LaunchInfoLoader;
import app.launch.LaunchViews;
import app.core.Logger;
import app.login.LoginManager;
import router.sdk.Router;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixroro.business.apphome.R;
import com.ixroro.business.apphome.databinding.AppLaunchActivityBinding;
import com.ixroro.business.base.mvvm.DataBindingActivity;
import com.ixroro.business.launch.model.LaunchInfo;
import com.ixroro.business.launch.view.launchview.base.BaseLaunchView;

public class LaunchActivity extends DataBindingActivity<AppLaunchActivityBinding> {
    public BaseLaunchView launchView;
    public static final int MSG_NAVIGATE = 1;
    public static final int DISPLAY_SECONDS = 3;
    /**
     * Fallback delay used when the intent carries no deep link.
     */
    public static final long DEFAULT_DELAY_MS = 1000L; // 1秒

    public String pushUrl = "";

    /**
     * Bound to the main looper, so navigation and finish run on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_NAVIGATE) {
                // Uses the application context because the activity finishes immediately
                // afterwards.
                LoginManager.getInstance().routeByStatus(getApplicationContext());
                finish();
            }
        }
    };

    @Override
    public int getLayoutId() {
        // Sets the theme as a side effect of supplying the layout id.
        setTheme(R.style.app_launch_theme_non_background);
        return R.layout.app_launch_activity;
    }

    @Override
    public void init() {
        // Builds a view with no launch info first, so skip and image clicks already work before
        // any info loads.
        setupLaunchView(null);
        initSdk();
        pushUrl = handleViewIntent(getIntent());
        if (!TextUtils.isEmpty(pushUrl)) {
            // Returning here means launch info is never loaded and the default delay is never
            // posted.
            handler.sendEmptyMessageDelayed(MSG_NAVIGATE, 200);
            return;
        }
        // Posted before loading starts, so if loading fails (onFailed does nothing) navigation
        // still happens after 1 s.
        handler.sendEmptyMessageDelayed(MSG_NAVIGATE, DEFAULT_DELAY_MS);
        loadLaunchInfo();
    }

    public final void setupLaunchView(@Nullable LaunchInfo launchInfo) {
        launchView = LaunchViews.createLaunchView((LaunchActivity) mContext, launchInfo, new BaseLaunchView.OnLoadListener() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onLoadFailed() {
                Logger.traceDetail(LoginManager.loginTag, "sendEmptyMessageDelayed  1111");
                // A failed load still navigates, after 100 ms.
                handler.sendEmptyMessageDelayed(MSG_NAVIGATE, 100);
            }

            @Override
            public void onTimeout() {
                Logger.traceDetail(LoginManager.loginTag, "sendEmptyMessage  1111");
                // A timeout navigates immediately.
                handler.sendEmptyMessage(MSG_NAVIGATE);
            }
        });
        launchView.setSkipClickListener(view -> skipToHome())
                .setImageClickListener(view -> {
            // The observer is registered before skipToHome posts navigation.
            LoginManager.getInstance().addLaunchObserver(new LoginManager.LaunchObserver() {
                @Override
                public void onLaunch(Context context) {
                    // Reads launchView when the callback runs, so it uses whichever view
                    // setupLaunchView assigned most recently.
                    if (context != null && !TextUtils.isEmpty(launchView.getLaunchInfo().linkURL)) {
                        Logger.traceDetail("native_home", "mLaunchView.getLaunchInfo().linkURL  to: " + launchView.getLaunchInfo().linkURL);
                        Router.open(context, launchView.getLaunchInfo().linkURL);
                    }
                }
            });
            skipToHome();
        });
    }

    /***
     * 运行从scheme
     */
    public final String handleViewIntent(Intent intent) {
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
            // With no data the URL becomes "", so no observer is added and init takes the default
            // path.
            pushUrl = intent.getData() != null ? intent.getData().toString() : "";
            if (!TextUtils.isEmpty(pushUrl)) {
                LoginManager.getInstance().addLaunchObserver(new LoginManager.LaunchObserver() {
                    @Override
                    public void onLaunch(Context context) {
                        // Reads the field when the callback runs, not the value at registration
                        // time.
                        if (context != null && !TextUtils.isEmpty(pushUrl)) {
                            Router.open(context, pushUrl);
                            Logger.traceDetail("native_home", "handPushMessage jump to: " + pushUrl);
                        }
                    }
                });
            }
        }
        // Returns the current field value even for non-VIEW intents, which is "" on first use.
        return pushUrl;
    }

    public final void skipToHome() {
        if (launchView != null) {
            launchView.skip();
        }
        Logger.traceDetail(LoginManager.loginTag, "sendEmptyMessage  1111");
        handler.sendEmptyMessage(MSG_NAVIGATE);
    }

    public final void initSdk() {
        LoginManager.getInstance().register();
    }

    public final void loadLaunchInfo() {
        LaunchInfoLoader loader = new LaunchInfoLoader();
        loader.load(new LaunchInfoLoader.LaunchInfoCallback() {
            @Override
            public void onFailed() {
            }

            @Override
            public void onLoaded(LaunchInfo launchInfo) {
                Logger.traceDetail(LoginManager.loginTag, " removeMessages  1111");
                // Cancels the pending default navigation so the rebuilt view's callbacks decide
                // when to leave.
                handler.removeMessages(MSG_NAVIGATE);
                setupLaunchView(launchInfo);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message, so no navigation or finish runs after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityResume() {

    }
}
