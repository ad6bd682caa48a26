/*
 * Gson-mapped error body; it reads code from code or resultCode and message from message or
 * resultMessage. Its code is an int, unlike the string codes of BaseResult.
 */
package com.ixroro.business.network.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseError implements Serializable {
    @SerializedName(alternate = "resultCode", value = "code")
    public int code;
    @SerializedName(alternate = "resultMessage", value = "message")
    public String message;
}
