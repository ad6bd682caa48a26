/*
 * Builds the version-check GET request with the app version, OS and app key, passes it through the
 * inherited signing step and sends it asynchronously, leaving the reply to the caller's handler.
 */
package app.browser

import app.config.ApiClient
import app.config.AppConfig
import app.core.Logger
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.AsyncHttpResponseHandler
import com.loopj.android.http.RequestParams

/** 版本检查接口。 */
class VersionApi : ApiClient() {

    override fun buildUrl(control: String): String = AppConfig.baseUrl + control

    /**
     * The parameters returned by signParams are both sent and logged, so the logged URL matches
     * the request.
     */
    fun checkVersion(versionName: String, appKey: String, handler: AsyncHttpResponseHandler) {
        val url = buildUrl("/apis/release/version")
        val params = RequestParams().apply {
            put("appVersion", versionName)
            put("os", "Android")
            put("appKey", appKey)
        }
        val signed = signParams(url, appKey, params)
        getClient().get(url, signed, handler)
        Logger.traceLog("ApiClient", "--  请求--  " + AsyncHttpClient.getUrlWithQueryString(true, url, signed))
    }
}
