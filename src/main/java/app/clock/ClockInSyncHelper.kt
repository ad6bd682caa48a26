/*
 * Looks up a ModuleToClockInProvider at a fixed ARouter path and passes it the result of
 * ClockUtil.trySync with the given limits. Any exception is logged and swallowed, including a null
 * or mistyped navigation result failing the cast.
 */
package app.clock

import app.core.Logger
import com.alibaba.android.arouter.launcher.ARouter
import com.ixroro.business.router.module2Clockin.ModuleToClockInProvider

object ClockInSyncHelper {
    const val TAG = "ModuleToClockInHelp"
    const val SYNC_RECORD_PATH = "/attendance/clockIn/syncRecord"

    fun syncRecord(maxSyncCount: Int = 30, delayMinutes: Int = 120) {
        try {
            (ARouter.getInstance().build(ClockInSyncHelper.SYNC_RECORD_PATH).navigation() as ModuleToClockInProvider)
                    .syncRecord(ClockUtil.trySync(maxSyncCount, delayMinutes))
        } catch (e: Exception) {
            Logger.traceDetail(TAG, "同步抛异常")
            e.printStackTrace()
        }
    }
}
