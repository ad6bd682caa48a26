/*
 * Ties logout to the dialog's teardown: its onDestroy starts login with this activity as the
 * context, then clears the whole activity stack.
 */
package com.ixroro.business.usercontrol.logout;

import app.activity.ActivityStack;
import app.login.LoginManager;

import com.ixroro.business.common.activity.DialogActivity;

/**
 * Description：注销提示界面<br>
 * 注销的时候finish所有activity
 * <p>
 */
public class LogoutDialogActivity extends DialogActivity {

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginManager.getInstance().startLogin(this, null);
        ActivityStack.getInstance().finishAll();
    }
}
