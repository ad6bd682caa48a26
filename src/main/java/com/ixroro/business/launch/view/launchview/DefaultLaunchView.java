/*
 * Launch screen that loads the entry's image with Glide and runs a skip countdown alongside it.
 * setData stores the entry, starts the countdown, and then starts the image load. A successful
 * load calls startTransition. A failed load reports through notifyLoadFailed instead, so no
 * timeout is scheduled. Taps on the image and on the skip view are forwarded to whichever
 * listeners the base class holds at tap time.
 */
package com.ixroro.business.launch.view.launchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.ixroro.business.apphome.R;
import com.ixroro.business.launch.model.LaunchInfo;
import com.ixroro.business.launch.view.SkipView;
import com.ixroro.business.launch.view.launchview.base.BaseLaunchView;
import com.ixroro.business.utils.glide.ImageUtil;

import app.core.Logger;

import app.login.LoginManager;

import com.bumptech.glide.request.target.Target;

public class DefaultLaunchView extends BaseLaunchView {
    public ImageView launchImage;
    public SkipView skipView;

    public DefaultLaunchView(Context context) {
        this(context, null);
    }

    public DefaultLaunchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DefaultLaunchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.app_launch_default_view, this);
        launchImage = findViewById(R.id.launch_image);
        skipView = findViewById(R.id.skip_view);
        // The listener field is read when the tap happens, not when the click handler is
        // installed, so setImageClickListener may be called after construction.
        launchImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageClickListener != null) {
                    imageClickListener.onClick(v);
                }
            }
        });
        skipView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (skipClickListener != null) {
                    skipClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * Shows a local drawable instead of a remote image and starts the transition right away,
     * without waiting for a load.
     */
    public void setBackground(int drawable) {
        launchImage.setBackgroundResource(drawable);
        startTransition();
    }

    @Override
    public void setBackgroundColor(int color) {
        launchImage.setBackgroundColor(color);
        startTransition();
    }

    @Override
    public void setData(LaunchInfo info) {
        // Must run first so launchInfo is already set when the load callback calls startTransition
        // and reads transitionTime.
        super.setData(info);
        // The countdown starts before the image has loaded, so the displayed seconds and the
        // scheduled timeout can start at different moments.
        skipView.startCountDown(info.transitionTime);
        // Glide reports the outcome through this listener, which decides whether the screen
        // completes normally or fails.
        ImageUtil.setImageCallBack(info.imgUrl, launchImage, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target target, boolean b) {
                Logger.traceDetail(LoginManager.loginTag, "sendEmptyMessage  1111");
                notifyLoadFailed();
                // Returning false lets Glide continue its own handling of the failure on the
                // target.
                return false;
            }

            @Override
            public boolean onResourceReady(Object o, Object o2, Target target, DataSource dataSource, boolean b) {
                Logger.traceDetail(LoginManager.loginTag, "sendEmptyMessage  1111");
                startTransition();
                // Returning false lets Glide still set the loaded resource on launchImage.
                return false;
            }
        });
    }
}
