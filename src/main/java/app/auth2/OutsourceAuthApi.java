/*
 * Builds RequestParams for each auth endpoint and sends them through ApiClient's post or get. The
 * constructor selects StrategyA, so every call made on an instance goes out with the auth system's
 * keys, and each static helper creates a new instance for its call. Calls that start or renew a
 * session switch off the extra token; the others leave that setting as RequestParams has it. The
 * refresh call is the exception: it returns params for another sender to dispatch.
 */
package app.auth2;

import com.ixroro.business.network.params.RequestParams;
import com.ixroro.business.usercontrol.model.CoreUser;
import com.ixroro.business.usercontrol.model.LoginUserInfo;
import com.ixroro.business.usercontrol.model.TokenMsg;

import app.network.ApiClient;
import app.network.subscriber.StringRequestSubscriber;
import app.request.ApiRequest;
import strategy.StrategyA;

/**
 * Session requests of the gateway's auth system (keys of StrategyA): logins, user info, token
 * refresh, logout and password / SMS checks of the logged-in user.
 */
public class OutsourceAuthApi extends ApiClient {
    public static final String CONTROL_LOGIN = "/auth/login";
    public static final String CONTROL_LOGIN_SMS = "/auth/login/sms";
    public static final String CONTROL_USER_INFO = "/auth/user/info";
    public static final String CONTROL_REFRESH = "/auth/token/refresh";
    public static final String CONTROL_LOGOUT = "/auth/logout";
    public static final String CONTROL_PASSWORD = "/auth/password/change";
    public static final String CONTROL_SMS_VERIFY = "/auth/sms/verify";

    public OutsourceAuthApi() {
        // Runs before any post or get on this instance, including the fresh instances the static
        // helpers create.
        useStrategyA();
    }

    /**
     * @param extraToken whether the stored token is sent along (a fresh login sends none)
     */
    public void loginByPassword(String entityCode, String userCode, String password, boolean extraToken, ApiRequest<TokenMsg> callback) {
        RequestParams params = new RequestParams();
        params.setControl(CONTROL_LOGIN);
        // The caller decides; loginOutsource always passes false.
        params.needExtraToken(extraToken);
        params.put("entityCode", entityCode);
        params.put("userCode", userCode);
        params.put("password", password);
        post(params, callback);
    }

    public static void loginOutsource(String entityCode, String userCode, String password, ApiRequest<TokenMsg> callback) {
        new OutsourceAuthApi().loginByPassword(entityCode, userCode, password, false, callback);
    }

    public static void loginBySms(String entityCode, String userCode, String mobile, String code, ApiRequest<TokenMsg> callback) {
        RequestParams params = new RequestParams();
        params.setControl(CONTROL_LOGIN_SMS);
        // An SMS login sends no stored token, the same as a fresh password login.
        params.needExtraToken(false);
        params.put("entityCode", entityCode);
        params.put("userCode", userCode);
        params.put("mobile", mobile);
        params.put("code", code);
        new OutsourceAuthApi().post(params, callback);
    }

    public static void getPersonInfo(ApiRequest<LoginUserInfo> callback) {
        RequestParams params = new RequestParams();
        params.setControl(CONTROL_USER_INFO);
        // Fetched with GET, while the other calls here use post.
        new OutsourceAuthApi().get(params, callback);
    }

    public static void resetPassword(String oldPassword, String newPassword, ApiRequest callback) {
        // needExtraToken is left untouched, so the request goes out under the current session like
        // the other logged-in calls.
        RequestParams params = new RequestParams();
        params.setControl(CONTROL_PASSWORD);
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        new OutsourceAuthApi().post(params, callback);
    }

    public static void verifySmsCode(String code, String smsItemId, ApiRequest callback) {
        // smsItemId identifies the code being checked together with the code the user typed.
        RequestParams params = new RequestParams();
        params.setControl(CONTROL_SMS_VERIFY);
        params.put("code", code);
        params.put("smsItemId", smsItemId);
        new OutsourceAuthApi().post(params, callback);
    }

    /**
     * The refresh is dispatched without going through post, so the keys are attached here.
     */
    public static RequestParams buildRefreshParams() {
        RequestParams params = new RequestParams();
        params.setControl(CONTROL_REFRESH);
        params.needExtraToken(false);
        // The refresh token is read when the params are built, so it is whatever CoreUser holds at
        // that moment.
        params.put("refresh_token", CoreUser.Companion.getRefreshToken());
        // The strategy is attached to the params directly, because no OutsourceAuthApi instance
        // sends them and so useStrategyA never applies.
        params.setFetch(new StrategyA());
        return params;
    }

    public void logout() {
        RequestParams params = new RequestParams();
        params.setControl(CONTROL_LOGOUT);
        // The result is ignored: nothing waits on logout completing.
        StringRequestSubscriber<String> callback = new StringRequestSubscriber<String>() {
            @Override
            public void onStringResult(String result) {
            }
        };
        // A failed logout shows no toast.
        callback.setToastOnError(false);
        post(params, callback);
    }
}
