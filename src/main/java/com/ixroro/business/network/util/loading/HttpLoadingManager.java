/*
 * Shares one loading fragment per activity among all requests started from it. showLoading records
 * each request against the activity's hash in requestMap, and shows and caches a fragment only for
 * the first. dismiss removes the request and closes the fragment only when no other request still
 * maps to that activity. For example, with requests A and B on activity 42, A shows the fragment
 * and B reuses it. dismiss(A, 42) then returns early because B still maps to 42, and dismiss(B,
 * 42) closes the fragment.
 */
package com.ixroro.business.network.util.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.NonNull;

import app.network.subscriber.LoadingSubscriber;

import app.request.ApiRequest;
import app.request.ResponseConsumer;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class HttpLoadingManager {


    /**
     * Keyed by activity hashCode. Weak references let a dropped fragment be collected, after which
     * getFragment returns null.
     */
    public LruCache<Integer, WeakReference<HttpLoadingFragment>> fragmentCache = new LruCache<>(100);

    // request hash -> activity hash
    public HashMap<Integer, Integer> requestMap = new HashMap<>();


    public static LoadingDialogFactory loadingFactory;
    public volatile static HttpLoadingManager instance;

    /**
     * Double-checked locking; volatile makes the fully built instance visible to other threads.
     */
    public static HttpLoadingManager getInstance() {
        if (instance == null) {
            synchronized (HttpLoadingManager.class) {
                if (instance == null) {
                    instance = new HttpLoadingManager();
                }
            }
        }
        return instance;

    }

    public HttpLoadingFragment getFragment(Integer hashCode) {
        if (fragmentCache.get(hashCode) == null) return null;
        return fragmentCache.get(hashCode).get();
    }

    public void dismiss(ApiRequest request, Integer hashCode) {
        HttpLoadingFragment fragment = getFragment(hashCode);

        requestMap.remove(request.hashCode());

        // Another request from the same activity still needs the dialog.
        if (requestMap.containsValue(hashCode)) {
            return;
        }
        if (fragment != null) {
            fragment.dismissDelayed();
            removeFragment(hashCode);

            if (request instanceof LoadingSubscriber) {
                ((LoadingSubscriber) request).onLoadingShown(fragment);
            }

        }
    }

    public boolean isCached(Integer hashCode) {
        // Checks a snapshot so the lookup does not change the cache's recency order, as get would.
        return fragmentCache.snapshot().containsKey(hashCode);
    }

    public void cacheFragment(Integer hashCode, HttpLoadingFragment fragment) {
        fragmentCache.put(hashCode, new WeakReference<>(fragment));
    }

    public void removeFragment(Integer hashCode) {
        fragmentCache.remove(hashCode);
    }


    public HttpLoadingFragment showLoading(@NonNull Activity activity, final ApiRequest request, String message, Dialog customDialog, int backKeyAction, ResponseConsumer<Boolean> cancelCallback) {
        HttpLoadingFragment fragment = getFragment(activity.hashCode());

        if (fragment == null) {
            if (customDialog != null) {
                fragment = HttpLoadingFragment.createWithDialog(customDialog);
            } else {
                fragment = HttpLoadingFragment.create();
            }
        }

        // Applied to an existing fragment too, so the latest request's setting wins. Action 1 also
        // allows an outside touch to cancel.
        fragment.setBackKeyDownAction(backKeyAction);

        if(backKeyAction == 1){
            fragment.setTouchCancel(true);
        }

        // Later requests for the same activity are only recorded; the cancel callback and the
        // LoadingSubscriber hook are set for the first one only.
        if (isCached(activity.hashCode())) {
            requestMap.put(request.hashCode(), activity.hashCode());
            return fragment;
        }

        // Recorded even when the activity is finishing, in which case nothing is shown or cached.
        requestMap.put(request.hashCode(), activity.hashCode());

        if (isActivityAlive(activity)) {
            if (!TextUtils.isEmpty(message)) {
                fragment.showWithMessage(activity, message);
            } else {
                fragment.showDialog(activity);
            }
            cacheFragment(activity.hashCode(), fragment);
            if (cancelCallback != null) {
                // Wraps the callback so that, after the caller is told, the request's call is
                // cancelled unless it already is.
                fragment.setCancelCallback(new ResponseConsumer<Boolean>() {
                    @Override
                    public void onResponse(Boolean obj) {
                        cancelCallback.onResponse(obj);
                        if (!request.getCall().isCanceled()) {
                            request.getCall().cancel();
                        }
                    }
                });
            }
            if (request instanceof LoadingSubscriber) {
                ((LoadingSubscriber) request).onLoadingAttached(activity, fragment);
            }
        }
        return fragment;
    }

    public static boolean isActivityAlive(Context context) {
        // False for null, for a Context that is not an Activity, or for a finishing activity.
        return !(context == null || !(context instanceof Activity) || ((Activity) context).isFinishing());
    }

    public static void setLoadingFactory(LoadingDialogFactory factory) {
        loadingFactory = factory;
    }

    /**
     * When set, HttpLoadingFragment builds its dialog through it instead of LoadingDialog.
     */
    public interface LoadingDialogFactory {
        Dialog createDialog(Activity activity,String message);
    }

}
