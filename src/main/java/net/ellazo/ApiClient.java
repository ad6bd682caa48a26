/*
 * Sends GET, POST, PUT and DELETE requests through the shared HttpClient instance to a single base
 * URL. The URL starts as AppConfig.baseUrl and is replaced only by a non-empty value from the
 * constructor or from setBaseUrl. Each verb method passes the base URL, the RequestParams and the
 * ApiRequest callback to a matching HttpClient call.
 */
package net.ellazo;

import android.text.TextUtils;

import com.ixroro.business.network.params.RequestParams;

import app.welvatra.AppConfig;

import app.network.HttpClient;

import app.request.ApiRequest;

/**
 * 网络请求
 */

public class ApiClient implements ApiRequester {

    /**
     * 日志标签
     */
    public static final String TAG = "ApiClient";

    /**
     * 网络请求引擎
     */
    public HttpClient httpEngine;
    public String baseUrl;

    public ApiClient() {
        baseUrl = AppConfig.baseUrl;
        httpEngine = HttpClient.getInstance();
    }

    public ApiClient(String baseUrl){
        // this() runs first so the default URL and engine are set; a null or empty argument then
        // keeps the default.
        this();
        if (!TextUtils.isEmpty(baseUrl)) {
            this.baseUrl = baseUrl;
        }
    }

    @Override
    public ApiRequester setBaseUrl(String baseUrl) {
        if (!TextUtils.isEmpty(baseUrl)) {
            this.baseUrl = baseUrl;
        }
        return this;
    }

    @Override
    public void get(RequestParams params, ApiRequest apiRequest) {
        httpEngine.getFormLongTimeout(baseUrl, params, apiRequest);
    }

    public HttpClient getHttpEngine() {
        return httpEngine;
    }

    @Override
    public void post(RequestParams params, ApiRequest apiRequest) {
        httpEngine.postBody(baseUrl, params, apiRequest);
    }

    @Override
    public void put(RequestParams params, ApiRequest apiRequest) {
        httpEngine.putForm(baseUrl, params, apiRequest);
    }

    @Override
    public void delete(RequestParams params, ApiRequest apiRequest) {
        httpEngine.deleteForm(baseUrl, params, apiRequest);
    }
}
