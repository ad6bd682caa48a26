/*
 * Takes NetError's code and throwable handling unchanged and overrides only the message: it adds
 * the HttpException text when Logger.enabled is set, and otherwise returns a fixed retry prompt.
 */
package com.ixroro.business.network.httperror;

import com.ixroro.business.network.httperror.type.NetError;

import app.welvatra.Logger;

import retrofit2.HttpException;

/**
 * 网络异常真实错误码
 */
public class NetErrorWrapper extends NetError {
    public NetErrorWrapper(Throwable throwable) {
        super(throwable);
    }

    @Override
    public String getMessage() {
        if (Logger.enabled&&t instanceof HttpException)
            return "网络连接失败..\n" + t.getMessage();
        else
        return "网络连接失败，请检查网络后重试";
    }
}
