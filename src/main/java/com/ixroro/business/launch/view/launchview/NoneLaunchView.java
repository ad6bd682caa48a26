/*
 * Launch screen with a fixed layout and no image or countdown. Both background setters ignore
 * their argument and only start the transition. setData stores nothing, so launchInfo stays null;
 * startTransition then reports completion but schedules no timeout.
 */
package com.ixroro.business.launch.view.launchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.ixroro.business.apphome.R;
import com.ixroro.business.launch.model.LaunchInfo;
import com.ixroro.business.launch.view.launchview.base.BaseLaunchView;

public class NoneLaunchView extends BaseLaunchView {
    public NoneLaunchView(Context context) {
        this(context, null);
    }

    public NoneLaunchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NoneLaunchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.app_launch_none_view, this);
    }

    /**
     * The drawable is ignored; this only triggers the completion callback.
     */
    public void setBackground(int drawable) {
        startTransition();
    }

    @Override
    public void setBackgroundColor(int color) {
        startTransition();
    }

    /**
     * Deliberately skips super.setData, which leaves launchInfo null and so prevents a timeout
     * from being scheduled.
     */
    @Override
    public void setData(LaunchInfo info) {
    }
}
