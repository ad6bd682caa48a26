/*
 * Gives an Activity or Fragment host access to the preferences store, the default EventBus and one
 * reusable loading dialog, plus teardown. The constructor resolves the Activity from the host and
 * then fetches the singletons. release cancels the host's HTTP requests (for Activity hosts only)
 * and unregisters the host from the bus. Every show method funnels into showLoadingDialog.
 */
package app.base;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.ixroro.business.network.util.loading.HttpLoadingFragment;

import app.core.Logger;

import app.network.HttpClient;

import org.greenrobot.eventbus.EventBus;

import app.welvatra.PrefsStore;

public class ActivityHelper {

    public Object host;
    public Activity activity;
    public HttpLoadingFragment loadingFragment;
    public PrefsStore settings;
    public EventBus eventBus;

    public ActivityHelper(Object host) {
        this.host = host;
        if (host instanceof Activity) {
            this.activity = (Activity) host;
        } else if (host instanceof Fragment) {
            // For a Fragment that is not attached, getActivity returns null, and that null
            // activity is what the loading fragment is later shown on.
            this.activity = ((Fragment) host).getActivity();
        }

        initServices();
    }

    public void dismissLoading() {
        if (loadingFragment != null) {
            loadingFragment.dismissDelayed();
        }
    }

    public final void initServices() {
        settings = PrefsStore.getInstance();
        eventBus = EventBus.getDefault();
    }

    public void release() {
        if (host instanceof Activity) {
            HttpClient.getInstance().cancelRequests((Activity) host);
        }

        // Unregisters only a host that registered itself, so release can also be called for hosts
        // that never used the bus.
        if (eventBus.isRegistered(host)) {
            Logger.traceLog("mEventBus", host.getClass().getSimpleName() + " unregister");
            eventBus.unregister(host);
        }
    }

    public void showLoadingDialog(String message, final boolean backKeyCancelable) {
        if (loadingFragment == null) {
            loadingFragment = HttpLoadingFragment.create();
            // The back-key action is fixed when the fragment is first created: cancelable maps to
            // 2, otherwise 3, and later calls with a different flag keep the first value.
            loadingFragment.setBackKeyDownAction(backKeyCancelable ? 2 : 3);
        }

        // A null or empty message shows the plain dialog; showLoading passes "" and so never shows
        // a message.
        if (!TextUtils.isEmpty(message)) {
            loadingFragment.showWithMessage(activity, message);
        } else {
            loadingFragment.showDialog(activity);
        }
    }

    public void showLoading() {
        showLoadingDialog("", true);
    }

    public void showLoadingWithMessage(String message) {
        showLoadingDialog(message, true);
    }

    public void showLoadingCancelable(boolean cancelable) {
        showLoadingDialog("", cancelable);
    }
}
