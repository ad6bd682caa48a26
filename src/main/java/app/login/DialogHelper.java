/*
 * Builds the prompt dialogs of the login and face-capture flows with the CommonDialog and
 * AlertCommonDialog builders, each with a fixed title, a message and one or two buttons.
 * showConfirmDialog and showResetConfirmDialog show their dialog in the given Activity at once;
 * every other method returns the built dialog unshown, so the caller must display it. Most dialogs
 * set ACTION_CONSUME as the back-key action, and isActivityAlive guards the left-button handlers
 * that finish the Activity.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixroro.business.dialog.AlertCommonDialog;
import com.ixroro.business.dialog.CommonDialog;
import com.ixroro.business.dialog.DialogFragment;

public class DialogHelper {
    /**
     * The cancel button gets a null listener, so only the confirm button runs caller code; confirm
     * may itself be null.
     */
    public static void showConfirmDialog(Activity context, String message,
                                         @Nullable DialogInterface.OnClickListener confirm) {
        ((CommonDialog) new CommonDialog
                .CommonDialogBuilder()
                .setTitle2("提示")
                .setMessage(message)
                .setLeftButton("取消", null)
                .setRightButton("确认", confirm)
                .setBackKeyDownAction(DialogFragment.ACTION_CONSUME)
                .createFragment())
                .showInActivity(context);
    }

    /**
     * needConfirm picks the shorter message, while false adds a request to first photograph the
     * face. The single right button runs rightConfirm, and the back-key action is passed as the
     * literal 1.
     */
    public static AlertCommonDialog showFaceVerifyDialog(boolean needConfirm,
                                                         @Nullable DialogInterface.OnClickListener rightConfirm) {
        String msg = needConfirm
                ? "您需要刷脸来验证身份"
                : "您需要刷脸来验证身份请先拍摄脸部来确认身份";
        return (AlertCommonDialog) new AlertCommonDialog.AlertCommonDialogBuilder()
                .setTitle2("刷脸验证")
                .setMessage(msg)
                .setRightButton("去拍摄", rightConfirm)
                .setBackKeyDownAction(1)
                .createFragment();
    }

    /**
     * Returned unshown; the close button gets an empty listener and the retry button runs
     * rightConfirm.
     */
    public static CommonDialog showImageCaptureFailedDialog(final Activity context,
                                                            @Nullable View.OnClickListener rightConfirm) {
        return (CommonDialog) new CommonDialog
                .CommonDialogBuilder()
                .setTitle2("提示")
                .setMessage("两次图像验证失败，点击重试后重新采集图像")
                .setLeftButtonView("关闭", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setRightButtonView("重试", rightConfirm)
                .setBackKeyDownAction(DialogFragment.ACTION_CONSUME)
                .createFragment();
    }

    /**
     * Returned unshown with the caller's message; the return-to-login button finishes the given
     * Activity, and retry runs rightConfirm.
     */
    public static CommonDialog showLoginReturnDialog(final Activity context,
                                                     String message,
                                                     @Nullable View.OnClickListener rightConfirm) {
        return (CommonDialog) new CommonDialog
                .CommonDialogBuilder()
                .setTitle2("提示")
                .setMessage(message)
                .setLeftButtonView("返回登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checking isActivityAlive first keeps finish() from being called on a
                        // null or already finishing Activity when the button is pressed late.
                        if (isActivityAlive(context)) {
                            context.finish();
                        }
                    }
                })
                .setRightButtonView("重试", rightConfirm)
                .setBackKeyDownAction(DialogFragment.ACTION_CONSUME)
                .createFragment();
    }

    /**
     * Returned unshown; the recapture button has a null listener, so only the re-upload button
     * runs caller code.
     */
    public static CommonDialog showUploadFailedDialog(Activity context,
                                                      @Nullable View.OnClickListener rightConfirm) {
        return (CommonDialog) new CommonDialog
                .CommonDialogBuilder()
                .setTitle2("提示")
                .setMessage("上传图像失败，请重新上传所采集图像")
                .setLeftButtonView("重新采集", null)
                .setRightButtonView("重新上传", rightConfirm)
                .setBackKeyDownAction(DialogFragment.ACTION_CONSUME)
                .createFragment();
    }

    /**
     * Returned unshown with a single confirm button that runs confirmListener.
     */
    public static CommonDialog showFaceCaptureSuccessDialog(Activity context,
                                                            @Nullable View.OnClickListener confirmListener) {
        return (CommonDialog) new CommonDialog
                .CommonDialogBuilder()
                .setTitle2("提示")
                .setMessage("人脸图像采集成功")
                .setRightButtonView("确定", confirmListener)
                .setBackKeyDownAction(DialogFragment.ACTION_CONSUME)
                .createFragment();
    }

    /**
     * Same layout as showLoginReturnDialog, but with a fixed login-failed message instead of a
     * caller message.
     */
    public static CommonDialog showLoginFailedDialog(final Activity context,
                                                     @Nullable View.OnClickListener rightConfirm) {
        return (CommonDialog) new CommonDialog
                .CommonDialogBuilder()
                .setTitle2("提示")
                .setMessage("登录失败")
                .setLeftButtonView("返回登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isActivityAlive(context)) {
                            context.finish();
                        }
                    }
                })
                .setRightButtonView("重试", rightConfirm)
                .setBackKeyDownAction(DialogFragment.ACTION_CONSUME)
                .createFragment();
    }

    /**
     * Shown at once; the message warns that confirming clears the face data and requires logging
     * in again to recapture it.
     */
    public static void showResetConfirmDialog(Activity context,
                                              @Nullable View.OnClickListener confirm) {
        ((CommonDialog) new CommonDialog
                .CommonDialogBuilder()
                .setTitle2("提示")
                .setMessage("确认重置将清除您的面部数据\n您需要重新登录采集")
                .setLeftButtonView("取消", null)
                .setRightButtonView("确认", confirm)
                .setBackKeyDownAction(DialogFragment.ACTION_CONSUME)
                .createFragment())
                .showInActivity(context);
    }

    /**
     * Returns false for null, for any non-Activity Context such as the application context, and
     * for an Activity whose isFinishing() is true.
     */
    public static boolean isActivityAlive(Context context) {
        return context != null && context instanceof Activity && !((Activity) context).isFinishing();
    }
}
