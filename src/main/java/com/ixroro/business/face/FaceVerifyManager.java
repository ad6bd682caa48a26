/*
 * Lazily built, process-wide holder of the current FaceVerifyFlow, which describes which face task
 * to run. A caller sets a type and a callback on a flow and calls startVerify. startVerify routes
 * by type and by whether CoreUser reports an uploaded face image. Screens read the same flow later
 * through getFlow, as FaceResetActivity does for the type. Cancellation and results go back
 * through the flow's FaceVerifyCallback.
 */
package com.ixroro.business.face;

import android.app.Activity;
import android.view.View;

import com.ixroro.business.application.CoreApplicationContext;
import com.ixroro.business.usercontrol.model.CoreUser;

import org.jetbrains.annotations.Nullable;

import router.sdk.Router;

/** 人脸验证前统一管理入口
 *  根据不同的用户、用户的人脸数据采集情况，采取不同的策略。 */
public class FaceVerifyManager {
    public static volatile FaceVerifyManager instance;
    public FaceVerifyFlow flow;

    /**
     * Double-checked locking. Because the field is volatile, a thread that passes the first
     * unlocked check sees a fully built instance.
     */
    public static FaceVerifyManager getInstance() {
        if (instance == null) {
            synchronized (FaceVerifyManager.class) {
                if (instance == null) {
                    instance = new FaceVerifyManager();
                }
            }
        }
        return instance;
    }

    /** 先获取之前的流程，如果流程并未创建则创建新的流程
     *  避免重复创建。 */
    public FaceVerifyFlow getFlow() {
        // Returns the existing flow or creates an empty one; this method takes no lock.
        if (flow == null) {
            flow = new FaceVerifyFlow();
        }
        return flow;
    }

    /** 创建新的业务流程 */
    public FaceVerifyFlow createFlow() {
        // Replaces any existing flow outright. From then on getFlow returns the new one, and the
        // old flow's callback is no longer reached through the manager.
        flow = new FaceVerifyFlow();
        return flow;
    }

    public static class FaceVerifyFlow {
        /**
         * Defaults to 0, which matches no case in startVerify, so nothing starts until setType is
         * called.
         */
        @FaceTypeCode
        public int type;
        // 最大允许失败次数
        public int retryLimit = 3;

        /**
         * May remain null; in that case cancelRequest and notifyResult do nothing.
         */
        public FaceVerifyCallback callback;

        public FaceVerifyFlow() {
        }

        @FaceTypeCode
        public int getType() {
            return type;
        }

        public FaceVerifyCallback getCallback() {
            return callback;
        }

        public int getRetryLimit() {
            return retryLimit;
        }

        /**
         * Returns this for chaining, for example
         * createFlow().setType(FaceTypeCode.TYPE_RESET).setCallback(cb).startVerify(activity).
         * setRetryLimit returns void, so it cannot sit inside such a chain.
         */
        public FaceVerifyFlow setType(@FaceTypeCode int type) {
            this.type = type;
            return this;
        }

        public FaceVerifyFlow setCallback(FaceVerifyCallback callback) {
            this.callback = callback;
            return this;
        }

        public void setRetryLimit(int retryLimit) {
            this.retryLimit = retryLimit;
        }

        /** 取消请求 */
        public void cancelRequest() {
            if (callback != null) {
                callback.cancel();
            }
        }


        public void notifyResult(FaceMatchResult result) {
            if (callback != null) {
                callback.onResult(result);
            }
        }

        /** 开始人脸校验流程、根据上下文、采取相应的策略，选中并开启业务 */
        public void startVerify(Activity activity) {
            // Example: TYPE_RESET for a user without an uploaded image opens the collection screen
            // rather than the reset screen. TYPE_OTHER does nothing.
            switch (type) {
                case FaceTypeCode.TYPE_AUTH:
                    if (CoreUser.Companion.isUploadUserImg()) {
                        Router.navigate(CoreApplicationContext.context, "/Core/FaceAuthActivity");
                    } else {
                        // "Close" cancels through the flow's callback so the caller learns the
                        // flow was abandoned. "Go collect" is static because it only navigates.
                        FaceDialogs.createCollectPromptDialog(this::onCancelClick, FaceVerifyFlow::onRecollectClick)
                                .showInActivity(activity);
                    }
                    break;
                case FaceTypeCode.TYPE_COLLECT:
                    Router.navigate(CoreApplicationContext.context, "/Core/FaceCollectActivity");
                    break;
                case FaceTypeCode.TYPE_RESET:
                    if (CoreUser.Companion.isUploadUserImg()) {
                        Router.navigate(CoreApplicationContext.context, "/Core/FaceResetActivity");
                    } else {
                        Router.navigate(CoreApplicationContext.context, "/Core/FaceCollectActivity");
                    }
                    break;
                case FaceTypeCode.TYPE_OTHER:
                    break;
            }
        }

        private void onCancelClick(View v) {
            cancelRequest();
        }

        public static void onRecollectClick(View v) {
            Router.navigate(CoreApplicationContext.context, "/Core/FaceCollectActivity");
        }
    }

    /**
     * Supplied by whoever starts the flow. It is reached only through notifyResult and
     * cancelRequest, and only when it was set.
     */
    public interface FaceVerifyCallback {

        /** 接收回调结果
         *  注意：result可能为空 */
        void onResult(@Nullable FaceMatchResult result);

        /** 主动取消 */
        void cancel();
    }
}
