package app.lifecycle;

import android.app.Activity;

import com.ixroro.business.network.util.loading.HttpLoadingFragment;

import java.lang.ref.WeakReference;

/**
 * Where a request's loading dialog lives: the activity and fragment it was attached to, and whether
 * it has been shown.
 */
public class LoadingLifecycle {
    public WeakReference<Activity> activity;
    public WeakReference<HttpLoadingFragment> fragment;
    public boolean shown;

    public void onAttached(Activity activity, HttpLoadingFragment fragment) {
        this.activity = new WeakReference<>(activity);
        this.fragment = new WeakReference<>(fragment);
    }

    public void onShown() {
        shown = true;
    }
}
