/*
 * Holds a token response mapped by Gson field names: access_token goes into ticket, token_exp into
 * expiresIn, and the source_ tokens into the out fields. saveSomeValue first stores the whole
 * object as JSON under "_key_login_msg" in PrefsStore, then pushes each value into CoreUser.
 * getTicket and getToken return the same field.
 */
package com.ixroro.business.usercontrol.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import json.GsonHolder;

import app.welvatra.PrefsStore;

public class TokenMsg implements Serializable {

    @Expose
    public String person_prop_class;
    @Expose
    public String face_url = "";
    @Expose
    @SerializedName(value = "token_type")
    public String tokenType;
    @Expose
    @SerializedName(value = "access_token")
    public String ticket;
    @SerializedName(value = "token_exp")
    @Expose
    public long expiresIn = 0;
    @Expose
    @SerializedName(value = "refresh_token")
    public String refreshToken = "";
    @Expose
    @SerializedName(value = "source_emp_no")
    public String sourceEmpNo = "";
    @Expose
    @SerializedName(value = "emp_no")
    public String empNo = "";

    @Expose
    @SerializedName(value = "source_access_token")
    public String outToken;// 自有平台token
    @Expose
    @SerializedName(value = "source_refresh_token")
    public String outRefreshToken = "";// 自有平台refresh token

    public void saveSomeValue() {
        PrefsStore.getInstance().putValue("_key_login_msg", GsonHolder.getInstance().gson.toJson(this));
        // Token and token type overwrite CoreUser only when non-empty, so an empty access_token
        // keeps the previously stored token. The remaining values are written unconditionally.
        if (!TextUtils.isEmpty(getTicket())){
            CoreUser.Companion.setToken(getTicket());
        }
        if (!TextUtils.isEmpty(getTokenType())){
            CoreUser.Companion.setTokenType(getTokenType());
        }
        // face_url defaults to "", so a response without it sets the upload flag to false.
        CoreUser.Companion.setUploadUserImg(!TextUtils.isEmpty(face_url));
        CoreUser.Companion.setSourceEmpNo(sourceEmpNo);
        CoreUser.Companion.setRefreshToken(getRefreshToken());
        CoreUser.Companion.setExpiresIn(getExpiresIn());
        CoreUser.Companion.setPsnCode(empNo);
        // Any exception from these two setters is rethrown unchecked, after the earlier values are
        // already saved.
        try {
            CoreUser.Companion.setOutToken(outToken);
            CoreUser.Companion.setOutRefreshToken(outRefreshToken);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public long getExpiresIn() {
        return expiresIn;
    }


    /**
     * refresh_token的值
     */
    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * 返回access_token
     */
    public String getTicket() {
        return ticket;
    }

    /**
     * 获取Token
     *
     * @return Token
     */
    public String getToken() {
        // Same value as getTicket.
        return ticket;
    }

    /**
     * @return token_type的值
     */
    public String getTokenType() {
        return tokenType;
    }


    public void setExpiresIn(long expir) {
        expiresIn = expir;
    }

    /**
     * refresh_token的值
     */
    public void setRefreshToken(String ref) {
        refreshToken = ref;
    }

    /**
     * 设置access_token
     *
     * @param tk
     */
    public void setTicket(String tk) {
        ticket = tk;
    }

    /**
     * 设置token_type的值
     */
    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

}
