// Stand-in for the AMap (Gaode) location SDK's AMapLocationClientOption: the settings a client reads
// (single or repeated fix, interval, address wanted); the others are kept only.
package com.amap.api.location;

public class AMapLocationClientOption {
    /**
     * Has only Hight_Accuracy here; the SDK's enum also has Battery_Saving and Device_Sensors.
     */
    public enum AMapLocationMode { Hight_Accuracy }

    public enum AMapLocationProtocol { HTTP, HTTPS }

    /**
     * The SDK's enum also has Sport.
     */
    public enum AMapLocationPurpose { SignIn, Transport }

    /**
     * The SDK's enum also has ZH and EN.
     */
    public enum GeoLanguage { DEFAULT }

    static AMapLocationProtocol protocol = AMapLocationProtocol.HTTP;
    AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    AMapLocationPurpose purpose;
    GeoLanguage geoLanguage = GeoLanguage.DEFAULT;
    long interval = 2000, httpTimeOut = 30000;
    boolean gpsFirst, onceLocation, onceLocationLatest, sensorEnable, wifiScan = true, cacheEnable = true, mockEnable = true, needAddress = true;

    public static void setLocationProtocol(AMapLocationProtocol p) {
        protocol = p;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode m) {
        mode = m;
        return this;
    }

    public AMapLocationClientOption setGpsFirst(boolean b) {
        gpsFirst = b;
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long ms) {
        httpTimeOut = ms;
        return this;
    }

    public AMapLocationClientOption setInterval(long ms) {
        interval = ms;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean b) {
        onceLocation = b;
        return this;
    }

    public AMapLocationClientOption setSensorEnable(boolean b) {
        sensorEnable = b;
        return this;
    }

    public AMapLocationClientOption setWifiScan(boolean b) {
        wifiScan = b;
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean b) {
        cacheEnable = b;
        return this;
    }

    public AMapLocationClientOption setMockEnable(boolean b) {
        mockEnable = b;
        return this;
    }

    public AMapLocationClientOption setGeoLanguage(GeoLanguage l) {
        geoLanguage = l;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean b) {
        needAddress = b;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean b) {
        onceLocationLatest = b;
        return this;
    }

    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose p) {
        purpose = p;
        return this;
    }
}
