/*
 * Adds loading-dialog settings to a request. Fluent setters record whether to show a dialog, its
 * message, a custom Dialog, a condition callback and a back-key action type. setLoadingMessage
 * uses these settings to ask HttpLoadingManager to show the dialog on the attached Activity, and
 * it keeps the returned fragment. onRetry dismisses the dialog through the same manager, keyed by
 * this request and the activity's hash code. onLoadingShown and onLoadingAttached are empty hooks
 * for subclasses.
 */
package app.network.subscriber;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.ixroro.business.network.util.loading.HttpLoadingFragment;
import com.ixroro.business.network.util.loading.HttpLoadingManager;

import app.welvatra.Logger;

import app.request.ApiRequest;
import app.request.BaseApiRequest;
import app.request.ResponseConsumer;

/**
 * {@link LoadingSubscriber} provide be an interface to put in with the before-sending
 * and finishing-loading lifecycle method exposed, making clients can do something
 * with on the loading viewed closely.
 */
public abstract class LoadingSubscriber<T> extends BaseApiRequest<T> {
    public boolean loadingEnabled = false;

    public LoadingSubscriber() {
    }

    public LoadingSubscriber(boolean showLoading) {
        this.loadingEnabled = showLoading;
    }

    public LoadingSubscriber(boolean showLoading, String message) {
        this.loadingEnabled = showLoading;
        this.loadingMessage = message;
    }


    /* --- Loading dialog fragment --- */

    /**
     * The callback passed to the loading manager together with the loading dialog
     */
    public ResponseConsumer<Boolean> loadingCallback;
    public HttpLoadingFragment loadingFragment;
    /**
     * The back key action type of the loading dialog
     */
    public int loadingType = 2;
    public Dialog loadingDialog = null;
    public String loadingMessage;

    @Override
    public ApiRequest<T> setLoadingEnabled(boolean loadingEnabled) {
        this.loadingEnabled = loadingEnabled;

        return this;
    }

    @Override
    public ApiRequest<T> setMessageAndShow(boolean loadingEnabled, String message) {
        this.loadingEnabled = loadingEnabled;
        this.loadingMessage = message;

        return this;
    }

    @Override
    public ApiRequest<T> setCondition(ResponseConsumer<Boolean> loadingCondition) {
        this.loadingCallback = loadingCondition;

        return this;
    }

    @Override
    public ApiRequest<T> setLoadingText(String message) {
        // The stored message is what getLoadingText returns.
        this.loadingMessage = message;

        return this;
    }

    @Override
    public ApiRequest<T> setDialog(@NonNull Dialog dialog) {
        this.loadingDialog = dialog;

        return this;
    }

    @Override
    public String getLoadingText() {
        return loadingMessage;
    }

    @Override
    public Dialog getDialog() {
        return loadingDialog;
    }

    @Override
    public ApiRequest<T> setLoadingMessage(String message) {
        // While loading is disabled nothing is shown, and the message argument is not stored
        // either.
        if (!loadingEnabled) return this;

        //Open the progress dialog
        final Activity activity = (Activity) getAttachedContext();

        Logger.debugForced("HttpInfo", "loading activity: " + activity);
        // A POST request forces type 3, overriding whatever setAutoRetry or setDismissOnFinish
        // chose. Other methods keep the current type. This step requires getCall to return a call.
        if (getCall().request().method().equals("POST")) {
            this.loadingType = 3;
        }
        // With no attached Activity, no dialog is shown and loadingFragment keeps its previous
        // value.
        if (activity != null) {
            if (!isMainThread()) {
                // Off the main thread the show is posted, so loadingFragment is assigned later,
                // not by the time this method returns.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingFragment = HttpLoadingManager.getInstance().showLoading(activity, LoadingSubscriber.this, message, loadingDialog, loadingType, loadingCallback);
                    }
                });
            } else {
                loadingFragment = HttpLoadingManager.getInstance().showLoading(activity, this, message, loadingDialog, loadingType, loadingCallback);
            }
        }

        return this;
    }

    @Override
    public ApiRequest<T> resetProgress() {
        // Re-runs the show path with the stored message, so it has an effect only while loading is
        // enabled.
        setLoadingMessage(loadingMessage);

        return this;
    }

    @Override
    public void onRetry() {
        // dismiss the loading dialog of this request
        if (loadingEnabled) {
            Activity activity = (Activity) getAttachedContext();
            // When no activity is attached, -1 is passed in place of its hash code.
            HttpLoadingManager.getInstance().dismiss(this, activity != null ? activity.hashCode() : -1);
        }
    }

    @Override
    public void setDismissOnFinish(boolean delayDismissed) {
        // Only true changes the type, to 1; false leaves the current type unchanged.
        if (delayDismissed)
            loadingType = 1;
    }

    @Override
    public void setAutoRetry(boolean autoRetry) {
        // Auto-retry maps to 2 and otherwise to 3; a later POST still overrides this in
        // setLoadingMessage.
        this.loadingType = autoRetry ? 2 : 3;
    }

    public void onLoadingShown(HttpLoadingFragment fragment) {
        // do nothing
    }

    public void onLoadingAttached(Activity activity, HttpLoadingFragment fragment) {
        // do nothing
    }

    /**
     * return whether the running thread is on main one
     */
    public static boolean isMainThread() {
        // True only on the thread that owns the main Looper; a thread without a Looper gets null
        // and compares false.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
