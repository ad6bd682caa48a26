/*
 * Checks the server for a newer app version and opens the update dialog when one is found. A
 * constructor records the installed version name (the first constructor also records the version
 * code) and, for an Application context, registers an activity tracker. requestVersion sends the
 * request through VersionApi, and its success callback passes the parsed reply to applyVersion.
 * applyVersion stores the reply, records whether an update exists, decides whether it is forced,
 * and opens the dialog, which reads the stored reply back, so saving must come before showing.
 */
package app.browser

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import app.core.JsonUtils
import app.config.AppConfig
import app.lifecycle.ActivityTracker
import com.google.gson.reflect.TypeToken
import com.ixroro.conf.version.UpdateDialogActivity
import com.ixroro.conf.version.VersionPo
import com.loopj.android.http.TextHttpResponseHandler
import cz.msebera.android.httpclient.Header

/** 版本检查：拉取服务器版本信息，需要时弹出更新对话框。 */
class UpdateManager {

    private var mContext: Context
    lateinit var updateSP: UpdateStorage
    private var versionCode = 0
    private lateinit var locVersionName: String
    private var activityTracker: ActivityTracker? = null

    constructor(context: Context) {
        this.mContext = context
        if (context is Application) {
            activityTracker = ActivityTracker()
            context.registerActivityLifecycleCallbacks(activityTracker)
        }
        // versionCode is set only here; the second constructor leaves it at 0, which turns off the
        // code comparison in applyVersion.
        versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        locVersionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        updateSP = UpdateStorage(this.mContext)
    }

    constructor(context: Context, locVersionName: String?) {
        this.mContext = context
        if (context is Application) {
            activityTracker = ActivityTracker()
            context.registerActivityLifecycleCallbacks(activityTracker)
        }
        this.locVersionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        // A non-empty caller-supplied name replaces the installed one as the version to compare
        // against.
        if (!TextUtils.isEmpty(locVersionName)) {
            this.locVersionName = locVersionName!!
        }
        updateSP = UpdateStorage(context)
    }

    fun checkUpdate() {
        requestVersion()
    }

    fun requestVersion(appKey: String? = null) {
        // A null or empty key falls back to the configured app key.
        val key = if (TextUtils.isEmpty(appKey)) AppConfig.configAppKey else appKey!!
        VersionApi().checkVersion(locVersionName, key, object : TextHttpResponseHandler() {
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
                Toast.makeText(mContext, "获取版本信息失败", Toast.LENGTH_SHORT).show()
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseString: String) {
                val po = JsonUtils.fromJson<VersionPo>(responseString, object : TypeToken<VersionPo>() {})
                applyVersion(po)
            }
        })
    }

    private fun applyVersion(po: VersionPo?) {
        if (po == null) {
            Toast.makeText(mContext, "获取版本信息失败", Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(po.versionNum)) {
            Toast.makeText(mContext, "获取版本信息失败", Toast.LENGTH_SHORT).show()
            return
        }
        // Must come before showUpdateDialog, which reads the version from storage rather than
        // taking po.
        updateSP.saveVersion(po)

        var hasNewVersion = isNewerVersion(po.versionNum!!, locVersionName)
        // A code of 0 on either side skips the code comparison, leaving only the name comparison.
        if (po.versionCode != 0 && versionCode != 0) {
            hasNewVersion = hasNewVersion || po.versionCode > versionCode
        }
        updateSP.setHasNewVersion(hasNewVersion)

        // The update is forced when the server flag is 1 or the local name is below minVersion; a
        // null minVersion becomes empty, splits into no segments and gives false.
        val forceUpdate = po.forcedUpdate == 1 || isNewerVersion(po.minVersion ?: "", locVersionName)
        // An ignored version hides the dialog only when the update is not forced.
        if (hasNewVersion && (forceUpdate || po.versionNum != updateSP.getIgnoredVersion())) {
            showUpdateDialog(forceUpdate)
        }

        // The tracker is unregistered only here, after a reply with a version number has been
        // applied.
        if (mContext is Application && activityTracker != null) {
            (mContext as Application).unregisterActivityLifecycleCallbacks(activityTracker)
        }
    }

    fun isFirstLaunch(): Boolean = UpdateStorage(mContext).hasNewVersion()

    fun showUpdateDialog(forceUpdate: Boolean) {
        val po = updateSP.getVersion()
        val intent = Intent(mContext, UpdateDialogActivity::class.java).apply {
            putExtra("version", po)
            putExtra("forceUpdate", forceUpdate)
            if (mContext !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        mContext.startActivity(intent)
    }

    /** 按点分段逐段比较；服务器版本更高（或本地段数更少）时返回 true。 */
    private fun isNewerVersion(netV: String, localV: String): Boolean {
        // Example: "1.2.3" against "1.2" matches two segments, then the local side runs out at
        // index 2 and returns true; "1.10" against "1.9" returns true because 10 > 9. Segments
        // that are not numbers count as 0, and equal versions fall through to false.
        try {
            val netVs = netV.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val locals = localV.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for ((i, nv) in netVs.withIndex()) {
                val n = runCatching { Integer.parseInt(nv) }.getOrElse { 0 }
                if (locals.size < i + 1) return true
                val l = runCatching { Integer.parseInt(locals[i]) }.getOrElse { 0 }
                if (n > l) return true
                if (n < l) return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
