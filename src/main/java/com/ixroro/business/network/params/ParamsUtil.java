/*
 * Fills a RequestParams with the headers and fields each call needs, drawn from the signed-in
 * CoreUser, device data, AppConfig and the SecretParams held as fetch. addHeaderMap adds the auth
 * and language headers, and addNoEncryptParams adds the plain fields and urlControl. encryptParams
 * adds device fields to urlParams and then replaces urlParams with the map from
 * EncryptionParamsUtil. encryptParamsForRN runs that flow on a JSON string and returns JSON. The
 * two private helpers skip null or empty values.
 */
package com.ixroro.business.network.params;

import android.os.Build;
import android.text.TextUtils;

import com.ixroro.business.application.CoreApplicationContext;
import com.ixroro.business.usercontrol.model.CoreUser;

import java.util.HashMap;

import app.config.AppConfig;
import app.crypto.EncryptionParamsUtil;
import app.core.JsonUtils;
import app.util3.DeviceUtils;

import strategy.SecretParams;

import device.DeviceInfoUtil;

import json.GsonHolder;

public class ParamsUtil {

    /**
     * 添加header
     *
     * @param requestParams
     */
    public static void addHeaderMap(RequestParams requestParams) {

        HashMap<String, String> headerMap = new HashMap<>();

        //检测是否已经存在 Authorization 权限
        if (!requestParams.headers().containsKey("Authorization")) {
            headerMap.put("Authorization", CoreUser.Companion.getTokenType() + " " + CoreUser.Companion.getToken());
        }

        headerMap.put("X-CnGm-Token-Type", "ST3");

        //请求语言环境
        headerMap.put("Accept-Language", "zh-CN,zh;q=0.9");

        requestParams.addHeaders(headerMap);
    }

    /**
     * 添加谁用都要的参数
     *
     * @param requestParams
     * @return
     */
    public static RequestParams addNoEncryptParams(RequestParams requestParams) {
        putNonEncryptValueWhileEmpty(requestParams, "eureka_application", requestParams.getEureka_application());

        // A non-empty ssr_urlControl routes the call through the fixed forward path. urlControl
        // goes into urlParams through put, not into the plain set.
        if (!TextUtils.isEmpty(requestParams.getSsrUrlControll())) {
            requestParams.put("urlControl", "/api/outreq/forward");
        } else {
            requestParams.put("urlControl", requestParams.getControl());
        }

        // Without a SecretParams fetch these receive "", which the helper skips.
        putNonEncryptValueWhileEmpty(requestParams, "confSystem", requestParams.getFetchSecret() != null ? requestParams.getFetchSecret().getConfSystem() : "");
        putNonEncryptValueWhileEmpty(requestParams, "encodeType", requestParams.getFetchSecret() != null ? requestParams.getFetchSecret().getEncodeType() : "");
        putNonEncryptValueWhileEmpty(requestParams, "businessEnvironment", DeviceInfoUtil.getBusinessEnvironment());
        putNonEncryptValueWhileEmpty(requestParams, "_source", CoreUser.Companion.getSource());
        putNonEncryptValueWhileEmpty(requestParams, "system_id", "100080");
        putNonEncryptValueWhileEmpty(requestParams, "aid", "100080");
        putNonEncryptValueWhileEmpty(requestParams, "uCode", CoreUser.Companion.getUserName());
        putNonEncryptValueWhileEmpty(requestParams, "unitCode", CoreUser.Companion.getEntityCode());
        return requestParams;
    }


