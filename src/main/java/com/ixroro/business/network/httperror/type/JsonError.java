/*
 * Error for JSON parsing failures that reports ERROR_JSONPASER (-2). When Logger.enabled is set,
 * the message adds the exception text after a parse-failure line; otherwise it is a fixed generic
 * parse-failure text.
 */
package com.ixroro.business.network.httperror.type;

import com.ixroro.business.network.httperror.ErrorMsg;

import java.io.Serializable;

import app.welvatra.Logger;

/**
 * @Description json解析错误
 */
public class JsonError extends ErrorMsg implements Serializable {
    public JsonError(Throwable throwable) {
        this.t = throwable;
    }

    @Override
    public String getMessage() {
        if (Logger.enabled)
            return "数据解析失败..\n" + t.getMessage();
        else
        return "网络请求解析失败..";
    }

    @Override
    public int getErrorCode() {
        return ERROR_JSONPASER;
    }

    @Override
    public Throwable getThrowable() {
        return t;
    }
}
