/*
 * Builds the launch screen inside the activity's main_layout container. The container is emptied
 * and hidden first. It then receives either a DefaultLaunchView fed with the launch info or, when
 * info is null, a white NoneLaunchView. For the default view, a wrapping listener shows the
 * container with a fade-in on completion and passes complete, timeout and failure events to the
 * caller's listener.
 */
package app.launch;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixroro.business.apphome.R;
import com.ixroro.business.launch.LaunchActivity;
import com.ixroro.business.launch.model.LaunchInfo;
import com.ixroro.business.launch.view.launchview.DefaultLaunchView;
import com.ixroro.business.launch.view.launchview.NoneLaunchView;
import com.ixroro.business.launch.view.launchview.base.BaseLaunchView;

import app.core.Logger;
import app.login.LoginManager;

public class LaunchViews {
    public static BaseLaunchView createLaunchView(LaunchActivity activity, @Nullable LaunchInfo info, @NonNull BaseLaunchView.OnLoadListener listener) {
        ViewGroup mContainer = activity.findViewById(R.id.main_layout);
        mContainer.removeAllViews();
        // 设置容器不可见，然后渲染完成后再显示出来
        mContainer.setVisibility(View.INVISIBLE);
        BaseLaunchView launchView;
        // 添加默认View
        if (info != null) {
            launchView = new DefaultLaunchView(activity);
            // Only onComplete adds behaviour of its own, namely revealing the container; onTimeout
            // adds a log line and onLoadFailed passes straight through.
            launchView.setOnLoadListener(new BaseLaunchView.OnLoadListener() {
                @Override
                public void onComplete() {
                    // 使容器可见，然后再设置一个淡入动画
                    mContainer.setVisibility(View.VISIBLE);
                    mContainer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.launch_fade_in));
                    listener.onComplete();
                }

                @Override
                public void onTimeout() {
                    Logger.traceDetail(LoginManager.loginTag,"sendEmptyMessage  1111");
                    listener.onTimeout();
                }

                @Override
                public void onLoadFailed() {
                    listener.onLoadFailed();
                }
            });
            // setData is called only after the wrapping listener is in place.
            launchView.setData(info);
        } else {
            // When there is no info, the caller's listener is not registered and this method
            // leaves the container INVISIBLE.
            launchView = new NoneLaunchView(activity);
            launchView.setBackgroundColor(activity.getResources().getColor(R.color.widget_font_white));
        }
        // The view is added in both branches and also returned, so the caller keeps a reference to
        // it.
        mContainer.addView(launchView);
        return launchView;
    }
}
