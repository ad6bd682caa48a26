/*
 * Business-level error with a numeric code and message. It is built either directly from those two
 * values or by parsing the JSON held in a throwable's message. Its toast falls back to a
 * code-based text when the message is empty or the literal "null".
 */
package com.ixroro.business.network.httperror.type;

import android.text.TextUtils;

import com.ixroro.business.network.httperror.ErrorMsg;

import java.io.Serializable;

import json.GsonHolder;
import app.welvatra.ToastUtil;

/**
 * 业务错误检查
 */
public class BusiError extends ErrorMsg implements Serializable {
    public int code = 0;
    public String message = "";

    public BusiError(int code, String message) {
        this.message = message;
        this.code = code;
    }

    @Override
    public void handleShowToastError() {
        if (TextUtils.isEmpty(getMessage()) || getMessage().equals("null"))
            ToastUtil.show(baseApi.getAttachedContext(), "code: " + getErrorCode() + ", 接口请求失败");
        else
            ToastUtil.show(baseApi.getAttachedContext(), getMessage());
    }

    public BusiError(Throwable throwable) {
        this.t = throwable;

        try {
            // Expects JSON such as {"code":10001,"message":"..."}, the form BusinessThrowable
            // produces. If parsing throws, or returns null so that reading busiError.code throws,
            // the stack trace is printed and code stays 0 and message stays "".
            BusiError busiError = GsonHolder.getInstance().gson.fromJson(throwable.getMessage(), BusiError.class);
            code = busiError.code;
            message = busiError.message;
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    @Override
    public int getErrorCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public Throwable getThrowable() {
        return t;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
