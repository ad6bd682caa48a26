package app.callback;

import com.ixroro.business.network.params.HttpParams;

/**
 * Rewrites the params of a request before it is sent.
 */
public interface ParamsInterceptor {
    void onParams(HttpParams httpParams);
}
