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

public class ConnectivityCacheInterceptor implements Interceptor {
    public Context context;

    public ConnectivityCacheInterceptor(Context pContext) {
        context = pContext;
    }

    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // FORCE_CACHE makes OkHttp answer only from cache, with a 504 response when nothing is
        // cached.
        if (!isNetworkConnected()) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        Response originalResponse = chain.proceed(request);
        if (isNetworkConnected()) {
            // Reuses whatever directives the request carried, so the cached response follows the
            // caller's settings.
            String cacheControl = request.cacheControl().toString();
            return originalResponse.newBuilder()
                    .header("Cache-Control", cacheControl)
                    .removeHeader("Pragma")
                    .build();
        } else {
            // 3600 seconds is one hour.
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
            // Online only with a non-null active network that is both connected and in state
            // CONNECTED; a missing service or network counts as offline.
            if (pNetworkInfo != null && pNetworkInfo.isConnected() && pNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }
}
