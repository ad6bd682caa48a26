/*
 * Carries a location result (error code and message, coordinates, accuracy and address parts) in
 * fields marked @Expose for Gson. Strings default to empty and numbers to zero, so unset fields
 * still serialize as values instead of being dropped as nulls.
 */
package com.talriren.oreolib.model.map;

import com.google.gson.annotations.Expose;

import app.util.NetworkUtils;

import java.io.Serializable;

public class LocationJSBack implements Serializable {
    @Expose
    public String errorMessage = "";
    @Expose
    public int errorCode = 0;
    @Expose
    public double longitude = 0;
    @Expose
    public double latitude = 0;
    @Expose
    public double accuracy = 0;
    @Expose
    public String addressTitle = ""; // 行政区划信息（省份城区信息）
    @Expose
    public String address = "";
    @Expose
    public String province = "";  // 省名称
    @Expose
    public String city = ""; // 市名称
    @Expose
    public String district = ""; // 区名称
    @Expose
    public String road = "";
    /**
     * Field initializers run at each construction, so the network type and operator reflect when
     * the object was built, not when it is serialized.
     */
    @Expose
    public int netType = NetworkUtils.getNetworkType();
    @Expose
    public String operatorType = NetworkUtils.getOperatorType();
    @Expose
    public String sceneId = "";

}
