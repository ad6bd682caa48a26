package app.callback;

import app.network2.ResponseWrapper;

import net.rentarex.RequestObservable;

/**
 * Picks the parser (RequestObservable) for a response.
 */
public abstract class ApiCallback<T> {
    public abstract RequestObservable resolve(ResponseWrapper<T> response);
}
