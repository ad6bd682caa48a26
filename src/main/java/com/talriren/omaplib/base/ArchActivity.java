/*
 * Base activity for screens that follow ArchViewContract. onCreate turns on the action bar's up
 * arrow and then passes control to the subclass through initContent. The contract's dialog, toast
 * and finish requests are served here, so a view model can reach the screen through its callback.
 * createViewModel fetches an activity-scoped OBaseVM and sets this screen as its callback, and
 * addLifecycleObserver attaches observers such as OBaseLC to this activity's lifecycle. Both up
 * navigation and finishPage end the activity.
 */
package com.talriren.omaplib.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModelProvider;

import com.ixroro.business.base.HXBaseActivity;
import com.ixroro.business.dialog.AlertCommonDialog;
import com.ixroro.business.dialog.CommonDialog;
import com.talriren.omaplib.base.vm.OBaseVM;

import app.core.Logger;

import contract.ArchViewContract;

public abstract class ArchActivity
        extends HXBaseActivity
        implements ArchViewContract {


    /***
     * 初始化视图
     *
     * @param savedInstanceState
     */
    public abstract void initContent(Bundle savedInstanceState);

    @Override
    public void showAlertDialog(String title, String msg, String positiveText,
                                DialogInterface.OnClickListener positiveListener) {

        // Both dialog methods return without showing anything once the activity is destroyed or
        // finishing, so a late view-model callback does not try to show a dialog fragment on a
        // dying activity.
        if (isDestroyed()) return;
        if (isFinishing()) return;

        // An empty or null title or button text falls back to 提示 and 确定; for example
        // showAlertDialog(null, "x", "", l) shows the title 提示 and one right button 确定 wired to l.
        AlertCommonDialog cd = (AlertCommonDialog) new AlertCommonDialog.AlertCommonDialogBuilder()
                .setTitle2(TextUtils.isEmpty(title) ? "提示" : title)
                .setMessage(msg)
                .setRightButton(TextUtils.isEmpty(positiveText) ? "确定" : positiveText, positiveListener)
                .setTouchCancel(true)
                .createFragment();
        cd.showInActivity(this);
    }

    @Override
    public void showCommonDialog(String title, String msg,
                                 String positiveText, String negativeText,
                                 View.OnClickListener positiveListener,
                                 View.OnClickListener negativeListener) {
        if (isDestroyed()) return;
        if (isFinishing()) return;
        // The positive text and listener go on the left button and the negative ones on the right;
        // empty labels become 确定 and 取消.
        CommonDialog cd = (CommonDialog) new CommonDialog.CommonDialogBuilder()
                .setTitle2(TextUtils.isEmpty(title) ? "提示" : title)
                .setMessage(msg)
                .setLeftButtonView(TextUtils.isEmpty(positiveText) ? "确定" : positiveText, positiveListener)
                .setRightButtonView(TextUtils.isEmpty(negativeText) ? "取消" : negativeText, negativeListener)
                .setTouchCancel(true)
                .createFragment();
        cd.showInActivity(this);
    }

    public <L extends LifecycleObserver> void addLifecycleObserver(L observer) {
        Logger.debug("t_arch", "onCreate 1 : " + getClass().toString());
        // A null observer is skipped, and only the two debug lines are logged.
        if (observer != null)
            getLifecycle().addObserver(observer);
        Logger.debug("t_arch", "onCreate 2 : " + getClass().toString());
    }

    public <A extends ArchActivity, B extends OBaseVM> B createViewModel(A activity, Class classz) {
        // The provider is keyed on this activity, not on the activity argument, so the view model
        // lives in this activity's store and comes back for the same class while that store lasts;
        // setCallback then points it at the given screen.
        OBaseVM viewModel = (OBaseVM) new ViewModelProvider(this).get(classz);
        viewModel.setCallback(activity);
        return (B) viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initContent runs only after super.onCreate and the up-arrow setup, so a subclass
        // building its layout there already has a created activity and configured action bar.
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initContent(savedInstanceState);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
