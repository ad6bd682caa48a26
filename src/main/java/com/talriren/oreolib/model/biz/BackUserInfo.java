/*
 * Serializable bundle of user details: UID, entity code, token, login message, user info JSON and
 * OA cookie, all empty strings by default.
 */
package com.talriren.oreolib.model.biz;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Description: 用户信息接口
 */
public class BackUserInfo implements Serializable {
    @Expose
    public String uid = "";
    @Expose
    public String entityCode = "";
    @Expose
    public String token = "";
    @Expose
    public String loginMsg = "";
    @Expose
    public String userInfoJson = "";
    @Expose
    public String oaCookie = "";
}
