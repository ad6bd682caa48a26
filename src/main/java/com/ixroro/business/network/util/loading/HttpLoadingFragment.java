/*
 * Loading dialog fragment that chooses how its Dialog is made from type. The default and message
 * kinds use the factory in HttpLoadingManager, or LoadingDialog when no factory is set; the custom
 * kind uses the dialog passed in. By default back also finishes the activity, and an outside touch
 * does not cancel.
 */
package com.ixroro.business.network.util.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.ixroro.business.views.LoadingDialog;

public class HttpLoadingFragment extends HttpDialogFragment {

    public String message = "加载中..";
    public Dialog customDialog;
    public int type = TYPE_DEFAULT;

    /**
     * The builder fields are still null here, so these setters only set the fragment's own fields.
     */
    public HttpLoadingFragment() {
        setBackKeyDownAction(2);
        setTouchCancel(false);
    }


    public static HttpLoadingFragment create() {
        return new HttpLoadingFragment();
    }

    public static HttpLoadingFragment createWithType(int type) {
        HttpLoadingFragment fragment = new HttpLoadingFragment();
        fragment.type = type;
        return fragment;
    }

    public static HttpLoadingFragment createWithDialog(@NonNull Dialog customDialog) {
        HttpLoadingFragment fragment = new HttpLoadingFragment();
        fragment.type = TYPE_CUSTOM;
        fragment.customDialog = customDialog;
        return fragment;
    }

    /**
     * Switches type to TYPE_MESSAGE, overriding any type given to createWithType.
     */
    public HttpLoadingFragment setMessage(String message) {
        this.type = TYPE_MESSAGE;
        this.message = message;
        return this;
    }

    public void showWithMessage(Context context, String message){
        setMessage(message);
        showDialog(context);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // TYPE_CUSTOM, and TYPE_MESSAGE after its branch, fall to default and keep the
        // customDialog already set.
        switch (type) {
            case TYPE_DEFAULT:
                HttpLoadingManager.LoadingDialogFactory factory = HttpLoadingManager.loadingFactory;
                if (factory != null) {
                    // The factory gets an empty message for the default kind, while LoadingDialog
                    // gets the default message field.
                    customDialog = factory.createDialog(getActivity(), "");
                } else {
                    customDialog = new LoadingDialog(getActivity(),message);
                }
                break;
            case TYPE_MESSAGE:
                factory = HttpLoadingManager.loadingFactory;
                if (factory != null) {
                    customDialog = factory.createDialog(getActivity(), message);
                } else {
                    customDialog = new LoadingDialog(getActivity(),message);
                }
            default:
                break;
        }


        // A dimAmount of 0 keeps the screen behind the loading dialog undimmed.
        Window window = customDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.dimAmount = 0.0f;
            }
            customDialog.getWindow().setAttributes(layoutParams);
        }
        return customDialog;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
