/*
 * Response envelope whose code is the status field, with "0" declared as its success code. There
 * are no SerializedName annotations, so Gson matches the field names status, msg and result
 * exactly. The overrides expose status as the code for shared result handling.
 */
package com.ixroro.business.network.entity;

import com.ixroro.business.network.entity.base.BaseResult;

import java.io.Serializable;

import annotation.SuccessCodes;

@SuccessCodes(value = "0")
public class TextRecognizeResult<T> extends BaseResult<T> implements Serializable {
    public String status;
    public String msg;
    public T result;

    @Override
    public String getCode() {
        return status;
    }

    @Override
    public void setCode(String code) {
        this.status = code;
    }

    @Override
    public String getMessage() {
        return msg;
    }

    @Override
    public void setMessage(String message) {
        this.msg = message;
    }

    @Override
    public void setResult(T result) {
        this.result = result;
    }

    @Override
    public T getResult() {
        return result;
    }
}
