/*
 * Base for RxJava observables that each perform one network request. init reads the request's URL,
 * its response type, and the success codes from the API class's SuccessCodes annotation.
 * Subscribing hands these to the subclass's execute. Subclasses supply execute, the path and the
 * API class, and a factory subclass builds instances from a request.
 */
package net.rentarex;

import annotation.SuccessCodes;

import app.request.ApiRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.lang.reflect.Type;

/**
 * ## RequestObservable
 * 主要实现{@link RequestObservable#subscribeActual(Observer)} 实现网络数据请求
 * {@link RequestObservable.RequestObservableFactory#create(ApiRequest)}
 */
public abstract class RequestObservable<T> extends Observable<T> {

    public ApiRequest<T> request;
    public String url;
    public Type responseType;
    /**
     * Stays the default when the API class lacks the annotation, because the resulting failure in
     * init is caught.
     */
    public String[] successCodes = {"200"};

    public RequestObservable<T> init(ApiRequest<T> request) {
        this.request = request;
        this.url = request.getCall().request().url().toString();
        // Uses the first type argument of the request's superclass: a request class extending
        // ApiRequest<User> gives User.class, while a missing type falls back to String.
        this.responseType = resolveType(GenericTypes.getTypeArgumentType(request, 0));
        try {
            if (getApiClass() != null) {
                successCodes = ((SuccessCodes) getApiClass().getAnnotation(SuccessCodes.class)).value();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }


    public boolean isSuccessCode(String code) {
        for (String successCode : successCodes) {
            if (successCode.equals(code)) {
                return true;
            }
        }
        return false;
    }

    public Type resolveType(Type responseType) {
        // A type variable printed as T is treated like no type, so the body is read as a String.
        if (responseType == null || responseType.toString().equals("T") || responseType.equals(String.class)) {
            return String.class;
        } else {
            return responseType;
        }
    }

    public ApiRequest<T> getRequest() {
        return request;
    }

    public String getResponseBody() {
        return request.getResponseBody();
    }

    public abstract String getPath();

    public abstract Class getApiClass();

    public Type getResponseType() {
        return responseType;
    }

    public String getUrl() {
        return url;
    }

    public abstract void execute(ApiRequest<T> request, Type responseType, Observer<? super T> observer);

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        execute(request, responseType, observer);
    }

    /**
     * ## RequestObservableFactory
     * {@link RequestObservableFactory#create(ApiRequest)}
     * 主要实现用于从{@link ApiRequest<T>}语义获取新的{@link RequestObservable<T>}
     */
    public static abstract class RequestObservableFactory {
        public abstract <T> RequestObservable<T> create(ApiRequest<T> request);
    }
}
