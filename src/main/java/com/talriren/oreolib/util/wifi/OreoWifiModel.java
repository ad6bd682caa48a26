package com.talriren.oreolib.util.wifi;

import com.google.gson.annotations.Expose;

/**
 * The connected Wi-Fi as the page receives it: its name and the access point's address.
 */
public class OreoWifiModel {
    @Expose
    public String SSID;
    @Expose
    public String mac;

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
