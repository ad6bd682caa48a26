/*
 * Sends a signed GET for route updates to baseUrl plus the router path and passes the response to
 * the caller's handler. The query carries the version's last saved update marker, the app key and
 * the version.
 */
package router.sdk

import android.content.Context
import app.config.ApiClient
import app.config.AppConfig
import app.core.Logger
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.AsyncHttpResponseHandler
import com.loopj.android.http.RequestParams

internal class RouteFetcher : ApiClient() {
    fun requestRoutes(context: Context, version: String, handler: AsyncHttpResponseHandler) {
        val url = buildUrl("/apis/router")
        val params = RequestParams()
        params.put("lastTime", RouteTimeStore(context).getLastTime(version))
        params.put("appKey", AppConfig.getConfigAppKey())
        params.put("appVersion", version)
        val signedParams = signParams(url, AppConfig.getConfigAppKey(), params)
        getHttpClient().get(url, signedParams, handler)
        Logger.traceDetail("HxRouter", "--  请求--  " + AsyncHttpClient.getUrlWithQueryString(true, url, signedParams))
    }

    /**
     * baseUrl is read on every call, so RouterFacade.setUrl affects later requests.
     */
    override fun buildUrl(control: String): String {
        return AppConfig.baseUrl + control
    }
}
