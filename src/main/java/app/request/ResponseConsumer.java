/*
 * Adapts an RxJava Consumer: accept passes each value straight to onResponse, and onError is an
 * empty hook that subclasses may override.
 */
package app.request;

import com.ixroro.business.network.httperror.ErrorMsg;

import io.reactivex.functions.Consumer;

/**
 * 用于接收结果
 */
public abstract class ResponseConsumer<T> implements Consumer<T> {
    @Override
    public void accept(T t) throws Exception {
        onResponse(t);
    }

    public abstract void onResponse(T result);

    public void onError(ErrorMsg errorDetail) {
    }
}
