/*
 * Drives one Retrofit call from enqueue to its end. enqueue ties the call and this callback to the
 * request, registers the request with RequestTracker, fires onStart and the hook, and only then
 * enqueues. onResponse turns a non-2xx reply into an HttpException failure; otherwise it stores
 * the body text and delivers either the raw body or what the parser resolved by the ApiCallback
 * emits. Every path ends in finish, either directly or through fail, which calls finish itself.
 */
package app.network.parser;

import com.ixroro.business.network.httperror.ErrorMsg;
import com.ixroro.business.network.httperror.type.BusiError;
import com.ixroro.business.network.httperror.type.DefaultError;
import com.ixroro.business.network.httperror.type.FileError;
import com.ixroro.business.network.httperror.type.JsonError;
import com.ixroro.business.network.httperror.type.NetError;

import app.callback.ApiCallback;
import app.callback.ErrorMapper;
import app.callback.RequestHook;
import app.callback.RequestListener;
import app.network2.ResponseWrapper;
import app.request.ApiRequest;
import app.welvatra.RequestTracker;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import net.rentarex.RequestObservable;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Runs one Retrofit call for an ApiRequest: keeps the raw body as the request's response body, parses it
 * through the parser the ApiCallback picks, and hands the result or the classified error to the
 * request. Failed transfers are retried retryCount times.
 */
public class CallWrapper<T> implements Callback<T> {
    public final ApiRequest<T> request;
    public ApiCallback<T> apiCallback;
    public RequestListener requestListener;
    public ErrorMapper errorMapper;
    public RequestHook requestHook;
    /**
     * Transport retries left; onFailure decrements it on each retry, and at zero a failure goes
     * straight to fail.
     */
    public int retryCount;

    public CallWrapper(ApiRequest<T> request) {
        this.request = request;
    }

    public void setApiCallback(ApiCallback<T> apiCallback) {
        this.apiCallback = apiCallback;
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

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void enqueue(Call<T> call) {
        request.setCall(call);
        request.setCallback(this);
        // The tracker key is the md5 of the request's JSON form, so requests that serialise alike
        // get the same key; finish removes the request again.
        RequestTracker.getInstance().register(RequestTracker.md5(RequestTracker.getInstance().toJson(request)), request);
        request.onStart();
        request.setLoadingMessage(request.getLoadingText());
        if (requestHook != null) requestHook.onRequest(request);
        // onStart, the loading text and the hook all run before the call is queued, so they happen
        // before any response callback can arrive.
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // The wrapper is built before the status check so the hook also sees error responses.
        ResponseWrapper<T> wrapper = new ResponseWrapper<>(response);
        if (requestHook != null) requestHook.onResponse(request, wrapper);
        // A non-2xx status is classified by fail like any other error, and no response body is
        // stored for it.
        if (!response.isSuccessful()) {
            fail(new HttpException(response));
            return;
        }
        T body = response.body();
        // The body is kept in its String.valueOf form; ResultParser rereads it from the request
        // when it was built without a body. A null body stays null.
        request.setResponseBody(body == null ? null : String.valueOf(body));
        RequestObservable observable = apiCallback == null ? null : apiCallback.resolve(wrapper);
        // With no ApiCallback, or when it resolves no parser, the raw body itself is the result.
        if (observable == null) {
            request.onResult(body);
            finish();
            return;
        }
        observable.init(request).subscribe(new Observer<T>() {
            // Records whether onNext ran, so that onComplete can tell a completion with no result
            // apart.
            boolean delivered;

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(T result) {
                delivered = true;
                request.onResult(result);
            }

            @Override
            public void onError(Throwable e) {
                fail(e);
            }

            @Override
            public void onComplete() {
                // A parser that completes without emitting still gives the request one onResult,
                // with null; ResultParser does this for a null or JSON-null payload.
                if (!delivered) request.onResult(null);
                finish();
            }
        });
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // A cancelled call is not retried. A retry clones the call and stores the clone on the
        // request, so the request holds the call that is actually running.
        if (retryCount > 0 && !call.isCanceled()) {
            retryCount--;
            Call<T> again = call.clone();
            request.setCall(again);
            again.enqueue(this);
            return;
        }
        fail(t);
    }

    /**
     * The first matching predicate picks the error type, and DefaultError is used when none
     * matches; errorMapper may then replace the result. Listeners are told in a fixed order: the
     * hook, then handleError, onError and onErrorDetail on the request, then the error's own
     * handleError, and finish last.
     */
    public void fail(Throwable t) {
        ErrorMsg error;
        if (ErrorMsg.isNetWorkFailed(t)) error = new NetError(t);
        else if (ErrorMsg.isJsonParserFailed(t)) error = new JsonError(t);
        else if (ErrorMsg.isFileNotFound(t)) error = new FileError(t);
        else if (ErrorMsg.isBusinessError(t)) error = new BusiError(t);
        else error = new DefaultError(t);
        if (errorMapper != null) error = errorMapper.map(error, t);
        error.set(request);
        if (requestHook != null) requestHook.onError(request, error, t);
        request.handleError(error, t);
        request.onError(error, t);
        request.onErrorDetail(error, t);
        error.handleError();
        finish();
    }

    /**
     * Untracks the request, then calls onRetry and onFinish, in that order, once at the end of
     * each outcome.
     */
    private void finish() {
        RequestTracker.getInstance().removeRequest(request);
        request.onRetry();
        request.onFinish();
    }
}
