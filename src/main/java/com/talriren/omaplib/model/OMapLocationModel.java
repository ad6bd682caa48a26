/*
 * A point on the map with coordinates, address text and administrative parts. It serves both as a
 * path point through the PathPoint accessors and as a parcelable value. Latitude and longitude
 * start at 0, which isLocationValid treats as no location, so a freshly built instance reports
 * itself invalid until real coordinates are set. Writing to a parcel and the parcel constructor
 * handle the same eleven fields in the same order, ending with the selection flag as a single
 * byte.
 */
package com.talriren.omaplib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import app.map.model.PathPoint;

public class OMapLocationModel implements PathPoint, Parcelable {

    /*位置纬度*/
    @Expose
    public double latitude = 0;
    /*位置经度*/
    @Expose
    public double longitude = 0;
    /*位置*/
    @Expose
    public String address = "";
    /*位置名称*/
    @Expose
    public String addressTitle = "";
    @Expose
    public String province = "";
    @Expose
    public String city = "";
    @Expose
    public String district = "";
    @Expose
    public String road = "";
    @Expose
    public String streetNumber = "";
    /**
     * Defaults to the literal "point"; it is parcelled but not included in toString.
     */
    @Expose
    public String itemTag = "point";

    /*是否选中*/
    public boolean isSelected = false;

    /**
     * A blank instance keeps the field defaults: empty strings, zero coordinates, not selected.
     */
    public OMapLocationModel() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.address);
        dest.writeString(this.addressTitle);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.road);
        dest.writeString(this.streetNumber);
        dest.writeString(this.itemTag);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read exactly the order writeToParcel writes; the last byte counts as true for any
     * nonzero value.
     */
    public OMapLocationModel(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.address = in.readString();
        this.addressTitle = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.road = in.readString();
        this.streetNumber = in.readString();
        this.itemTag = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<OMapLocationModel> CREATOR = new Creator<OMapLocationModel>() {
        @Override
        public OMapLocationModel createFromParcel(Parcel source) {
            return new OMapLocationModel(source);
        }

        @Override
        public OMapLocationModel[] newArray(int size) {
            return new OMapLocationModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Needs both coordinates to be nonzero: latitude 0 with longitude 116 still counts as invalid,
     * as does the default 0,0.
     */
    @Override
    public boolean isLocationValid() {
        return latitude != 0 && longitude != 0;
    }

    @Override
    public String oAddress() {
        return address;
    }

    @Override
    public String oAddressTitle() {
        return addressTitle;
    }


    @Override
    public double oLat() {
        return latitude;
    }

    @Override
    public double oLon() {
        return longitude;
    }


    @Override
    public String toString() {
        return "OMapLocationModel{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", address='" + address + '\'' +
                ", addressTitle='" + addressTitle + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", road='" + road + '\'' +
                ", streetNumber='" + streetNumber + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
