/*
 * Keeps app-wide settings in static fields that CoreApplicationContext fills during startup, and
 * decides whether to refresh the user profile. requestUserInfoIfNeed asks UserSessionManager to
 * refresh only when all three conditions hold: an upgrade was flagged, a token is stored, and
 * cached user info JSON exists.
 */
package com.ixroro.business.application;

import android.text.TextUtils;

import com.ixroro.business.usercontrol.helper.UserSessionManager;
import com.ixroro.business.usercontrol.model.CoreUser;

import app.core.Logger;

public class CoreConfig {
    public static String build_date = "";

    /**
     * 版本号
     */
    public static String version = "";
    public static String appKey = "";
    public static String currentProcessName="";
    public static boolean isDebug=false;
    public static boolean isNewVersion=false;

    //获取用户信息
    public static void requestUserInfoIfNeed(){
        /**
         * 1.已登录
         * 2.版本有升级
         */
        if(CoreConfig.isNewVersion){
            if(!TextUtils.isEmpty(CoreUser.Companion.getToken())){
                if(!TextUtils.isEmpty(UserSessionManager.getInstance().getUserInfoJson())){
                    UserSessionManager.getInstance().refreshUserInfo(null);
                    Logger.errorTrace("LoginUserInfo","requestUserInfoIfNeed ==> isNewVersion="+isNewVersion);
                }
            }
        }
    }
}
