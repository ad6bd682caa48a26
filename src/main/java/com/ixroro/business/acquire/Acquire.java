/*
 * Plain data record for one medal, filled from JSON by Gson through the SerializedName keys. It is
 * Serializable so that AcquireListBean can write it into Parcel lists.
 */
package com.ixroro.business.acquire;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class Acquire implements Serializable {
    @SerializedName("large_img_url")
    public String largeImgUrl;
    @SerializedName("middle_img_url")
    public String middleImgUrl;
    @SerializedName("small_img_url")
    public String smallImgUrl;
    /**
     * The JSON key emp_no is stored in owner.
     */
    @SerializedName("emp_no")
    public String owner;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("is_acquire")
    public int isAcquire;
    /**
     * AcquireListBean treats 0 as not expired and any other value as expired.
     */
    @SerializedName("is_expire")
    public int isExpire;
    @SerializedName("expiration_time")
    public String expirationTime;
    @SerializedName("acquire_time")
    public String acquireTime;
    public String description;
    @SerializedName("pag_url")
    public String pagUrl;
    @SerializedName("pag_params")
    public Map<String, String> pagParams;
    public String remark;
    public String name;
    /**
     * Expose only has an effect when Gson is built to exclude fields without it.
     */
    @Expose
    @SerializedName("medal_fid")
    public String medalFid;
}
