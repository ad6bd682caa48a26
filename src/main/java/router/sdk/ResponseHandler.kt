package router.sdk

import com.loopj.android.http.TextHttpResponseHandler
import cz.msebera.android.httpclient.Header

/**
 * Text response handler of the router SDK requests: a successful body goes to onSuccess(body), which
 * hands it to onResponse(body) unless overridden. Failures are dropped; onFinish follows either way.
 */
abstract class ResponseHandler : TextHttpResponseHandler() {
    override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseString: String?) {
        onSuccess(responseString ?: "")
    }

    open fun onSuccess(responseString: String) {
        onResponse(responseString)
    }

    open fun onResponse(responseString: String) {
    }

    override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
    }
}
