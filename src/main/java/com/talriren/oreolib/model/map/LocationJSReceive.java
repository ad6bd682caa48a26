/*
 * Request parameters for location updates: the scenes to report for, whether to reverse-geocode,
 * how often to call back, and the target accuracy.
 */
package com.talriren.oreolib.model.map;

import com.talriren.oreolib.model.NeedVerifyDataBaeModel;

import java.io.Serializable;
import java.util.List;

public class LocationJSReceive extends NeedVerifyDataBaeModel implements Serializable {


    public List<String> sceneIds; // 场景Id

    public boolean withReGeocode = false; //是否逆地址解析

    /**
     * 定位多长时间回调一次
     */
    public int callBackInterval = 5000;
    /**
     * 定位精度
     */
    public String targetAccuracy;
    public String sceneId = "";

}
