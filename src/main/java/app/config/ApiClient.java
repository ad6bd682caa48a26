package app.config;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.TreeMap;

import app.crypto.EncryptionParamsUtil;

/**
 * Base of the config host's calls (version, routes, modules), sent with loopj. signParams adds
 * appKey and timestamp and signs: sign = md5 of the params sorted by name as k=v joined by '&',
 * followed by the app secret.
 */
public class ApiClient {
    private static final AsyncHttpClient client = new AsyncHttpClient();

    public String buildUrl(String control) {
        return AppConfig.getBaseUrl() + control;
    }

    public RequestParams signParams(String url, String appKey, RequestParams params) {
        params.put("appKey", appKey);
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        TreeMap<String, String> sorted = new TreeMap<>();
        for (String pair : params.toString().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) sorted.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        StringBuilder text = new StringBuilder();
        for (java.util.Map.Entry<String, String> e : sorted.entrySet()) {
            if (text.length() > 0) text.append('&');
            text.append(e.getKey()).append('=').append(e.getValue());
        }
        params.put("sign", EncryptionParamsUtil.INSTANCE.md5(text + AppConfig.getAppSecret()));
        return params;
    }

    public AsyncHttpClient getClient() {
        return client;
    }

    public AsyncHttpClient getHttpClient() {
        return client;
    }
}
