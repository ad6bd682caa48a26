/*
 * Partial implementation of ApiRequest that keeps request settings in public fields behind plain
 * getters and setters. Its constructor attaches a context obtained from the abstract
 * createContext, and attachContext accepts only the first context that is set. Progress display is
 * tied to the HttpCache switch, and errors show a toast when toastOnError is set. Throwables are
 * forwarded to the callback only when it is a CallWrapper, and the lifecycle hooks are empty
 * bodies for subclasses to override.
 */
package app.request;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.ixroro.business.network.httperror.ErrorMsg;
import com.ixroro.business.network.params.HttpParams;

import app.welvatra.HttpCache;
import app.network.parser.CallWrapper;
import app.network2.ResponseWrapper;
import retrofit2.Call;
import retrofit2.Callback;

public abstract class BaseApiRequest<T> implements ApiRequest<T> {

    /**
     * Set once: after the first non-null assignment, attachContext leaves it untouched.
     */
    public Context context;
    public int errorCode;

    public long timeout;
    public long delay;
    /**
     * Defaults: requests are cancelable, toast on error and allow retry unless told otherwise.
     */
    public boolean cancelable = true;
    public boolean toastOnError = true;
    public boolean allowRetry = true;
    public boolean silent = false;
    public boolean cacheHit = false;
    /**
     * Written by setProgressShownDelayed, which forces it to false while HttpCache reports caching
     * disabled. It is public, so direct writes skip that check.
     */
    public boolean progressShown = false;
    /**
     * Read by isCacheEnabled and written as the negation of the argument to setCacheDisabled.
     */
    public boolean cacheEnabled = true;

    public HttpParams params;
    public Callback<T> callback;
    public Call<T> call;
    public ResponseWrapper<T> response;
    public String responseBody;

    /**
     * createContext runs here before a subclass's own field initializers, so it cannot rely on
     * them. Because context is still null at this point, attachContext keeps the result, or calls
     * createContext a second time if the result is null.
     */
    public BaseApiRequest() {
        attachContext(createContext());
    }


    @Override
    public ApiRequest<T> setProgressShownDelayed(boolean shown, long delayMills) {
        // The delay is stored even when the flags below are forced off.
        this.delay = delayMills;

        // Example: setProgressShown(true) arrives here with delay 0. If caching is reported
        // enabled, progressShown and cacheHit both become true; otherwise both become false.
        if (HttpCache.isCacheEnabled()) {
            this.progressShown = shown;
            this.cacheHit = shown;
        } else {
            this.progressShown = false;
            this.cacheHit = false;
        }
        return this;
    }

    @Override
    public void handleError(ErrorMsg errorDetail, Throwable e) {
        // errorDetail is used only for the toast, so with toastOnError false this call has no
        // effect.
        if (isToastOnError()) {
            errorDetail.handleShowToastError();
        }
    }

    @Override
    public void handleThrowable(Throwable t) {
        // Any other callback type, or a null callback, drops the throwable without further action.
        if (getCallback() instanceof CallWrapper) {
            ((CallWrapper) getCallback()).fail(t);
        }
    }

    @Override
    public void attachContext(Context context) {
        // Only the first assignment counts: once context is non-null, later calls are ignored, and
        // a null argument is replaced by the result of createContext.
        if (this.context == null) {
            if (context != null) {
                this.context = context;
            } else {
                this.context = createContext();
            }
        }
    }

    @Override
    public ApiRequest<T> setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    @Override
    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    @Override
    public boolean isSilent() {
        return silent;
    }

    @Override
    public Call<T> getCall() {
        return call;
    }

    @Override
    public long getTimeout() {
        return timeout;
    }

    @Override
    public ApiRequest<T> setToastOnError(boolean toastOnError) {
        this.toastOnError = toastOnError;
        return this;
    }

    @Override
    public ApiRequest<T> setDialog(@NonNull Dialog dialog) {
        return null;
    }

    @Override
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public void setDismissOnFinish(boolean dismissOnFinish) {

    }

    @Override
    public boolean isProgressShown() {
        return progressShown;
    }

    @Override
    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    @Override
    public void onData(T data) {

    }

    @Override
    public ApiRequest<T> setLoadingMessage(String message) {
        return null;
    }

    @Override
    public long getDelay() {
        return delay;
    }

    @Override
    public ResponseWrapper<T> getResponse() {
        return response;
    }

    @Override
    public void setResponse(ResponseWrapper<T> response) {
        this.response = response;
    }

    @Override
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public boolean isToastOnError() {
        return toastOnError;
    }

    @Override
    public void setCallback(Callback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void setAutoRetry(boolean autoRetry) {

    }

    @Override
    public Context getAttachedContext() {
        return context;
    }

    @Override
    public void onError(@NonNull ErrorMsg errorDetail, Throwable throwable) {

    }

    /**
     * Supplies the fallback context. It is called from the constructor and may be called again by
     * attachContext.
     */
    public abstract Context createContext();

    @Override
    public ApiRequest<T> setProgressShown(boolean shown) {
        // Delegates with a zero delay, so the HttpCache rule above applies here too.
        setProgressShownDelayed(shown, 0);
        return this;
    }

    public boolean isContextAlive(Context context) {
        // True only for an Activity that is not finishing; null and any non-Activity context give
        // false.
        return (context != null) && (context instanceof Activity) && (!((Activity) context).isFinishing());
    }

    @Override
    public ApiRequest<T> resetProgress() {
        return null;
    }

    @Override
    public void setProgressListener(HttpParams.ProgressRequest request) {

    }

    @Override
    public ApiRequest<T> setMessageAndShow(boolean show, String message) {
        return null;
    }

    @Override
    public void setParams(HttpParams params) {
        this.params = params;
    }

    @NonNull
    @Override
    public HttpParams getParams() {
        // The substitute HttpParams is not stored, so changes made to it are lost; call setParams
        // to keep parameters.
        return this.params == null ? new HttpParams() : this.params;
    }

    @Override
    public boolean isCancelable() {
        return cancelable;
    }

    @Override
    public ApiRequest<T> setLoadingText(String message) {
        return null;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @Override
    public boolean isCacheHit() {
        return cacheHit;
    }

    @Override
    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    @Override
    public String getResponseBody() {
        return responseBody;
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void setCall(Call<T> call) {
        this.call = call;
    }

    @Override
    public boolean isAllowRetry() {
        return allowRetry;
    }

    @Override
    public Callback<T> getCallback() {
        return callback;
    }

    @Override
    public ApiRequest<T> setLoadingEnabled(boolean loadingEnabled) {
        return null;
    }

    @Override
    public void onErrorDetail(@NonNull ErrorMsg errorDetail, Throwable throwable) {

    }

    @Override
    public ApiRequest<T> setCacheDisabled(boolean cacheDisabled) {
        // Example: setCacheDisabled(true) sets cacheEnabled to false.
        this.cacheEnabled = !cacheDisabled;

        return this;
    }

    @Override
    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    @Override
    public ApiRequest<T> setCondition(ResponseConsumer<Boolean> consumer) {
        return null;
    }

    @Override
    public ApiRequest<T> setCacheHit(boolean cacheHit) {
        // Sets only this flag, unlike setProgressShownDelayed, which sets it together with
        // progressShown.
        this.cacheHit = cacheHit;
        return this;
    }

    @Override
    public ApiRequest<T> setAllowRetry(boolean allowRetry) {
        this.allowRetry = allowRetry;
        return this;
    }

    @Override
    public String getLoadingText() {
        return null;
    }
}
