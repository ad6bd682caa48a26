/*
 * Parcelable pair of flags: whether setting back-button control succeeded and whether the callback
 * came from a click. Each flag is written as one byte and read back in the same order.
 */
package com.talriren.oreolib.model.navi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class NaviBackAction implements Parcelable {

    @Expose
    public boolean isSetControlSuccess = false;
    @Expose
    public boolean isCallBackByClick = false;


    public NaviBackAction(boolean isSetControlSuccess, boolean isCallBackByClick) {
        this.isSetControlSuccess = isSetControlSuccess;
        this.isCallBackByClick = isCallBackByClick;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as byte 1 or 0, and the Parcel constructor must read these two
        // bytes in this same order or the flags swap.
        dest.writeByte(this.isSetControlSuccess ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCallBackByClick ? (byte) 1 : (byte) 0);

    }

    public NaviBackAction(Parcel in) {
        // Any nonzero byte reads back as true.
        this.isSetControlSuccess = in.readByte() != 0;
        this.isCallBackByClick = in.readByte() != 0;

    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel and to size
     * typed arrays.
     */
    public static final Parcelable.Creator<NaviBackAction> CREATOR = new Parcelable.Creator<NaviBackAction>() {
        @Override
        public NaviBackAction createFromParcel(Parcel source) {
            return new NaviBackAction(source);
        }

        @Override
        public NaviBackAction[] newArray(int size) {
            return new NaviBackAction[size];
        }
    };
}