    /**
     * 参数加密
     *
     * @param requestParams
     * @return
     */
    public static HttpParams encryptParams(RequestParams requestParams) {
        // Without a fetch there are no device fields and no encryption, and the params come back
        // unchanged.
        if (requestParams.getFetch() == null) {
            return requestParams;
        }

        putValueWhileEmpty(requestParams, "emp_no", CoreUser.Companion.getPsnCode());
        putValueWhileEmpty(requestParams, "deviceType", "Android");
        putValueWhileEmpty(requestParams, "appVersion", DeviceUtils.getAppVersion());
        putValueWhileEmpty(requestParams, "deviceModel", DeviceUtils.getDeviceModel());
        putValueWhileEmpty(requestParams, "deviceVersion", String.valueOf(Build.VERSION.SDK_INT));
        putValueWhileEmpty(requestParams, "osVersion", String.valueOf(DeviceUtils.getSdkVersion()));
        putValueWhileEmpty(requestParams, "deviceBrand", DeviceUtils.getBrand());
        putValueWhileEmpty(requestParams, "deviceNo", DeviceUtils.getDeviceId(CoreApplicationContext.context));
        putValueWhileEmpty(requestParams, "appKey", AppConfig.getConfigAppKey());
        putValueWhileEmpty(requestParams, "ssr_system", CoreUser.Companion.getSsrSystem());
        putValueWhileEmpty(requestParams, "_source", CoreUser.Companion.getSource());
        putValueWhileEmpty(requestParams, "unitCode", CoreUser.Companion.getEntityCode());

        // Forwarding fields are added only in forward mode. ssr_requestEncrypt is a Boolean, so it
        // is added even when false.
        if (!TextUtils.isEmpty(requestParams.getSsrUrlControll())) {
            // 需要外网转发，参数编码
            putValueWhileEmpty(requestParams, "ssr_system", requestParams.getSsrSystem());
            putValueWhileEmpty(requestParams, "ssr_urlControl", requestParams.getSsrUrlControll());
            putValueWhileEmpty(requestParams, "ssr_requestEncrypt", requestParams.isSsrRequestEncrypt());
        }

        // newParamsMap clears urlParams and fills it with the encrypted map, while basicParams
        // keeps the plain values put above.
        return requestParams.newParamsMap(EncryptionParamsUtil.INSTANCE.buildFetchParams(requestParams.getUrlParams(), requestParams.getFetchSecret()));
    }

    /**
     * 给RN用的参数加密方法
     *
     * @param json
     * @param FetchSecret
     * @return
     */
    public static String encryptParamsForRN(String json, SecretParams FetchSecret) {
        // Any failure, such as malformed JSON, is printed and "" is returned.
        String result = "";
        try {
            // 解析rn传过来的参数json
            HashMap<String, Object> fields = JsonUtils.jsonToMap(json);


            //初始化RequestParams
            RequestParams params = new RequestParams();
            params.setFetch(FetchSecret);
            // Here the plain fields are added before encryption, the reverse of the order in
            // ParamsWrapperImpl.
            params.newParamsMap(fields);

            //不需要加密的参数
            ParamsUtil.addNoEncryptParams(params);
            //需要加密的参数
            HttpParams requestParamsNew = encryptParams(params);
            // requestMap merges the plain fields into the encrypted urlParams, so the JSON carries
            // both.
            result = GsonHolder.getInstance().gson.toJson(requestParamsNew.requestMap());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static void putNonEncryptValueWhileEmpty(RequestParams requestParams, String key, String value) {
        if (requestParams.getNoEncryptParams().contains(key) && requestParams.getNoEncryptParams().get(key) != null) {
            return;
        }
        // An empty or null value leaves both maps unchanged.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        requestParams.putNonEncrypt(key, value);
    }

    private static void putValueWhileEmpty(RequestParams requestParams, String key, Object value) {
        if (requestParams.getUrlParams().contains(key) && requestParams.getUrlParams().get(key) != null) {
            return;
        }
        // Strings must be non-empty, while other types need only be non-null; for example, Boolean
        // false is still put.
        if (value instanceof String) {
            if (TextUtils.isEmpty((String) value)) {
                return;
            }
            requestParams.put(key, value);
        } else {
            if (value == null) {
                return;
            }
            requestParams.put(key, value);
        }
    }
}
