/*
 * Contract for one HTTP request backed by a Retrofit Call. It carries the parameters, timeout,
 * caching, retry, progress and error-toast settings, and holds the Callback, the Call, the raw
 * body and the wrapped response. It also exposes hooks such as onStart, onRetry, onFinish, onData,
 * onResult and onError, and its setters that return ApiRequest let configuration calls be chained.
 */
package app.request;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.ixroro.business.network.httperror.ErrorMsg;
import com.ixroro.business.network.params.HttpParams;

import app.network2.ResponseWrapper;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * 定义Http请求接口
 */
public interface ApiRequest<T> {
    long getTimeout();

    void setTimeout(long timeout);

    Context getAttachedContext();

    void attachContext(Context context);

    void handleThrowable(Throwable e);

    void handleError(@NonNull ErrorMsg errorDetail, Throwable e);

    /**
     * Annotated non-null: BaseApiRequest substitutes a new empty HttpParams when none has been
     * set.
     */
    @NonNull
    HttpParams getParams();

    void setParams(HttpParams params);

    ApiRequest<T> setLoadingText(String message);

    ApiRequest<T> setProgressShown(boolean shown);

    /**
     * In BaseApiRequest, delayMills becomes the value getDelay returns, and shown only takes
     * effect while HttpCache reports caching enabled.
     */
    ApiRequest<T> setProgressShownDelayed(boolean shown, long delayMills);

    ApiRequest<T> setMessageAndShow(boolean shown, String message);

    void onStart();

    void onRetry();

    void onFinish();

    boolean isSilent();

    void setSilent(boolean silent);

    ApiRequest<T> setCancelable(boolean cancelable);

    boolean isCancelable();

    boolean isProgressShown();

    boolean isCacheHit();

    /**
     * In BaseApiRequest, setProgressShownDelayed also overwrites this flag.
     */
    ApiRequest<T> setCacheHit(boolean cacheHit);

    void setCallback(Callback<T> callback);

    Callback<T> getCallback();

    void onData(T data);

    void onError(@NonNull ErrorMsg errorDetail, Throwable throwable);

    void onErrorDetail(@NonNull ErrorMsg errorDetail, Throwable throwable);

    /**
     * Takes the negated flag: passing true makes isCacheEnabled return false.
     */
    ApiRequest<T> setCacheDisabled(boolean cacheDisabled);

    boolean isCacheEnabled();

    Call<T> getCall();

    void setCall(Call<T> call);

    void setProgressListener(HttpParams.ProgressRequest request);

    /**
     * Raw body of this request's response.
     */
    String getResponseBody();

    void setResponseBody(String responseBody);

    boolean isAllowRetry();

    ApiRequest<T> setAllowRetry(boolean retry);

    void setAutoRetry(boolean autoRetry);

    ApiRequest<T> setCondition(ResponseConsumer<Boolean> consumer);

    ApiRequest<T> setLoadingMessage(String message);

    boolean isToastOnError();

    ApiRequest<T> setToastOnError(boolean toastOnError);

    ApiRequest<T> setDialog(@NonNull Dialog dialog);

    ApiRequest<T> resetProgress();

    int getErrorCode();

    void setErrorCode(int errorCode);

    void setDismissOnFinish(boolean dismissOnFinish);

    Dialog getDialog();

    ApiRequest<T> setLoadingEnabled(boolean loadingEnabled);

    void onResult(T result);

    long getDelay();

    ResponseWrapper<T> getResponse();

    void setResponse(ResponseWrapper<T> response);

    String getLoadingText();
}
