/*
 * Base activity for map screens that adds the map lifecycle and UI helpers on top of the
 * permission flow. onCreate sets the layout from getLayoutId, finds the map view by getMapViewId,
 * forwards the saved state to it and then calls onMapCreated. Each later lifecycle call runs super
 * first and then forwards to the map view. Alert, confirm, loading and toast helpers share one
 * lazily created loading fragment.
 */
package com.talriren.omaplib.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.ixroro.business.dialog.AlertCommonDialog;
import com.ixroro.business.dialog.CommonDialog;
import com.ixroro.business.dialog.DialogFragment;
import com.ixroro.business.views.loadingDialog.LoadingDialogFragment;
import com.talriren.omaplib.view.navi.base.BMapLifecycleView;

import app.util3.ToastUtils;

abstract public class OMapCheckPermissionsActivity<M extends BMapLifecycleView> extends BaseOMapCheckPermissionsActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    public M mapView;
    public LoadingDialogFragment mLoadingDialogFragment;

    /**
     * Shows nothing once the activity is destroyed or finishing. An empty title or button text
     * falls back to the built-in default labels.
     */
    public void showAlertDialog(String title, String message, String positiveButtonMessage, DialogInterface.OnClickListener positiveListener) {
        if (this.isDestroyed()) {
            return;
        }
        if (this.isFinishing()) {
            return;
        }
        new AlertCommonDialog.AlertCommonDialogBuilder()
                .setTitle2(TextUtils.isEmpty(title) ? "提示" : title)
                .setMessage(message)
                .setRightButton(TextUtils.isEmpty(positiveButtonMessage) ? "确定" : positiveButtonMessage, positiveListener)
                .setTouchCancel(true)
                .createFragment().showInActivity(this);

    }

    /**
     * The fragment is null until showLoadingDialog or showLoadingDialogWithMessage first runs, so
     * calling this earlier does nothing.
     */
    public void dismissLoadingDialog() {
        if (mLoadingDialogFragment != null) {
            mLoadingDialogFragment.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // getMapViewId must name a view of type M inside the layout from getLayoutId, because
        // mapView.onCreate is called on the result right away.
        mapView = this.findViewById(getMapViewId());
        mapView.onCreate(savedInstanceState);
        // Subclasses may use mapView here, since it has already received onCreate.
        onMapCreated();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks keep these forwards from failing if the map view was never set.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onResume() {
        // super.onResume runs the base permission check before the map view resumes.
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * There are no destroyed or finishing checks here. Outside touches do not cancel the dialog
     * and the back key is consumed, so it closes only through its buttons. Empty button texts
     * default to built-in labels.
     */
    public void showCommonDialog(String title, String message, String leftButtonText, String rightButtonText, View.OnClickListener leftClickListener, View.OnClickListener rightClickListener) {
        new CommonDialog.CommonDialogBuilder()
                .setTitle2(TextUtils.isEmpty(title) ? "提示" : title)
                .setMessage(message)
                .setLeftButtonView(TextUtils.isEmpty(leftButtonText) ? "确定" : leftButtonText, leftClickListener)
                .setRightButtonView(TextUtils.isEmpty(rightButtonText) ? "取消" : rightButtonText, rightClickListener)
                .setTouchCancel(false)
                .setBackKeyDownAction(DialogFragment.ACTION_CONSUME)
                .createFragment().showInActivity(this);
    }

    public void showLoadingDialog() {
        // One fragment is created on first use and reused by both show methods.
        if (mLoadingDialogFragment == null) {
            mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        mLoadingDialogFragment.showInActivity(this);
    }


    public void showLoadingDialogWithMessage(String message) {
        if (mLoadingDialogFragment == null) {
            mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        mLoadingDialogFragment.showWithMessage(this, message);
    }

    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Both permission results do nothing by default; a subclass overrides them to react.
     */
    @Override
    public void onPermissionsRefused() {

    }

    @Override
    public void onPermissionsAllowed() {

    }

    abstract public int getLayoutId();

    abstract public int getMapViewId();

    abstract public void onMapCreated();
}
