package com.ixroro.business.views.loadingDialog;

import android.content.Context;

import com.ixroro.business.network.util.loading.HttpLoadingFragment;

/**
 * The loading dialog of the map screens: the network layer's loading fragment under the name
 * these screens use.
 */
public class LoadingDialogFragment extends HttpLoadingFragment {
    public static LoadingDialogFragment newInstance() {
        return new LoadingDialogFragment();
    }

    public void showInActivity(Context context) {
        showDialog(context);
    }
}
