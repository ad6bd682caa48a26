/*
 * OkHttp interceptor that reads connectivity through the static HttpClient.appContext, which must
 * be set before any request passes through. Online, the request is forced to the network and the
 * response is marked max-age=0. Offline, the request is forced to cache, the missing network is
 * logged, and the response gets OFFLINE_CACHE_CONTROL. Connectivity is checked again after proceed
 * to pick the response header.
 */
package http.cache;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.welvatra.Logger;
import app.network.HttpClient;

public class OfflineCacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (isNetworkConnected()) {
            // FORCE_NETWORK skips any cached entry, so online calls always hit the server.
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .build();
        } else {
            CacheControl cacheControl = CacheControl.FORCE_CACHE;
            request = request.newBuilder()
                    .cacheControl(cacheControl)
                    .build();
            // Logged on every offline request, not just the first.
            Logger.errorForced("Okhttp", "no network");
        }
        Response originalResponse = chain.proceed(request);
        if (isNetworkConnected()) {
            // Stored responses are stale at once, but FORCE_CACHE allows unlimited staleness, so
            // they can still be served offline.
            String cacheControl = CacheConstants.NO_CACHE_CONTROL;
            return originalResponse.newBuilder()
                    .header("Cache-Control", cacheControl)
                    .removeHeader("Pragma")
                    .build();
        } else {
            return originalResponse.newBuilder()
                    .header("Cache-Control", CacheConstants.OFFLINE_CACHE_CONTROL)
                    .removeHeader("Pragma")
                    .build();
        }
    }

    public final boolean isNetworkConnected() {
        // Throws if HttpClient.appContext has not been set.
        ConnectivityManager pConnectivityManager = (ConnectivityManager) HttpClient.appContext.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (pConnectivityManager != null) {
            NetworkInfo pNetworkInfo = pConnectivityManager.getActiveNetworkInfo();
            if (pNetworkInfo != null && pNetworkInfo.isConnected() && pNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }
}
