package modules;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import app.config.ApiClient;
import app.config.AppConfig;

/**
 * Asks the config host for the app's workbench modules of a version (signed loopj GET).
 */
public class ModuleRequest extends ApiClient {
    public void request(String version, AsyncHttpResponseHandler handler) {
        String url = buildUrl("/apis/modules");
        RequestParams params = new RequestParams();
        params.put("appVersion", version);
        getClient().get(url, signParams(url, AppConfig.getConfigAppKey(), params), handler);
    }
}
