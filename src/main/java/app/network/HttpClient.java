/*
 * Builds one shared OkHttp and Retrofit setup from static settings and sends form and body
 * requests through it. A Builder writes timeouts, cache size, interceptors and the base URL into
 * static fields, and build returns the lazily created singleton. Its constructor reads those
 * fields once, so later changes to them do not reach the clients it made. Each request method runs
 * the params interceptors, joins the URL with the params' method path, calls ApiService and hands
 * the call to attachCall. attachCall enqueues the call through a CallWrapper, and replies are
 * turned into results by the registered handler factories.
 */
package app.network;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.logging.HttpLoggingInterceptor;
import com.ixroro.business.network.params.HttpParams;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import app.cache.CacheManager;
import app.callback.ApiCallback;
import app.callback.ApiHook;
import app.callback.ErrorMapper;
import app.callback.ParamsInterceptor;
import app.callback.RequestHook;
import app.callback.RequestListener;
import app.welvatra.Logger;
import app.welvatra.RequestTracker;
import app.network.parser.CallWrapper;
import app.network.subscriber.FileDownloadCallback;
import app.network2.ResponseWrapper;
import app.request.ApiRequest;

import net.rentarex.RequestObservable;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 网络访问客户端
 */
public class HttpClient {
    public static final String LOG_TAG = "HttpInfo";
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * client to other threads.
     */
    public static volatile HttpClient instance;
    public static Context appContext;
    /**
     * apiService uses the default timeouts, which the POST settings change. longApiService uses
     * the long timeouts, which the GET settings change; getFormLongTimeout is the method here that uses it.
     */
    public ApiService apiService, longApiService;
    /**
     * Read only in the constructor, so setBaseUrl must run before the first getInstance or build
     * call to take effect.
     */
    public static String baseUrl = "http://";
    public OkHttpClient okHttpClient;
    public final Retrofit retrofit;
    /**
     * Overwritten by every request and download method, so it holds whichever call this client
     * started most recently, on any thread.
     */
    public Call lastCall;
    public static final String CACHE_DIR = "/HttpCache";
    public static final String METHOD_NONE = "NONE";
    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";
    public static final String METHOD_ALL = "ALL";
    /**
     * Milliseconds. The long pair configures longApiService and the other pair the default client;
     * each read value also serves as that client's write timeout.
     */
    public static int longReadTimeout = 10000;
    public static int longConnectTimeout = 2000;
    public static int connectTimeout = 2000;
    public static int readTimeout = 10000;
    public static int cacheSize = 30 * 1024 * 1024;
    /**
     * Unlike the timeouts, this is read on every attachCall, so a change applies to calls started
     * afterwards.
     */
    public static int retryCount = 0;
    /**
     * Hash sets: adding the same interceptor twice registers it once, and the order in which they
     * reach OkHttp is not guaranteed to follow insertion order.
     */
    public static Set<Interceptor> interceptors = new HashSet<>();
    public static Set<Interceptor> networkInterceptors = new HashSet<>();
    /**
     * The level is fixed when the instance is built: BODY when logging is enabled at that moment,
     * NONE otherwise. Because of this, setDebug must run before build.
     */
    public HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(@NonNull String message) {
            Logger.verbose(LOG_TAG, "" + message);
        }
    }).setLevel(Logger.enabled ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

    public ApiHook apiHook;
    /**
     * These three are read at each attachCall, so setting them after build still applies to later
     * requests.
     */
    public RequestListener requestListener;
    public RequestHook requestHook;
    public ErrorMapper errorMapper;

    public HttpLoggingInterceptor getLoggingInterceptor() {
        return loggingInterceptor;
    }

    /**
     * Every setter writes static HttpClient state rather than builder fields, and build only
     * returns getInstance. As a result, settings the constructor reads have no effect once the
     * singleton exists.
     */
    public static class Builder {
        public Builder(Application application) {
            appContext = application.getApplicationContext();
        }

        /**
         * @param method GET POST ALL
         */
        public Builder setConnectTimeout(int connect_time, @HttpMethod String method) {
            // GET maps to the long timeout, POST to the default one and ALL to both; METHOD_NONE
            // or any other string changes nothing. A null method throws, since equals is called on
            // it.
            if (method.equals(METHOD_GET))
                HttpClient.setLongConnectTimeout(connect_time);
            if (method.equals(METHOD_POST))
                HttpClient.setConnectTimeout(connect_time);
            if (method.equals(METHOD_ALL)) {
                HttpClient.setLongConnectTimeout(connect_time);
                HttpClient.setConnectTimeout(connect_time);
            }
            return this;
        }

        public Builder setCacheSize(int cacheSize) {
            HttpClient.setCacheSize(cacheSize);
            CacheManager.cacheSize = getCacheSize();
            return this;
        }

        /**
         * @param method GET POST ALL
         */
        public Builder setReadTimeout(int read_time, @HttpMethod String method) {
            if (method.equals(METHOD_GET))
                HttpClient.setLongReadTimeout(read_time);
            if (method.equals(METHOD_POST))
                HttpClient.setReadTimeout(read_time);
            if (method.equals(METHOD_ALL)) {
                HttpClient.setLongReadTimeout(read_time);
                HttpClient.setReadTimeout(read_time);
            }
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Builder setBaseUrl(String base) {
            baseUrl = base;
            return this;
        }

        public HttpClient build() {
            return HttpClient.getInstance();
        }

        public Builder addNetworkInterceptor(Interceptor interceptor) {
            networkInterceptors.add(interceptor);
            return this;
        }

        public Builder setMaxCacheCount(int cacheCount) {
            CacheManager.maxCacheCount = cacheCount;
            return this;
        }

        public Builder setDebug(boolean debug) {
            Logger.setEnabled(debug);
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            HttpClient.setRetryCount(retryCount);
            return this;
        }
    }

    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({METHOD_NONE, METHOD_GET, METHOD_POST, METHOD_ALL})
    public @interface HttpMethod {

    }

    /**
     * Logging is added first, then the custom interceptors, then network interceptors, which
     * OkHttp calls per network request rather than once per call.
     */
    public HttpClient() {
        final OkHttpClient.Builder client = new OkHttpClient.Builder()
                .readTimeout(HttpClient.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(HttpClient.readTimeout, TimeUnit.MILLISECONDS)
                .connectTimeout(HttpClient.connectTimeout, TimeUnit.MILLISECONDS)
                .addInterceptor(loggingInterceptor);
        if (interceptors != null && interceptors.size() != 0) {
            for (Interceptor interceptor : interceptors) {
                client.addInterceptor(interceptor);
            }
        }
        if (networkInterceptors != null && networkInterceptors.size() > 0) {
            for (Interceptor networkInterceptor : networkInterceptors) {
                client.addNetworkInterceptor(networkInterceptor);
            }
        }
        okHttpClient = client.build();
        // Dates use a literal T and a numeric zone offset, and serializeNulls writes null fields
        // as JSON null instead of dropping them.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .serializeNulls()
                .create();
        // Scalars is registered before Gson because Retrofit tries converter factories in order:
        // String and primitive bodies are handled as plain text, and everything else goes to Gson.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(baseUrl)
                // Replies on the main thread, as Retrofit's Android platform delivers them.
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .build();
        apiService = retrofit.create(ApiService.class);
        // Derived from the default client via newBuilder, so it shares its connection pool and
        // interceptors and differs only in timeouts. The Retrofit copy keeps the converters, base
        // URL and callback executor.
        longApiService = retrofit.newBuilder()
                .client(okHttpClient.newBuilder()
                        .readTimeout(longReadTimeout, TimeUnit.MILLISECONDS)
                        .writeTimeout(longReadTimeout, TimeUnit.MILLISECONDS)
                        .connectTimeout(longConnectTimeout, TimeUnit.MILLISECONDS)
                        .build())
                .build()
                .create(ApiService.class);
    }

    public List<ParamsInterceptor> paramsInterceptors = new ArrayList<>();

    /**
     * Must run before the URL and body are built, as every request method here does. The
     * interceptors receive the same params object that buildUrl, requestBody and requestMap read
     * afterwards.
     */
    public final void applyParams(ApiRequest request, HttpParams params) {
        if (paramsInterceptors != null && !paramsInterceptors.isEmpty()) {
            for (ParamsInterceptor paramsInterceptor : paramsInterceptors) {
                if (paramsInterceptor != null)
                    paramsInterceptor.onParams(params);
            }
        }
        request.setParams(params);
    }


    public void addParamsInterceptor(ParamsInterceptor paramsInterceptor) {
        paramsInterceptors.add(paramsInterceptor);
    }

    /**
     * Appends a non-empty String method as a path segment with one slash between: "api/" with
     * "user" gives "api/user", and "api" with "/user" gives the same. A null or non-String method
     * leaves the URL unchanged. Only one trailing slash is removed.
     */
    public final String buildUrl(String url, HttpParams params) {
        if ((params.getMethod() instanceof String) && !TextUtils.isEmpty(params.getMethod().toString())) {
            if (url.endsWith("/")) {
                url = url.substring(0, url.length() - 1);
            }
            if (params.getMethod().toString().startsWith("/")) {
                url = url + params.getMethod();
            } else {
                url = url + "/" + params.getMethod();
            }
        }
        return url;
    }


    public Call postBody(String url, HttpParams params, ApiRequest apiRequest) {
        applyParams(apiRequest, params);
        lastCall = apiService.postBody(buildUrl(url, params), params.requestBody(), params.headers());
        return attachCall(lastCall, apiRequest);
    }

    public Call putForm(String url, HttpParams params, ApiRequest apiRequest) {
        applyParams(apiRequest, params);
        lastCall = apiService.putForm(buildUrl(url, params), params.requestMap(), params.headers());
        return attachCall(lastCall, apiRequest);
    }

    public Call deleteForm(String url, HttpParams params, ApiRequest apiRequest) {
        applyParams(apiRequest, params);
        lastCall = apiService.deleteForm(buildUrl(url, params), params.requestMap(), params.headers());
        return attachCall(lastCall, apiRequest);
    }


    public Call getFormLongTimeout(String url, HttpParams params, ApiRequest apiRequest) {
        applyParams(apiRequest, params);
        // With NetworkInit's settings, this call waits up to 15000 ms on reads, against 20000 ms
        // on apiService.
        lastCall = longApiService.getForm(buildUrl(url, params), params.requestMap(), params.headers());
        return attachCall(lastCall, apiRequest);
    }

    /**
     * The call goes straight to the download callback, skipping params interceptors and
     * CallWrapper, so no retry, error mapping or request hook applies. lastCall is still updated.
     */
    public Call download(String url, FileDownloadCallback apiRequest) {
        lastCall = apiService.downloadFile(url);
        lastCall.enqueue(apiRequest);
        return lastCall;
    }

    /**
     * Replies pass through the listener, error mapper, hook and retry count current at this
     * moment. The raw call is returned so callers can cancel it.
     */
    public <T> Call<T> attachCall(Call<T> call, ApiRequest<T> apiRequest) {
        final CallWrapper<T> wrapper = new CallWrapper<T>(apiRequest);
        ApiCallback<T> callbackAdapter = new WeakCallbackAdapter<>(apiRequest);
        wrapper.setApiCallback(callbackAdapter);
        wrapper.setRequestListener(requestListener);
        wrapper.setErrorMapper(errorMapper);
        wrapper.setRequestHook(requestHook);
        wrapper.setRetryCount(retryCount);
        wrapper.enqueue(call);
        return call;
    }

    public static int setLongReadTimeout(int longReadTimeout) {
        HttpClient.longReadTimeout = longReadTimeout;
        return longReadTimeout;
    }

    public static int setReadTimeout(int readTimeout) {
        HttpClient.readTimeout = readTimeout;
        return readTimeout;
    }

    public static int setLongConnectTimeout(int longConnectTimeout) {
        HttpClient.longConnectTimeout = longConnectTimeout;
        return longConnectTimeout;
    }

    public static int setConnectTimeout(int connectTimeout) {
        HttpClient.connectTimeout = connectTimeout;
        return connectTimeout;
    }

    public static int getCacheSize() {
        return cacheSize;
    }

    public static int setCacheSize(int cacheSize) {
        HttpClient.cacheSize = cacheSize;
        return cacheSize;
    }

    public static int setRetryCount(int count) {
        HttpClient.retryCount = count;
        return count;
    }

    /**
     * Kept in insertion order; resolve walks the list from the end, so addResultHandlerFirst makes
     * a handler the last one consulted.
     */
    public List<RequestObservable.RequestObservableFactory> resultHandlers = new ArrayList<>();

    public static List getResultHandlers(HttpClient client) {
        return client.resultHandlers;
    }

    public void addResultHandlerFirst(RequestObservable.RequestObservableFactory resultHandler) {
        resultHandlers.add(0, resultHandler);
    }

    public void addResultHandler(RequestObservable.RequestObservableFactory resultHandler) {
        resultHandlers.add(resultHandler);
    }

    public void cancelRequests(Activity activity) {
        RequestTracker.getInstance().cancelForActivity(activity);
    }

    public class WeakCallbackAdapter<T> extends ApiCallback<T> {

        /**
         * Weak, so a pending reply does not keep the request alive; once the request is collected,
         * get() returns null and that null is passed to each factory.
         */
        public final WeakReference<ApiRequest<T>> callbackRef;

        public WeakCallbackAdapter(ApiRequest<T> callback) {
            this.callbackRef = new WeakReference<ApiRequest<T>>(callback);
        }

        // 从最后添加的处理器开始，返回第一个非空结果
        @Override
        public RequestObservable resolve(ResponseWrapper<T> response) {
            // Example: NetworkInit leaves the list as [BusinessResultConverter,
            // ResultUnwrapConverter], so the unwrap factory at index 1 is tried first. The
            // business factory is tried only when unwrap's factory returns null, and null is
            // returned if both do.
            for (int i = getResultHandlers(HttpClient.this).size() - 1; i >= 0; --i) {
                RequestObservable observable = ((RequestObservable.RequestObservableFactory) getResultHandlers(HttpClient.this).get(i)).create(this.callbackRef.get());
                if (observable == null) {
                    continue;
                }
                return observable;
            }
            return null;
        }
    }

    public Call getLastCall() {
        return lastCall;
    }

    public void setApiHook(ApiHook apiHook) {
        this.apiHook = apiHook;
    }

    public void setRequestListener(RequestListener requestListener) {
        this.requestListener = requestListener;
    }

    public void setErrorMapper(ErrorMapper errorMapper) {
        this.errorMapper = errorMapper;
    }

    public void setRequestHook(RequestHook requestHook) {
        this.requestHook = requestHook;
    }
}
