/*
 * Shared base for launch screens that reports their outcome to an OnLoadListener. The subclasses
 * call startTransition once content is shown, or notifyLoadFailed when it fails. Both post their
 * callbacks to the view's message queue. startTransition also schedules onTimeout after
 * launchInfo.transitionTime seconds unless skip has already been called. setOnLoadListener must
 * come before startTransition, and setData must come before it for the timeout to be scheduled.
 */
package com.ixroro.business.launch.view.launchview.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ixroro.business.launch.model.LaunchInfo;

import launch.LaunchView;

import app.core.Logger;

import app.login.LoginManager;

public abstract class BaseLaunchView extends LinearLayout implements LaunchView {

    /**
     * Completion and failure are reported separately; onTimeout fires when the display time
     * scheduled by startTransition runs out.
     */
    public interface OnLoadListener {
        void onLoadFailed();

        void onComplete();

        void onTimeout();
    }

    public View.OnClickListener imageClickListener;
    public View.OnClickListener skipClickListener;
    public Runnable transitionRunnable;
    public LaunchInfo launchInfo;
    public OnLoadListener onLoadListener;
    /**
     * Set by skip so that a later startTransition still reports completion but schedules no
     * timeout.
     */
    public boolean cancelled = false;

    public BaseLaunchView(Context context) {
        this(context, null);
    }

    public BaseLaunchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLaunchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public BaseLaunchView setImageClickListener(OnClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
        return this;
    }

    public BaseLaunchView setSkipClickListener(OnClickListener skipClickListener) {
        this.skipClickListener = skipClickListener;
        return this;
    }

    @Override
    public void setData(LaunchInfo info) {
        this.launchInfo = info;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        onLoadListener = listener;
    }

    /**
     * Not null-checked; it is only posted from startTransition after the listener was seen
     * non-null.
     */
    private void notifyComplete() {
        onLoadListener.onComplete();
    }

    /**
     * Posted rather than called directly, so the listener runs on the UI thread after the current
     * work, even when Glide reports from a callback.
     */
    public void notifyLoadFailed() {
        post(new Runnable() {
            @Override
            public void run() {
                if (onLoadListener != null) {
                    onLoadListener.onLoadFailed();
                }
            }
        });
    }

    public LaunchInfo getLaunchInfo() {
        return launchInfo;
    }

    /**
     * Cancels a timeout that is already pending and blocks any future one; completion callbacks
     * still fire.
     */
    @Override
    public void skip() {
        cancelled = true;
        removeCallbacks(transitionRunnable);
    }

    /**
     * Does nothing when no listener has been set, so a listener attached later never gets
     * completion or timeout for an earlier call.
     */
    public void startTransition() {
        if (onLoadListener != null) {
            Logger.traceDetail(LoginManager.loginTag, "sendEmptyMessage  1111");
            post(this::notifyComplete);
            if (!cancelled) {
                Logger.traceDetail(LoginManager.loginTag, "sendEmptyMessage  1111");
                transitionRunnable = new Runnable() {
                    @Override
                    public void run() {
                        Logger.traceDetail(LoginManager.loginTag, "sendEmptyMessage  1111");
                        onLoadListener.onTimeout();
                    }
                };

                if (launchInfo != null) {
                    Logger.traceDetail(LoginManager.loginTag, "sendEmptyMessage  1111  ");
                    // The seconds are converted in long arithmetic, so transitionTime 3 gives a
                    // 3000 ms delay.
                    postDelayed(transitionRunnable, launchInfo.transitionTime * 1000L);
                } else {
                    Logger.traceDetail(LoginManager.loginTag, "sendEmptyMessage  1111  ");

                }
            }
        }
    }
}
