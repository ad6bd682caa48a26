/*
 * Generic error that always reports ERROR_OTHERS and uses the wrapped throwable's text form as its
 * message.
 */
package com.ixroro.business.network.httperror.type;

import android.text.TextUtils;

import com.ixroro.business.network.httperror.ErrorMsg;

import java.io.Serializable;

/**
 * @Description 默认错误
 */
public class DefaultError extends ErrorMsg implements Serializable {

    public DefaultError(Throwable throwable) {
        this.t = throwable;
    }

    @Override
    public int getErrorCode() {
        return ERROR_OTHERS;
    }

    @Override
    public String getMessage() {
        // Concatenation gives the throwable's toString, for example "java.io.IOException: reset".
        // A null throwable becomes the text "null".
        return TextUtils.isEmpty(t + "") ? "Error" : t + "";
    }

    @Override
    public Throwable getThrowable() {
        return t;
    }
}
