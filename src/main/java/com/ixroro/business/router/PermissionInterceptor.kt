/*
 * An ARouter interceptor with priority 2 that decides whether a navigation may go ahead, based on
 * the user's permissions. A global on/off switch is kept in PrefsStore and is on by default. Only
 * postcards whose extra flag is 1 are checked. React Native routes are resolved through
 * RouteModule by moduleName, while native routes are checked with the permission and
 * businessServer strings carried in their extras. The resulting code either continues the
 * navigation or interrupts it. Interrupting shows a dialog on the top activity, posted to the main
 * thread, and falls back to a toast when no dialog can be shown.
 */
package com.ixroro.business.router

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import app.activity.ActivityStack
import app.core.Logger
import app.welvatra.PrefsStore
import app.util3.ToastUtils
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.ixroro.business.usercontrol.helper.PermissionHelper
import com.ixroro.business.usercontrol.helper.UserSessionManager
import com.ixroro.conf.router.RouteModule

/**
 * 功能：
 * 路由拦截器
 */

@Interceptor(name = "权限拦截器", priority = 2)
class PermissionInterceptor : IInterceptor {
    override fun init(context: Context) {

    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        Logger.traceDetail(
            "Tag",
            "router  " + postcard.path
        )
        // When the switch is off, every route passes unchecked.
        if (!isInterceptorEnabled) {
            callback.onContinue(postcard)
            return
        }

        // postcard.extra is the integer flag taken from the route's declaration; any value other
        // than 1 skips the checks.
        if (postcard.extra == 1) {
            // The starting value is the same code that the failure branch handles.
            var isSuccess = -1

            var title: String? = ""
            // The isRN extra is a string parsed with toBoolean, so only "true" (in any case)
            // counts as an RN route; a missing or other value takes the native branch.
            if (postcard.extras.getString("isRN")?.toBoolean() == true) {
                if ((postcard.extras.getString("isRN") as String).toBoolean()) {
                    val moduleName = postcard.extras.getString("moduleName")
                    val routeModule = RouteModule.getRouteModule(moduleName)
                    // A module name that RouteModule cannot resolve is refused with the generic
                    // "this feature" wording.
                    if (routeModule == null) {
                        showNoPermissionDialog(null)
                        callback.onInterrupt(RuntimeException("无权限"))
                        return
                    } else {
                        val android_params = routeModule.android_params
                        Logger.traceDetail(
                            "Tag",
                            "pagePermission  " + android_params["permission"] + " businessServer  " + android_params["businessServer"]
                        )
                        title = routeModule.title!!
                        isSuccess =
                            PermissionHelper.checkRoutePermission(routeModule.module)
                    }
                }
            } else {
                val permissionStr = postcard.extras.getString("permission")
                val businessServerKey = postcard.extras.getString("businessServer")
                // The businessServer key is turned into a system type that is passed to the user
                // permission check.
                val permissionCode = PermissionHelper.BusinessSystemType.parse(businessServerKey)
                isSuccess = UserSessionManager.checkUserPermission(permissionStr, permissionCode)
                title = postcard.extras.getString("title")
                // With an empty businessServer key the route continues even though a permission
                // result was already worked out.
                if (TextUtils.isEmpty(businessServerKey)) {
                    callback.onContinue(postcard)
                    return
                }
            }

            // The codes mean: 1 continue; 0 and -1 show the dialog naming the feature title; -2
            // reports that the feature's configuration is missing.
            when (isSuccess) {
                -1 -> {
                    showErrorPermissionDialog(title)
                    callback.onInterrupt(RuntimeException("无权限"))
                }
                -2 -> {
                    //无插页配置
                    showPermissionErrorDialog(
                        "暂无权限",
                        "缺少该功能配置信息"
                    )
                    callback.onInterrupt(RuntimeException("无权限"))
                }
                0 -> {
                    showErrorPermissionDialog(title)
                    callback.onInterrupt(RuntimeException("无权限"))
                }
                1 -> {//放行
                    callback.onContinue(postcard)
                }
            }
        } else {
            Logger.traceDetail("Tag", "router dd " + postcard.path)
            callback.onContinue(postcard)
        }
    }

    /**
     * 功能：
     * 运行在UI线程，方法调用者可能是工作线程，同样需要全局Activity执行操作
     * 也可能直接运行在UI线程
     * 如果是工作线程，通过 Handler 将Runnable 抛到 UI线程去运行
     */
    fun runOnUiThread(runnable: Runnable) {
        // Runs at once on the main thread; otherwise it is posted to the main looper, because
        // dialogs and toasts must be created there.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run()
        } else {
            Handler(Looper.getMainLooper()).post(runnable)
        }
    }

    private fun showNoPermissionDialog(title: String?) {
        // A title "Orders" becomes "[Orders]"; a null or empty title becomes the generic phrase
        // "该功能".
        val titleText = if (TextUtils.isEmpty(title)) "该功能" else "[$title]"
        showPermissionErrorDialog(
            "暂无权限", String.format("如需使用%s请联系相关业务部门开通或重新登录更新权限。", titleText)
        )
    }

    private fun showErrorPermissionDialog(title: String?) {
        val titleText = if (TextUtils.isEmpty(title)) "该功能" else "[$title]"
        showPermissionErrorDialog(
            "暂无权限", String.format("配置信息获取失败，如需使用%s请重新登录", titleText)
        )
    }

    private fun showPermissionErrorDialog(title: String, content: String) {
        runOnUiThread(Runnable {
            val topActivity = ActivityStack.getInstance().getTopActivity()
            // A finishing activity cannot host a dialog, so only the message is shown as a toast.
            if (topActivity != null && topActivity.isFinishing()) {
                showToast(content);
                return@Runnable
            }

            // With no top activity, nothing is shown.
            if (topActivity != null) {
                val dialog: Dialog = AlertDialog.Builder(topActivity)
                    .setCancelable(false)
                    .setTitle(title)
                    .setMessage(content)
                    .setNeutralButton("重新登录",
                        DialogInterface.OnClickListener { dialog, which ->
                            UserSessionManager.logoutAndFinish(
                                topActivity
                            )
                        })
                    .setNegativeButton("确定", null)
                    .create()
                // Any exception thrown by show falls back to a toast with the same message.
                try {
                    dialog.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                    showToast(content)
                }
            }
        })
    }

    private fun showToast(content: String) {
        ToastUtils.showToast(content)
    }

    companion object {
        private val TAG = "PermissionInterceptor"

        /**
         * 设置是否开启权限拦截
         *
         * @param flag true 拦截 false 不拦截
         */
        fun setInterceptorEnabled(flag: Boolean) {
            // The flag is saved under the key returned by tag, so the setting lasts across
            // restarts.
            PrefsStore.getInstance().putValue(tag, flag)
        }

        /**
         * 获取权限拦截器是否启用
         *
         * @return true 启用 false 未启用
         */
        val isInterceptorEnabled: Boolean
            get() = PrefsStore.getInstance().getBoolean(tag, true)

        /**
         * Returns the "PermissionInterceptor" key used for the stored switch.
         */
        val tag: String
            get() = TAG
    }
}
