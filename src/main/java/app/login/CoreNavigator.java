/*
 * Opens core account screens by route path through Router, each static method building an optional
 * Bundle of extras for one target screen. The methods hold no state, so they can be called in any
 * order from any caller that has a Context.
 */
package app.login;

import android.content.Context;
import android.os.Bundle;

import router.sdk.Router;

/**
 * description ：core 相关界面导航规划
 */
public class CoreNavigator {

    /**
     * 打开登录界面
     */
    public static void openLogin(Context context) {
        Router.open(context, "/Core/LoginActivity");
    }

    /**
     * The account string travels under the "faceAccount" key; routeByStatus passes the literal
     * "true" here for the face-required status.
     */
    public static void openLoginWithFlag(Context context, String faceAccount) {
        Bundle bundle = new Bundle();
        bundle.putString("faceAccount", faceAccount);
        Router.openWithExtras(context, bundle, "/Core/LoginActivity");
    }

    public static void openLoginWithOption(Context context, String param, boolean enabled) {
    }

    /**
     * 打开人脸采集界面
     */
    public static void openFaceCollect(Context context) {
        // An empty Bundle is still sent, so this screen goes through the extras-taking Router call
        // like the other screens that receive data.
        Bundle bundle = new Bundle();
        Router.openWithExtras(context, bundle, "/Core/FaceCollectActivity");
    }

    /**
     * 打开人脸确认界面
     */
    public static void openFaceConfirm(Context context, String facePath) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_key_face_path", facePath);
        Router.openWithExtras(context, bundle, "/Core/FaceConfirmActivity");
    }

    /**
     * 打开反馈界面
     */
    public static void openFeedback(Context context) {
        Router.open(context, "/Core/FeedbackActivity");
    }

    /**
     * 打开找回密码界面
     */
    public static void openFindPassword(Context context) {
        Router.open(context, "/Core/FindPasswordActivity");
    }

    public static void openLoginWithParams(Context context, String param, String extra) {
    }

    /**
     * 打开重置面部数据界面（重置短信验证）
     */
    public static void openResetFaceSms(Context context) {
        Router.open(context, "/Core/ResetFaceSmsActivity");
    }

    /**
     * 打开设备管理界面
     */
    public static void openDeviceManagement(Context context) {
        // Uses Router.openRoute rather than Router.open, the only method here that does.
        Router.openRoute(context, "/Core/DeviceManagementActivity");
    }

    /**
     * 打开修改密码界面
     */
    public static void openChangePassword(Context context) {
        Router.open(context, "/Core/ChangePasswordActivity");
    }

    /**
     * The varargs become the "image_urls" string array; a call with no URLs stores an empty array.
     */
    public static void openChangeAvatar(Context context, String... urls) {
        Bundle bundle = new Bundle();
        bundle.putStringArray("image_urls", urls);
        Router.openWithExtras(context, bundle, "/Core/ChangeUserAvatarActivity");
    }
}
