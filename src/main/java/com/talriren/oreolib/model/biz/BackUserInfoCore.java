/*
 * Serializable core-layer user record whose fields are all strings that start empty. It repeats
 * the four login fields of BackOAInfo and adds ID number, HR and ERP codes, face URL, a supplier
 * token pair, device type and number, and app key.
 */
package com.talriren.oreolib.model.biz;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Description: 核心层的用户信息封装
 */
public class BackUserInfoCore implements Serializable {
    @Expose
    public String loginUid = "";
    @Expose
    public String entityCode = "";
    @Expose
    public String token = "";
    @Expose
    public String tokenType = "";
    @Expose
    public String idNumber = "";
    @Expose
    public String ehrNo = "";
    @Expose
    public String erpUserCode = "";
    @Expose
    public String faceUrl = "";
    @Expose
    public String supplierToken = "";
    @Expose
    public String supplierTokenType = "";
    @Expose
    public String deviceType = "";
    @Expose
    public String deviceNo = "";
    @Expose
    public String appKey = "";
}
