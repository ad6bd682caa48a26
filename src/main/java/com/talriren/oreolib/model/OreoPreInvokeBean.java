/*
 * Parcelable result of a check made before a JS call. It holds the JSON message to send back and a
 * flag telling whether the call cannot go ahead.
 */
package com.talriren.oreolib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 预调用JS时,返回对象的封装,结果在这里输出
 */
public class OreoPreInvokeBean implements Parcelable {
    public String backJsonMsg = "";
    /**
     * Defaults to true, so a bean made with the no-argument constructor reports the call as not
     * invokable until the flag is cleared.
     */
    public boolean isCanNotInvoke = true;

    public OreoPreInvokeBean(String backJsonMsg, boolean isCanNotInvoke) {
        this.backJsonMsg = backJsonMsg;
        this.isCanNotInvoke = isCanNotInvoke;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.backJsonMsg);
        dest.writeByte((byte) (this.isCanNotInvoke ? 1 : 0));
    }

    public OreoPreInvokeBean() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Reads the string and then the byte, the same order writeToParcel writes them, and a nonzero
     * byte means true.
     */
    public OreoPreInvokeBean(Parcel in) {
        this.backJsonMsg = in.readString();
        this.isCanNotInvoke = in.readByte() != 0;
    }

    public static final Parcelable.Creator<OreoPreInvokeBean> CREATOR = new Parcelable.Creator<OreoPreInvokeBean>() {
        public OreoPreInvokeBean createFromParcel(Parcel source) {
            return new OreoPreInvokeBean(source);
        }

        public OreoPreInvokeBean[] newArray(int size) {
            return new OreoPreInvokeBean[size];
        }
    };
}
