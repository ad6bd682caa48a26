/*
 * Base activity that fixes the font scale and, on creation, sets the status bar colour, an
 * ActivityHelper and a back arrow. Once the window gains focus it stamps a watermark. onCreate
 * calls onCNCreate, whose helper is released in onDestroy, and onResume calls onActivityResume, an
 * empty hook for subclasses. The action bar's home button is routed to onBackPressed.
 * isAppOnForeground is a standalone check on whether this package's process is in the foreground.
 */
package com.ixroro.business.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.ixroro.business.core.R;
import com.ixroro.business.usercontrol.model.CoreUser;

import app.base.ActivityHelper;

import app.util3.StatusBarHelper;

import app.util3.WindowManagerHelper;

import java.util.List;

public class HXBaseActivity extends AppCompatActivity  {

    public ActivityHelper utils;
    public Activity mContext;
    public ActionBar actionBar;
    public boolean isAddWMView=false;
    @Override
    public Resources getResources() {

        final Resources res = super.getResources();

        Configuration config = res.getConfiguration();
        // Forces fontScale to 1 on every resource lookup, so text ignores the system font size
        // setting; the configuration is only rewritten when it differs.
        if (config.fontScale != 1) {//1 根据自己情况更改值
            config.fontScale = 1;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }


    public void onCNCreate() {
        StatusBarHelper.setColor(this, R.color.widget_font_blue);
        this.mContext = this;
        // Subclasses reach this helper through Tool(), so it must be created here during onCreate;
        // onDestroy releases it.
        utils=new ActivityHelper(this);
        // 设置actionbar的相关操作
        if (this.getSupportActionBar() != null) {
            //回退按钮
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCNCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(utils!=null){
            utils.release();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int i = menuItem.getItemId();
        if (i == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Activity Lifecycle
     */

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Lets a caller turn the back arrow on or off later, and also makes sure the action bar is
     * shown.
     */
    public void showBack(boolean s) {
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(s);
            actionBar.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        onActivityResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Adds the watermark at most once per activity. isAddWMView stops repeats on later focus
        // gains, and nothing is added while no real name is stored.
        if(hasFocus&&!isAddWMView){
            if(!TextUtils.isEmpty(CoreUser.Companion.getRealName())){
                // External users show their source employee number and others their person code;
                // the text is the name, the number and the version, separated by spaces.
                String psnCode = CoreUser.Companion.getOuter()?CoreUser.Companion.getSourceEmpNo(): CoreUser.Companion.getPsnCode();
                String content = CoreUser.Companion.getRealName()+ " "+psnCode+" "+ CoreUser.Companion.getVersion();
                WindowManagerHelper.addWaterMark(this,content);
                isAddWMView=true;
            }
        }

    }


    public void onActivityResume() {

    }





    /**
     * @param context
     * @return true 该应用程序运行在前台
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        // A null list counts as not being in the foreground.
        if (appProcesses == null) {
            return false;
        }
        // True only for a process whose name equals the package name and whose importance is
        // foreground; app processes with any other name do not count.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public ActivityHelper Tool() {
        return utils;
    }
}
