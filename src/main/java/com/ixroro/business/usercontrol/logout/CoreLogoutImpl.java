/*
 * Carries out logout as an ARouter service at "/Core/LogoutAction". logoutAction clears the
 * session and app data, sets the forced-refresh flag, wipes user info and the permission cache,
 * then re-creates the network cache manager. logoutActive first sends a server logout, repeats
 * those steps, removes the stored "appItem" entry and opens the login screen. init must run first,
 * because the data cleaner and the login navigation use the injected context while the other steps
 * use the application context.
 */
package com.ixroro.business.usercontrol.logout;

import android.content.Context;

import app.auth2.OutsourceAuthApi;
import app.network.NetworkInit;
import app.login.CoreNavigator;

import com.ixroro.business.application.CoreApplicationContext;
import com.ixroro.business.usercontrol.helper.PermissionHelper;
import com.ixroro.business.usercontrol.helper.UserSessionManager;

import com.alibaba.android.arouter.facade.annotation.Route;

import session.SessionCleaner;

import cleaner.AppDataCleaner;

import store.AppItemStore;

@Route(path = "/Core/LogoutAction")
public class CoreLogoutImpl implements LogoutService {
    public Context context;
    @Override
    public void logoutAction() {
        SessionCleaner.clear(CoreApplicationContext.context);
        AppDataCleaner.clear(context);
        UserSessionManager.enableForcedRefresh();
        UserSessionManager.getInstance().clearUserInfo();
        PermissionHelper.clearPermissionCache();
        NetworkInit.initCacheManager(CoreApplicationContext.context);
    }

    @Override
    public void logoutActive() {
        new OutsourceAuthApi().logout();
        SessionCleaner.clear(CoreApplicationContext.context);
        AppDataCleaner.clear(context);
        UserSessionManager.enableForcedRefresh();
        UserSessionManager.getInstance().clearUserInfo();
        PermissionHelper.clearPermissionCache();
        NetworkInit.initCacheManager(CoreApplicationContext.context);
        AppItemStore.getInstance().remove("appItem");
        CoreNavigator.openLogin(context);

    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
