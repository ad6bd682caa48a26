/*
 * Keeps the app's login session. It starts password, outsource and SMS logins through
 * OutsourceAuthApi, each wrapped in a TokenCallback that writes the entity and user codes to
 * CoreUser when the callback is built and saves the token when data arrives. The login message and
 * user info are read through two layers: memoryCache first, then PrefsStore or MMKV, with the
 * parsed LoginUserInfo kept only in memory. refreshUserInfo reloads info from the server, rewrites
 * both layers and clears the PermissionHelper cache, which reads its permissions through
 * getUserInfo; clearUserInfo wipes all of it. A few one-shot flags are also kept in MMKV.
 */
package com.ixroro.business.usercontrol.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.Nullable;

import app.auth2.OutsourceAuthApi;
import app.core.JsonUtils;
import app.core.Logger;
import app.network.subscriber.ViewModelSubscriber;
import app.request.ResponseConsumer;
import app.welvatra.PrefsStore;

import com.ixroro.business.network.httperror.ErrorMsg;
import com.ixroro.business.usercontrol.model.CoreUser;
import com.ixroro.business.usercontrol.model.LoginUserInfo;
import com.ixroro.business.usercontrol.model.TokenMsg;
import com.tencent.mmkv.MMKV;

import router.sdk.Router;

import session.ClearSessionTask;

import json.GsonHolder;

public class UserSessionManager {
    public static final String USER_INFO_KEY = "_key_user_info";
    public static final String USER_INFO_OBJ_KEY = "_key_user_info_obj";
    public static final String LOGIN_MSG_KEY = "_key_login_msg";

    /**
     * Ten-entry cache for the login message string, the user-info JSON string and the parsed
     * LoginUserInfo, stored under the three key constants. It is lost with the process and rebuilt
     * from persistent storage on demand.
     */
    public LruCache<String, Object> memoryCache = new LruCache<>(10);

    public OutsourceAuthApi userApi = new OutsourceAuthApi();

    public static volatile UserSessionManager instance;

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to threads that skip the lock.
     */
    public static UserSessionManager getInstance() {
        if (instance == null) {
            synchronized (UserSessionManager.class) {
                if (instance == null)
                    instance = new UserSessionManager();
            }
        }
        return instance;
    }

    public void login(String entityCode, String userCode, String password,
                      @Nullable ResponseConsumer<TokenMsg> callback) {
        // The TokenCallback is built before the request is sent, so CoreUser already holds these
        // codes, with an empty mobile, even if the login fails.
        this.userApi.loginByPassword(
                entityCode,
                userCode,
                password,
                false,
                new TokenCallback(entityCode, userCode, "", callback));
    }

    public TokenMsg getTokenMsg() {
        // Parses the stored login message on every call; the parsed result is not cached.
        return JsonUtils.fromJson(getLoginMsg(), TokenMsg.class);
    }

    public void requestToken(String entityCode, String userCode, String password,
                             @Nullable ResponseConsumer<TokenMsg> callback) {
        // Unlike login, this goes through the static loginOutsource rather than the instance
        // userApi.
        OutsourceAuthApi.loginOutsource(
                entityCode,
                userCode,
                password,
                new TokenCallback(entityCode, userCode, "", callback));
    }

    public static void logoutAndFinish(Activity activity) {
        ClearSessionTask clearSessionTask = new ClearSessionTask();
        // The activity is finished right after the task is started, without waiting for the task.
        clearSessionTask.execute();

        activity.finish();
    }

    public void loginWithVerifyCode(String entityCode, String userCode, String mobile, String verifyCode,
                                    @Nullable ResponseConsumer<TokenMsg> callback) {
        // The mobile goes only to the request; TokenCallback receives "" instead, so CoreUser's
        // mobile is set to an empty string.
        OutsourceAuthApi.loginBySms(entityCode, userCode, mobile, verifyCode,
                new TokenCallback(entityCode, userCode, "", callback));
    }

    /**
     * Empty or null codes keep the values already in CoreUser. Mobile is always written, so
     * passing "" or null replaces the previous number.
     */
    public static void saveCoreUser(String entityCode, String userCode, String mobile) {
        if (!TextUtils.isEmpty(entityCode)) {
            CoreUser.Companion.setEntityCode(entityCode);
        }
        if (!TextUtils.isEmpty(userCode)) {
            CoreUser.Companion.setUserName(userCode);
        }
        CoreUser.Companion.setMobile(mobile);
    }

    public static int checkUserPermission(String permission, PermissionHelper.BusinessSystemType businessSystem) {
        return PermissionHelper.checkPermission(permission, businessSystem);
    }

