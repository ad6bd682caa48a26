/*
 * Fetches routes. When a parsed reply has data, it stores the routes and the new marker on one
 * background thread, so the writes run in order.
 */
package router.sdk

import android.content.Context
import app.core.JsonUtils
import com.ixroro.conf.router.RouteResponse
import com.ixroro.conf.router.RouterDB
import java.util.concurrent.Executors

private val routeExecutor = Executors.newSingleThreadExecutor()

fun updateRoutes(context: Context, version: String) {
    RouteFetcher().requestRoutes(context, version, object : ResponseHandler() {
        override fun onResponse(responseString: String) {
            val response = JsonUtils.fromJson(responseString, RouteResponse::class.java)
            // Returning here leaves the stored marker unchanged, so the next request starts from
            // the same point.
            if (response == null || response.data == null) {
                return
            }
            routeExecutor.execute {
                RouterDB.peekInstance().routeDao().insertAll(response.data)
                // 路由数据存在时更新本地标识。
                RouteTimeStore(context).saveLastTime(version, response.lastTime)
            }
        }
    })
}
