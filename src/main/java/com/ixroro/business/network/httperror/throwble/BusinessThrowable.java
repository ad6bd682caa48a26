/*
 * Carries a business code and message as a Throwable. Its detail message is the Gson JSON of those
 * two fields, so BusiError(Throwable) can read them back from getMessage().
 */
package com.ixroro.business.network.httperror.throwble;

import java.io.Serializable;

import json.GsonHolder;

/**
 * @Description 业务异常
 */
public class BusinessThrowable extends Throwable implements Serializable {
    public int code;

    public String message;

    public BusinessThrowable(int code, String message) {
        // Concatenating with "" turns a null message into the text "null".
        // BusiError.handleShowToastError treats that text like an empty message.
        super(GsonHolder.getInstance().gson.toJson(new BusinessThrowable().setCode(code).setMessage("" + message)));
        this.message = message;
        this.code = code;
    }

    private BusinessThrowable() {
    }

    public BusinessThrowable setCode(int code) {
        this.code = code;
        return this;
    }

    public BusinessThrowable setMessage(String message) {
        this.message = message;
        return this;
    }
}
