package launchinfo;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixroro.business.launch.model.LaunchInfo;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import app.config.ApiClient;
import app.config.AppConfig;
import cz.msebera.android.httpclient.Header;

/**
 * Asks the config host for the launch image of now ({@code /apis/launch}, signed like the version and
 * route calls). A reply without an image, or no reply, is a failure: the launch screen then stays
 * plain.
 */
public class LaunchInfoLoader extends ApiClient {

    public interface LaunchInfoCallback {
        void onLoaded(LaunchInfo launchInfo);

        void onFailed();
    }

    public void load(LaunchInfoCallback callback) {
        String url = buildUrl("/apis/launch");
        RequestParams params = new RequestParams();
        params.put("appVersion", AppConfig.getVersion());
        getClient().get(url, signParams(url, AppConfig.getConfigAppKey(), params), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String body) {
                LaunchInfo info = null;
                try {
                    info = new Gson().fromJson(body, LaunchInfo.class);
                } catch (JsonParseException e) {
                    // not a launch entry
                }
                if (info == null || TextUtils.isEmpty(info.imgUrl)) {
                    callback.onFailed();
                } else {
                    callback.onLoaded(info);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String body, Throwable throwable) {
                callback.onFailed();
            }
        });
    }
}
