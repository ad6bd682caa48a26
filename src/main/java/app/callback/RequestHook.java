/*
 * Each request is seen at three points: before it is sent, when a response wrapper arrives, and on
 * failure, where the ErrorMsg comes with the Throwable.
 */
package app.callback;

import com.ixroro.business.network.httperror.ErrorMsg;

import app.network2.ResponseWrapper;
import app.request.ApiRequest;

/**
 * Observes every request sent through HttpClient.
 */
public interface RequestHook {
    void onError(ApiRequest apiRequest, ErrorMsg error, Throwable throwable);

    void onRequest(ApiRequest apiRequest);

    void onResponse(ApiRequest apiRequest, ResponseWrapper response);
}
