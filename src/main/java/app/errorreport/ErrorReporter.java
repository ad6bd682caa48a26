/*
 * Sends failed API calls to the server's error endpoint. reportError collects the time, app key,
 * error code, network type, device data, request URL, HTTP method and parameters, plus the payload
 * decrypted by buildAndroidParams and a capped response body. It posts these through the inherited
 * ApiClient.post, and getBaseUrl supplies the host. Nothing is sent in test builds or for a
 * failure of the error-report request itself.
 */
package app.errorreport;

import android.os.Build;

import com.ixroro.business.application.CoreApplicationContext;
import com.ixroro.business.application.CoreConfig;
import com.ixroro.business.network.params.HttpParams;
import com.ixroro.business.network.params.RequestParams;

import app.core.JsonUtils;
import app.welvatra.AppConfig;
import app.config.BaseUrlConfig;
import app.crypto.DesCipher;
import app.crypto.StringCodec;
import app.network.ApiClient;
import app.network.subscriber.StringRequestSubscriber;
import app.network2.ResponseWrapper;
import app.request.ApiRequest;
import strategy.SecretParams;
import app.util3.NetworkTypeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Error 错误上报
 */
public class ErrorReporter extends ApiClient {
    public static final String errorReportPath = "/apis/error/add";

    /**
     * Formats an epoch-millisecond string as local "yyyy-MM-dd HH:mm:ss"; null, empty or the
     * literal "null" give "", and any other non-numeric text throws NumberFormatException.
     */
    public static String formatTimestamp(String timestamp) {
        if (timestamp == null || timestamp.isEmpty() || timestamp.equals("null")) {
            return "";
        }
        Date date = new Date(Long.parseLong(timestamp));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * Key codes from the request's SecretParams are decoded into a key by StringCodec, and the
     * "data" URL parameter is DES-decrypted with that key and the SecretParams IV. Any exception,
     * such as params that are not RequestParams, leaves the result as "".
     */
    public final String buildAndroidParams(ApiRequest request) {
        // 解密参数
        String params = "";
        try {
            SecretParams secretParams = ((RequestParams) request.getParams()).getFetchSecret();
            String xSignKey = StringCodec.INSTANCE.decode(secretParams.keyCodes());
            // Because of the string concatenation, a null value reaches decrypt as the text
            // "null".
            params = DesCipher.INSTANCE.decrypt(xSignKey, secretParams.iv(), "" + request.getParams().getUrlParams().get("data"));
        } catch (Exception e) {
            //自动解密发生错误
        }
        return params;
    }

    public void reportError(ApiRequest request, ResponseWrapper response, final Throwable throwable) {
        if (AppConfig.isTestBuild()) {
            return;
        }
        // Skipping the error path prevents a failed report from generating another report, and so
        // on without end.
        if (request.getParams().getMethod().equals(errorReportPath)) {
            return;
        }
        try {
            HttpParams params = new RequestParams();
            params.setMethod(errorReportPath);

            params.put("generatetime", formatTimestamp(System.currentTimeMillis() + "")); // 错误时的时间点
            params.put("appkey", CoreConfig.appKey);
            // When there is no response, the error code is reported as 0.
            params.put("errorcode", response != null ? response.getCode() : 0); // 错误码
            params.put("nettype", getNetworkType()); // 网络类型
            params.put("os", Build.VERSION.SDK_INT + ""); // 操作系统
            params.put("model", Build.MODEL + ""); // 手机型号
            params.put("moduleName", ""); // 模块名
            // The URL and method fields are added only when the request has an underlying call.
            if (request.getCall() != null) {
                params.put("url", request.getCall().request().url()); // 请求的API地址
                params.put("method", request.getCall().request().method()); // 请求的方法
            }
            params.put("params", JsonUtils.toJson(request.getParams().getUrlParams())); // 请求的参数
            params.put("android_params", buildAndroidParams(request)); // Android 解密参数
            String responseBody = request.getResponseBody();
            // The response body is cut to its first 100000 chars to keep the report bounded; a
            // null body is written as "null".
            params.put("message", "throwable: " + (throwable != null ? throwable.getMessage() : "null")
                    + "\n   response:  " +
                    ((responseBody != null && responseBody.length() > 100000)
                            ? responseBody.substring(0, 100000)
                            : responseBody));
            // The result is ignored, and setToastOnError(false) keeps a failed report from showing
            // the user a toast.
            post((RequestParams) params, new StringRequestSubscriber<String>() {
                @Override
                public void onStringResult(String result) {
                }
            }.setToastOnError(false));
        } catch (Exception ex) {
            // Any exception while building or posting the report is only printed, so reportError
            // never throws to its caller.
            ex.printStackTrace();
        }
    }

    /**
     * Maps NetworkTypeUtils codes to labels: 0 none, 1 wifi, 2 2g, 3 3g, 4 4g; any other code
     * gives "".
     */
    public final String getNetworkType() {
    	String type = "";
        int netType = NetworkTypeUtils.getNetworkType(CoreApplicationContext.context);
        if (netType == 0)
            type = "none";
        if (netType == 1)
            type = "wifi";
        if (netType == 2)
            type = "2g";
        if (netType == 3)
            type = "3g";
        if (netType == 4)
            type = "4g";
        return type;
    }

    @Override
    public String getBaseUrl() {
        return BaseUrlConfig.getBaseUrl();
    }
}
