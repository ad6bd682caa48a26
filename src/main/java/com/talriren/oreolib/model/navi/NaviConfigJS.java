/*
 * Navigation-bar configuration passed between components as a Parcelable: title, bar style, the
 * name of a back-action callback and three flags. The three strings are written first, then the
 * flags as single bytes, and the Parcel constructor reads them back in exactly that order.
 */
package com.talriren.oreolib.model.navi;

import android.os.Parcel;
import android.os.Parcelable;

public class NaviConfigJS implements Parcelable {
    public String title;
    public String barStyle;
    public String barBackActionCallback;
    /**
     * On an object built with the no-argument constructor, fields left unset keep these defaults:
     * control off, both show flags on.
     */
    public boolean control = false;
    public boolean isShowBar = true;
    public boolean isGlobalShowBar = true;

    public NaviConfigJS() {
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // writeString accepts null and readString returns null for it, so unset strings survive
        // the round trip.
        dest.writeString(this.title);
        dest.writeString(this.barStyle);
        dest.writeString(this.barBackActionCallback);
        dest.writeByte(this.control ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowBar ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGlobalShowBar ? (byte) 1 : (byte) 0);
    }

    /**
     * The read order must mirror writeToParcel: title, barStyle, barBackActionCallback, then
     * control, isShowBar, isGlobalShowBar.
     */
    public NaviConfigJS(android.os.Parcel in) {
        this.title = in.readString();
        this.barStyle = in.readString();
        this.barBackActionCallback = in.readString();
        this.control = in.readByte() != 0;
        this.isShowBar = in.readByte() != 0;
        this.isGlobalShowBar = in.readByte() != 0;
    }

    public static final Creator<NaviConfigJS> CREATOR = new Creator<NaviConfigJS>() {
        @Override
        public NaviConfigJS createFromParcel(android.os.Parcel source) {
            return new NaviConfigJS(source);
        }

        @Override
        public NaviConfigJS[] newArray(int size) {
            return new NaviConfigJS[size];
        }
    };
}