    public static int checkUserRoute(String route) {
        return PermissionHelper.checkRoutePermission(route);
    }

    public void clearUserInfo() {
        CoreUser.Companion.clearUserData();
        PrefsStore.getInstance().removeValue(LOGIN_MSG_KEY);
        MMKV.defaultMMKV().remove(USER_INFO_KEY);
        PermissionHelper.clearPermissionCache();
        // The cache is evicted after the stores are cleared, so a later read cannot refill it with
        // old values. This also drops the parsed user object, which exists only in memory.
        memoryCache.evictAll();
        // getUserInfoJson now misses the cache and finds no MMKV entry, so the log shows the empty
        // default.
        Logger.traceLog("clearUserInfo", "UserInfo==" + getUserInfoJson());
    }

    public String getLoginMsg() {
        // Reads memory first, then PrefsStore with an empty default. An empty result is not
        // cached, so each call rereads the store until a message is saved.
        String loginMsg = (String) memoryCache.get(LOGIN_MSG_KEY);
        if(loginMsg == null) {
            loginMsg = PrefsStore.getInstance().getString(LOGIN_MSG_KEY, "");
            if(!TextUtils.isEmpty(loginMsg)) {
                memoryCache.put(LOGIN_MSG_KEY, loginMsg);
            }
        }
        return loginMsg;
    }

    public LoginUserInfo getUserInfo() {
        // Never returns null: if no JSON parses, a new empty LoginUserInfo is returned without
        // being cached, so the next call parses storage again.
        LoginUserInfo loginUserInfo = (LoginUserInfo) memoryCache.get(USER_INFO_OBJ_KEY);
        if(loginUserInfo == null) {
            loginUserInfo = JsonUtils.fromJson(getUserInfoJson(), LoginUserInfo.class);
            if(loginUserInfo != null) {
                memoryCache.put(USER_INFO_OBJ_KEY, loginUserInfo);
            } else {
                loginUserInfo = new LoginUserInfo();
            }
        }
        return loginUserInfo;
    }

    public void fetchUserInfo(@Nullable ResponseConsumer<LoginUserInfo> callback) {
        // With no callback there is nobody to answer, so the lookup is skipped entirely.
        if(callback == null) {
            return;
        }
        LoginUserInfo loginUserInfo = (LoginUserInfo) memoryCache.get(USER_INFO_OBJ_KEY);
        if(loginUserInfo == null) {
            loginUserInfo = JsonUtils.fromJson(getUserInfoJson(), LoginUserInfo.class);
            if(loginUserInfo != null) {
                memoryCache.put(USER_INFO_OBJ_KEY, loginUserInfo);
            } else {
                // When nothing is stored and a token exists, the answer comes later from
                // refreshUserInfo. Without a token the callback is never called, unlike
                // getUserInfo, which returns an empty object.
                if (!TextUtils.isEmpty(CoreUser.Companion.getToken())) {
                    Logger.debug("LoginUserInfo", "LoginUserInfo == null!!!!");
                    refreshUserInfo(callback);
                }
                return;
            }
        }
        callback.onResponse(loginUserInfo);
    }

    public String getUserInfoJson() {
        String userInfoJson = (String) memoryCache.get(USER_INFO_KEY);
        // Checks for emptiness rather than null, so an empty cached string also falls through to
        // MMKV.
        if(TextUtils.isEmpty(userInfoJson)) {
            userInfoJson = MMKV.defaultMMKV().getString(USER_INFO_KEY, "");
            if(!TextUtils.isEmpty(userInfoJson)) {
                memoryCache.put(USER_INFO_KEY, userInfoJson);
            }
        }
        return userInfoJson;
    }

    /**
     * synchronized guards only the start of the request; the callbacks run later, outside the
     * lock. On error, nothing cached changes.
     */
    public synchronized void refreshUserInfo(@Nullable ResponseConsumer<LoginUserInfo> infoCallback) {
        OutsourceAuthApi.getPersonInfo(new ViewModelSubscriber<LoginUserInfo>() {
            @Override
            public void onDataResult(LoginUserInfo info) {
                // The permission cache is cleared first, so the next permission check rebuilds its
                // lists from this new info rather than from the old copy.
                PermissionHelper.clearPermissionCache();
                memoryCache.put(USER_INFO_OBJ_KEY, info);
                // The JSON form is persisted so getUserInfo can rebuild the object after the
                // memory cache or the process is lost.
                cacheUserInfoJson(GsonHolder.getInstance().gson.toJson(info));
                info.saveSomeValue();
                if(infoCallback != null) {
                    infoCallback.onResponse(info);
                }
            }

            @Override
            public void handleError(ErrorMsg errorMsg, Throwable throwable) {
                super.handleError(errorMsg, throwable);
                if(infoCallback != null) {
                    infoCallback.onError(errorMsg);
                }
            }
        });
    }

