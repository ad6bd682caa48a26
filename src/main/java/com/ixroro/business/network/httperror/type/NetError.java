/*
 * Network failure error whose code and message depend on whether the wrapped throwable is a
 * Retrofit HttpException.
 */
package com.ixroro.business.network.httperror.type;

import com.ixroro.business.network.httperror.ErrorMsg;

import java.io.Serializable;

import retrofit2.HttpException;

import app.welvatra.Logger;

/**
 * @Description 网络错误
 */
public class NetError extends ErrorMsg implements Serializable{

    public NetError(Throwable throwable) {
        this.t = throwable;
    }

    @Override
    public int getErrorCode() {
        // An HttpException yields its HTTP status, for example 404 or 401, so a 401 here passes
        // TokenError.isTokenError. Other network exceptions fall back to ERROR_NET (-1).
        if (t instanceof HttpException)
            return ((HttpException) t).code();
        else {
            return ERROR_NET;
        }
    }

    @Override
    public String getMessage() {
        if (Logger.enabled&&t instanceof HttpException)
            return "网络连接失败..\n" + t.getMessage();
        else
        return "网络连接失败，请检查网络后重试";
    }

    @Override
    public Throwable getThrowable() {
        return t;
    }
}
