/*
 * Defines the request operations that ApiClient implements: a chainable base-URL setter and four
 * verb methods taking request parameters and an ApiRequest callback, plus string names for those
 * verbs.
 */
package net.ellazo;

import com.ixroro.business.network.params.RequestParams;

import app.request.ApiRequest;

/**
 * 网络请求事件定义
 *{@link ApiRequester#get}
 *{@link ApiRequester#post}
 *{@link ApiRequester#put}
 *{@link ApiRequester#delete}
 */

public interface ApiRequester {

    String METHOD_GET = "GET";
    String METHOD_POST = "POST";
    String METHOD_PUT = "PUT";
    String METHOD_DELETE = "DELETE";

    ApiRequester setBaseUrl(String baseUrl);

    void get(RequestParams params, ApiRequest apiRequest);

    void post(RequestParams params, ApiRequest apiRequest);

    void put(RequestParams params, ApiRequest apiRequest);

    void delete(RequestParams params, ApiRequest apiRequest);
}
