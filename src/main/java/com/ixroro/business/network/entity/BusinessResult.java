/*
 * Gson-mapped response envelope declaring "200" and "201" as its success codes. Its alternate
 * names let one class read responses that name their fields differently. The BaseResult accessors
 * map onto code, msg and resultData.
 */
package com.ixroro.business.network.entity;

import com.google.gson.annotations.SerializedName;
import com.ixroro.business.network.entity.base.BaseResult;

import java.io.Serializable;

import annotation.SuccessCodes;

@SuccessCodes(value = {"200", "201"})
public class BusinessResult<T> extends BaseResult<T> implements Serializable {
    // Gson reads any of the four names into code; if a response has several of them, the last one
    // parsed wins.
    @SerializedName(alternate = {"resultCode", "errno", "status"}, value = "code")
    public String code;
    @SerializedName(alternate = {"resultMessage", "message"}, value = "msg")
    public String msg;
    // The payload may appear under result, data, fields or resultData, and is converted to the
    // caller's T.
    @SerializedName(alternate = {"result", "data", "fields"}, value = "resultData")
    public T resultData;

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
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
        this.resultData = result;
    }

    @Override
    public T getResult() {
        return resultData;
    }
}
