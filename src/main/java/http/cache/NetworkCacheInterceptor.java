/*
 * Same logic as ConnectivityCacheInterceptor. Connectivity is taken from the stored context's
 * application context on each check. That check runs twice per call, before the request is sent
 * and after the response returns. The header written on the response therefore depends on the
 * second check, not the first.
 */
package http.cache;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.reactivex.annotations.NonNull;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 无网络时强制读取缓存
 * 当有网络时 响应的缓存设置沿用请求中的配置
 */
public class NetworkCacheInterceptor implements Interceptor {
    /**
     * Only its application context is used, through isNetworkConnected.
     */
    public Context context;

    public NetworkCacheInterceptor(Context pContext) {
        context = pContext;
    }

    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (!isNetworkConnected()) {
            // Replaces the request's cache directives entirely, so any caller settings are lost
            // when offline.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        Response originalResponse = chain.proceed(request);
        if (isNetworkConnected()) {
            // Copied from the request as sent; offline this is never reached unless the network
            // came back during proceed.
            String cacheControl = request.cacheControl().toString();
            return originalResponse.newBuilder()
                    .header("Cache-Control", cacheControl)
                    .removeHeader("Pragma")
                    .build();
        } else {
            // Marks the response cacheable for one hour (3600 seconds) and usable only from cache.
            return originalResponse.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-age=" + 3600)
                    .removeHeader("Pragma")
                    .build();
        }
    }

    public final boolean isNetworkConnected() {
        ConnectivityManager pConnectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (pConnectivityManager != null) {
            NetworkInfo pNetworkInfo = pConnectivityManager.getActiveNetworkInfo();
            // All three conditions must hold; a null manager or active network yields false.
            if (pNetworkInfo != null && pNetworkInfo.isConnected() && pNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }
}
