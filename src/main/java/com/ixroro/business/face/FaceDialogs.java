/*
 * Builds the notice and confirmation dialogs used while capturing, comparing and resetting a face
 * image. Each method runs one CommonDialogBuilder chain that sets a title, a message, one or two
 * buttons and DialogFragment.ACTION_CONSUME as the back-key action, then returns the built
 * fragment. The caller supplies the click listeners and shows the returned dialog itself, as
 * FaceResetFragment and FaceVerifyFlow do with showInActivity.
 */
package com.ixroro.business.face;

import android.app.Activity;
import android.view.View;

import com.ixroro.business.dialog.CommonDialog;
import com.ixroro.business.dialog.DialogFragment;

public class FaceDialogs {

    /**
     * Shown when a face comparison fails. The left "close" button finishes the given activity,
     * which ends that screen. The right "retry" button hands control to the caller's listener,
     * which restarts capture.
     */
    public static CommonDialog createMatchFailedDialog(Activity activity,
                                                       View.OnClickListener retry) {
        return (CommonDialog) new CommonDialog.CommonDialogBuilder()
                .setTitle2("提示")
                .setMessage("人脸对比未通过")
                .setLeftButtonView("关闭", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finish();
                    }
                })
                .setRightButtonView("重试", retry)
                .setBackKeyDownAction(DialogFragment.ACTION_CONSUME)
                .createFragment();
    }

    /**
     * Shown after two failed image verifications. The message tells the user that retrying
     * captures the image again. The right button runs the caller's listener, and the left "close"
     * button gets a listener with an empty body.
     */
    public static CommonDialog createTwoFailDialog(Activity activity,
                                                   View.OnClickListener listener) {
        return (CommonDialog) new CommonDialog.CommonDialogBuilder()
                .setTitle2("提示")
                .setMessage("两次图像验证失败，点击重试后重新采集图像")
                .setLeftButtonView("关闭", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setRightButtonView("重试", listener)
                .setBackKeyDownAction(DialogFragment.ACTION_CONSUME)
                .createFragment();
    }

    /** 退出人脸采集时提示 */
    public static CommonDialog createExitConfirmDialog(Activity activity,
                                                       View.OnClickListener listener) {
        // Asks whether to leave capture before it is finished. The exit action is on the right
        // button, and the left "cancel" button passes a null listener, so no caller code runs for
        // it.
        return (CommonDialog) new CommonDialog.CommonDialogBuilder()
                .setTitle2("提示")
                .setMessage("人脸图像采集未完成，是否退出？")
                .setRightButtonView("退出", listener)
                .setLeftButtonView("取消", null)
                .setBackKeyDownAction(DialogFragment.ACTION_CONSUME)
                .createFragment();
    }

    /**
     * FaceResetFragment shows this when a reset reaches its failure limit. It wires the left "try
     * again" button to resume the camera and clear the counter. It wires the right "recollect"
     * button to open the collection screen.
     */
    public static CommonDialog createRetryDialog(Activity activity,
                                                 View.OnClickListener leftListener,
                                                 View.OnClickListener rightListener) {
        return (CommonDialog) new CommonDialog.CommonDialogBuilder()
                .setTitle2("人脸比对未通过")
                .setMessage("人脸比对未通过已达2次，再次尝试或重新采集人脸照片？重新采集成功后将采集信息通知直属领导。")
                .setLeftButtonView("再次尝试", leftListener)
                .setRightButtonView("重新采集", rightListener)
                .setBackKeyDownAction(DialogFragment.ACTION_CONSUME)
                .createFragment();
    }

    /**
     * Takes no activity because neither button needs one. FaceVerifyFlow shows it when an auth
     * starts for a user with no uploaded face image. It pairs "close" with cancelling the flow and
     * "go collect" with navigating to the collection screen.
     */
    public static CommonDialog createCollectPromptDialog(View.OnClickListener leftListener,
                                                         View.OnClickListener rightListener) {
        return (CommonDialog) new CommonDialog.CommonDialogBuilder()
                .setTitle2("提示")
                .setMessage("当前账号未采集人脸数据，是否开始采集人脸？")
                .setLeftButtonView("关闭", leftListener)
                .setRightButtonView("去采集", rightListener)
                .setBackKeyDownAction(DialogFragment.ACTION_CONSUME)
                .createFragment();
    }

    /**
     * Shown when saving the face photo fails. The right "upload again" button re-runs the caller's
     * upload listener, and "cancel" passes null.
     */
    public static CommonDialog createUploadFailDialog(Activity activity,
                                                      View.OnClickListener rightListener) {
        return (CommonDialog) new CommonDialog.CommonDialogBuilder()
                .setTitle2("提示")
                .setMessage("人脸照片保存失败，请重试")
                .setLeftButtonView("取消", null)
                .setRightButtonView("重新上传", rightListener)
                .setBackKeyDownAction(DialogFragment.ACTION_CONSUME)
                .createFragment();
    }

    /**
     * Success notice with only a right "confirm" button, so the user leaves it through the
     * caller's listener.
     */
    public static CommonDialog createCollectSuccessDialog(Activity activity,
                                                          View.OnClickListener rightListener) {
        return (CommonDialog) new CommonDialog.CommonDialogBuilder()
                .setTitle2("提示")
                .setMessage("人脸图像采集成功")
                .setRightButtonView("确定", rightListener)
                .setBackKeyDownAction(DialogFragment.ACTION_CONSUME)
                .createFragment();
    }
}
