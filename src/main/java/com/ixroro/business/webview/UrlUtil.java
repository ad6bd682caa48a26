package com.ixroro.business.webview;

import android.text.TextUtils;
import android.util.Base64;

import app.core.Logger;

import java.net.URLDecoder;

public class UrlUtil {

    public static boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        int http_url_index = url.indexOf(WebConstants.HTTP_PREFIX);
        int https_url_index = url.indexOf(WebConstants.HTTPS_PREFIX);
        return (http_url_index == 0 || https_url_index == 0);
    }

    public static String decodeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            url = new String(Base64.decode(url, Base64.NO_WRAP), "utf-8");
            // URL decoding also turns '+' into a space: 'a+b%2Fc' becomes 'a b/c'.
            url = URLDecoder.decode(url, "UTF-8");
            Logger.traceDetail(WebConstants.TAG, "decode wrods = " + url);
            int http_url_index = url.indexOf(WebConstants.HTTP_PREFIX);
            int https_url_index = url.indexOf(WebConstants.HTTPS_PREFIX);
            if (http_url_index == 0 || https_url_index == 0) {
                return url;
            } else {
                Logger.errorTrace(WebConstants.TAG, "decode is not http url!!");
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isSchemeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        int http_url_index = url.indexOf(WebConstants.HTTP_PREFIX);
        int https_url_index = url.indexOf(WebConstants.HTTPS_PREFIX);
        int custom_url_index = url.indexOf(WebConstants.APP_SCHEME);
        return (http_url_index == 0 || https_url_index == 0 || custom_url_index == 0);
    }
}
