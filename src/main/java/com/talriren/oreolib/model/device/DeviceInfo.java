/*
 * Snapshots app, device, OS, network and screen details into one object that can be serialized or
 * parceled. Each field is filled by its initializer whenever an instance is built, using Build
 * constants, CoreUser and NetworkUtils. The Parcel constructor then overwrites those values with
 * the parceled ones. writeToParcel and the Parcel constructor must keep the same field order, and
 * toString prints every field.
 */
package com.talriren.oreolib.model.device;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.ixroro.business.usercontrol.model.CoreUser;

import app.util.NetworkUtils;

import java.io.Serializable;

/**
 * Description: App模块
 */
public class DeviceInfo implements Serializable, Parcelable {
    @Expose
    public String appName = NetworkUtils.getAppName();
    @Expose
    public String appVersion = CoreUser.Companion.getVersion();
    @Expose
    public String deviceBrand = android.os.Build.BRAND;
    @Expose
    public String deviceModel = android.os.Build.MODEL;
    /**
     * OSType is a fixed literal and is not read from the system.
     */
    @Expose
    public String OSType = "Android";
    @Expose
    public String OSVersion = Build.VERSION.RELEASE;
    @Expose
    public int netInfo = NetworkUtils.getNetworkType();
    @Expose
    public String operatorType = NetworkUtils.getOperatorType();
    @Expose
    public int screenHeight = NetworkUtils.getScreenHeight();
    @Expose
    public int screenWidth = NetworkUtils.getScreenWidth();
    @Expose
    public boolean SIMCard = NetworkUtils.hasSimCard();
    @Expose
    public String mobileSystemProduct = Build.PRODUCT;
    @Expose
    public String manufacturer = Build.MANUFACTURER;

    public DeviceInfo() {
    }

    /**
     * Writes thirteen values in declaration order. Network type and both screen sizes go as ints,
     * the SIM flag as one byte, and the rest as strings.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appName);
        dest.writeString(this.appVersion);
        dest.writeString(this.deviceBrand);
        dest.writeString(this.deviceModel);
        dest.writeString(this.OSType);
        dest.writeString(this.OSVersion);
        dest.writeInt(this.netInfo);
        dest.writeString(this.operatorType);
        dest.writeInt(this.screenHeight);
        dest.writeInt(this.screenWidth);
        dest.writeByte((byte) (this.SIMCard ? 1 : 0));
        dest.writeString(this.mobileSystemProduct);
        dest.writeString(this.manufacturer);
    }

    /**
     * Field initializers run before this body, so the NetworkUtils and CoreUser calls still
     * execute on the receiving side. The reads below then replace those results with the sender's
     * values.
     */
    public DeviceInfo(Parcel in) {
        this.appName = in.readString();
        this.appVersion = in.readString();
        this.deviceBrand = in.readString();
        this.deviceModel = in.readString();
        this.OSType = in.readString();
        this.OSVersion = in.readString();
        this.netInfo = in.readInt();
        this.operatorType = in.readString();
        this.screenHeight = in.readInt();
        this.screenWidth = in.readInt();
        // Any nonzero byte restores true, which pairs with the 1 or 0 written above.
        this.SIMCard = in.readByte() != 0;
        this.mobileSystemProduct = in.readString();
        this.manufacturer = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        public DeviceInfo createFromParcel(Parcel source) {
            return new DeviceInfo(source);
        }

        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

    @Override
    public String toString() {
        return "DeviceInfo{" +
                "appName='" + appName + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", deviceBrand='" + deviceBrand + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", OSType='" + OSType + '\'' +
                ", OSVersion='" + OSVersion + '\'' +
                ", netInfo=" + netInfo +
                ", operatorType='" + operatorType + '\'' +
                ", screenHeight=" + screenHeight +
                ", screenWidth=" + screenWidth +
                ", SIMCard=" + SIMCard +
                ", mobileSystemProduct='" + mobileSystemProduct + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                '}';
    }
}
