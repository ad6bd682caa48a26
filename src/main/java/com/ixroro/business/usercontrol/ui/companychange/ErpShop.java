/*
 * Company record with brand, region and coordinate fields, usable as both Serializable and
 * Parcelable. writeToParcel and the Parcel constructor handle the fourteen strings in one fixed
 * order, so both must change together or values shift between fields. The no-arg constructor keeps
 * the "" defaults of the short name, code and name fields, whereas parcel reading takes whatever
 * was written, including null.
 */
package com.ixroro.business.usercontrol.ui.companychange;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ErpShop implements Serializable, Parcelable {
    public String city_name;// 城市
    public String dealer_short_name = "";// 公司简称
    public String brand_code;// 主营品牌代码
    public String brand_name;// 主营品牌名称
    public String city;// 市代码
    public String province_name;// 省名称
    public String area;// 区
    public String address;// 详细地址
    public String area_name;// 区名称
    public String province;// 省代码
    public String dealer_code = "";// 公司代码
    public String longitude;// 经度
    public String latitude;// 纬度
    public String dealer_name = "";// 公司名称

    /**
     * Used by Android to rebuild ErpShop instances and arrays from a Parcel.
     */
    public static final Creator<ErpShop> CREATOR = new Creator<ErpShop>() {
        @Override
        public ErpShop createFromParcel(Parcel in) {
            return new ErpShop(in);
        }

        @Override
        public ErpShop[] newArray(int size) {
            return new ErpShop[size];
        }
    };

    public ErpShop() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city_name);
        dest.writeString(dealer_short_name);
        dest.writeString(brand_code);
        dest.writeString(brand_name);
        dest.writeString(city);
        dest.writeString(province_name);
        dest.writeString(area);
        dest.writeString(address);
        dest.writeString(area_name);
        dest.writeString(province);
        dest.writeString(dealer_code);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(dealer_name);
    }

    /**
     * Reads in exactly the order writeToParcel writes. For example, reading dealer_code before
     * province would swap the two values.
     */
    public ErpShop(Parcel in) {
        city_name = in.readString();
        dealer_short_name = in.readString();
        brand_code = in.readString();
        brand_name = in.readString();
        city = in.readString();
        province_name = in.readString();
        area = in.readString();
        address = in.readString();
        area_name = in.readString();
        province = in.readString();
        dealer_code = in.readString();
        longitude = in.readString();
        latitude = in.readString();
        dealer_name = in.readString();
    }

}
