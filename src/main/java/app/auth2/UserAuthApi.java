/*
 * Builds RequestParams for the user-account endpoints and sends them with post, or get for the two
 * read-only lookups, on an instance whose constructor has selected StrategyA. Calls made before
 * the user has a session (user check, SMS code request, register) switch off the extra token. The
 * QR calls all take the cid, and the three that return a QrLoginMsg share it as their result type.
 */
package app.auth2;

import com.ixroro.business.network.params.RequestParams;
import com.ixroro.business.usercontrol.model.LoginValidateCode;
import com.ixroro.business.usercontrol.model.Sms;
import com.ixroro.business.usercontrol.model.UserAvatar;
import com.ixroro.business.usercontrol.ui.companychange.ErpShop;
import com.ixroro.business.usercontrol.ui.qrlogin.QrLoginMsg;

import java.io.File;
import java.util.List;

import app.network.ApiClient;
import app.request.ApiRequest;

/**
 * Account requests of the auth system (keys of StrategyA): user check, SMS codes, password reset,
 * QR login / unlock, the avatar upload and the user's companies (list and switch).
 */
public class UserAuthApi extends ApiClient {
    public static final String CONTROL_USER_CHECK = "/user/check";
    public static final String CONTROL_SMS_SEND = "/user/sms/send";
    public static final String CONTROL_REGISTER = "/user/password/reset";
    public static final String CONTROL_QR_CONFIRM = "/user/qr/confirm";
    public static final String CONTROL_QR_INFO = "/user/qr/info";
    public static final String CONTROL_QR_LOCK = "/user/qr/lock";
    public static final String CONTROL_AVATAR = "/user/avatar";
    public static final String CONTROL_SHOPS = "/user/shops";
    public static final String CONTROL_SHOP_SWITCH = "/user/shop/switch";

    public UserAuthApi() {
        // Must run before post or get so every request from this instance uses the auth system's
        // keys.
        useStrategyA();
    }

    public void checkUserExists(String entityCode, String userCode, ApiRequest<LoginValidateCode> callback) {
        RequestParams params = new RequestParams();
        params.setControl(CONTROL_USER_CHECK);
        // No session exists yet when the user is being checked, so no stored token is sent.
        params.needExtraToken(false);
        params.put("entityCode", entityCode);
        params.put("userCode", userCode);
        post(params, callback);
    }

    public void confirmQrLogin(String cid, ApiRequest<QrLoginMsg> callback) {
        RequestParams params = new RequestParams();
        params.setControl(CONTROL_QR_CONFIRM);
        params.put("cid", cid);
        post(params, callback);
    }

    /**
     * A GET, unlike the confirm and lock calls that post the same cid.
     */
    public void getQrLoginInfo(String cid, ApiRequest<QrLoginMsg> callback) {
        RequestParams params = new RequestParams();
        params.setControl(CONTROL_QR_INFO);
        params.put("cid", cid);
        get(params, callback);
    }

    public void lockAccount(String cid, String lockUserKey, String ip, ApiRequest<QrLoginMsg> callback) {
        RequestParams params = new RequestParams();
        params.setControl(CONTROL_QR_LOCK);
        params.put("cid", cid);
        params.put("lockUserKey", lockUserKey);
        // The ip is sent as the caller gives it, alongside the lock key.
        params.put("ip", ip);
        post(params, callback);
    }

    public void uploadAvatar(String path, ApiRequest<UserAvatar> callback) {
        RequestParams params = new RequestParams();
        params.setControl(CONTROL_AVATAR);
        // The path is wrapped in a File without any check that it exists; the upload sends
        // whatever that file holds.
        params.put("file", new File(path));
        post(params, callback);
    }

    public void requestSmsCode(String entityCode, String userCode, String mobile, ApiRequest<Sms> callback) {
        RequestParams params = new RequestParams();
        params.setControl(CONTROL_SMS_SEND);
        // Sent before login, so it carries no stored token.
        params.needExtraToken(false);
        params.put("entityCode", entityCode);
        params.put("userCode", userCode);
        params.put("mobile", mobile);
        post(params, callback);
    }

    /**
     * The method is named register but posts to CONTROL_REGISTER, whose path is the password reset
     * one; it sends the new password with the SMS code and smsItemId.
     */
    public void register(String entityCode, String userCode, String password, String mobile, String smsCode, String smsItemId, ApiRequest callback) {
        RequestParams params = new RequestParams();
        params.setControl(CONTROL_REGISTER);
        params.needExtraToken(false);
        params.put("entityCode", entityCode);
        params.put("userCode", userCode);
        params.put("password", password);
        params.put("mobile", mobile);
        // The SMS code goes under the key code, not smsCode.
        params.put("code", smsCode);
        params.put("smsItemId", smsItemId);
        post(params, callback);
    }

    /**
     * Read-only, so it uses GET.
     */
    public void getShops(ApiRequest<List<ErpShop>> callback) {
        RequestParams params = new RequestParams();
        params.setControl(CONTROL_SHOPS);
        get(params, callback);
    }

    public void switchShop(String dealerCode, ApiRequest callback) {
        RequestParams params = new RequestParams();
        params.setControl(CONTROL_SHOP_SWITCH);
        // The key dealer_code is snake_case, unlike the camelCase keys elsewhere; it must match
        // the server as it is.
        params.put("dealer_code", dealerCode);
        post(params, callback);
    }
}