    public final void cacheUserInfoJson(String userInfoJson) {
        // An empty string is ignored, so this cannot erase stored info; clearUserInfo does that.
        if(!TextUtils.isEmpty(userInfoJson)) {
            MMKV.defaultMMKV().putString(USER_INFO_KEY, userInfoJson);
            memoryCache.put(USER_INFO_KEY, userInfoJson);
        }
    }

    public void startCheckSmsActivity(Context context, String entityCode, String userName, String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("entityCode", entityCode);
        // userName is sent under the "userCode" key.
        bundle.putString("userCode", userName);
        bundle.putString("mobile", phone);
        Router.navigate(context, bundle, "/Core/CheckSMSActivity");
    }

    /**
     * 是否已经记录过
     *
     * @return 如果记录了, 返回 true
     */
    public static boolean isBirthRecorded() {
        // Returns false when the flag was never stored.
        return PrefsStore.getInstance().getBoolean("birth", false);
    }

    /**
     * 将记录状态保存
     */
    public static void setBirthRecorded(boolean recorded) {
        PrefsStore.getInstance().putValue("birth", recorded);
    }

    /**
     * 设置为调试登录
     */
    public static void enableDebugLogin() {
        MMKV.defaultMMKV().putBoolean("DebugLogin", true);
    }

    /**
     * 是否可以使用调试登录
     */
    public static boolean consumeDebugLogin(int flag) {
        // Only flag 1 consumes the value; any other flag just reads it. For example, after
        // enableDebugLogin, consumeDebugLogin(0) returns true and leaves the flag set, then
        // consumeDebugLogin(1) returns true and clears it, so the next call returns false.
        boolean isDebugLogin = MMKV.defaultMMKV().getBoolean("DebugLogin", false);
        if (flag == 1)
            MMKV.defaultMMKV().putBoolean("DebugLogin", false);
        return isDebugLogin;
    }

    public static void enableForcedRefresh() {
        MMKV.defaultMMKV().putBoolean("forced2Refresh", true);
    }

    /**
     * Read-and-reset: the first call after enableForcedRefresh, which both logout paths call,
     * returns true, and any later call returns false until the flag is enabled again.
     */
    public static boolean consumeForcedRefresh() {
        boolean result = MMKV.defaultMMKV().getBoolean("forced2Refresh", false);
        MMKV.defaultMMKV().putBoolean("forced2Refresh", false);
        return result;
    }

    /**
     * Saves the token but never forwards it. Callers get onResponse(null) from onFinish, and
     * onError on failure.
     */
    public static class TokenSaveCallback extends ViewModelSubscriber<TokenMsg> {

        public final ResponseConsumer<TokenMsg> responseConsumer;

        public TokenSaveCallback(ResponseConsumer<TokenMsg> callback) {
            responseConsumer = callback;
        }

        @Override
        public void onDataResult(TokenMsg obj) {
            obj.saveSomeValue();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            if (null != responseConsumer) {
                responseConsumer.onResponse(null);
            }
        }

        @Override
        public void handleError(ErrorMsg errorMsg, Throwable throwable) {
            super.handleError(errorMsg, throwable);
            if (null != responseConsumer) {
                responseConsumer.onError(errorMsg);
            }
        }
    }

    public static class TokenCallback extends ViewModelSubscriber<TokenMsg> {
        public ResponseConsumer<TokenMsg> responseConsumer;

        /**
         * Disables loading through setLoadingEnabled. The four-argument constructor instead
         * enables it by writing the field directly, and it also records the CoreUser fields.
         */
        public TokenCallback(ResponseConsumer<TokenMsg> callback) {
            this.responseConsumer = callback;
            setLoadingEnabled(false);
        }

        public TokenCallback(String entityCode, String userCode, String mobile,
                      ResponseConsumer<TokenMsg> callback) {
            this.responseConsumer = callback;
            saveCoreUser(entityCode, userCode, mobile);
            loadingEnabled = true;
        }

        @Override
        public void onDataResult(TokenMsg tokenMsg) {
            // The token's values are saved before the consumer is called.
            tokenMsg.saveSomeValue();
            if (responseConsumer != null) {
                responseConsumer.onResponse(tokenMsg);
            }
        }

        @Override
        public void handleError(ErrorMsg errorMsg, Throwable throwable) {
            // super runs first, so the base error handling happens before the consumer's onError.
            super.handleError(errorMsg, throwable);
            if (responseConsumer != null) {
                responseConsumer.onError(errorMsg);
            }
        }
    }
}
