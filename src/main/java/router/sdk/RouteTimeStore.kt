/*
 * Keeps one route update marker per app version in a private preferences file.
 */
package router.sdk

import android.content.Context
import android.content.SharedPreferences

internal class RouteTimeStore(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("router", 0)

    // 最近一次更新的标识。
    fun getLastTime(version: String): String {
        // The key is prefixed with the version, so a version with no saved marker yields an empty
        // string.
        return "${prefs.getString(version + "cn-routeLastTime", "")}"
    }

    fun saveLastTime(version: String, routeLastTime: String) {
        prefs.edit().putString(version + "cn-routeLastTime", routeLastTime).apply()
    }
}
