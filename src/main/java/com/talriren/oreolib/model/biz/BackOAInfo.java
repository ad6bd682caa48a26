/*
 * Serializable bundle of login UID, entity code, token and token type, each defaulting to an empty
 * string.
 */
package com.talriren.oreolib.model.biz;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Description: get oa接口
 */
public class BackOAInfo implements Serializable {
    @Expose
    public String loginUid = "";
    @Expose
    public String entityCode = "";
    @Expose
    public String token = "";
    @Expose
    public String tokenType = "";
}
