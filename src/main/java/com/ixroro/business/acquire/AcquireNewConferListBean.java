/*
 * Wraps the single JSON array under the key list and passes it between Android components as a
 * Parcelable. writeToParcel, the Parcel constructor and readFromParcel each write or read only
 * that one list.
 */
package com.ixroro.business.acquire;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AcquireNewConferListBean implements Parcelable {
    @SerializedName(value = "list")
    public ArrayList<Acquire> list;

    /**
     * Returns an empty list instead of null when nothing was decoded. The empty list is not
     * stored, so adding to it leaves the field unchanged.
     */
    public ArrayList<Acquire> getNewAcquireList() {
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    public void readFromParcel(Parcel parcel) {
        // readList fills a list it is given, so one is created first.
        list = new ArrayList<>();
        parcel.readList(list, Acquire.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AcquireNewConferListBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(list);
    }

    /**
     * Reads the same single list as readFromParcel and must stay in step with writeToParcel.
     */
    public AcquireNewConferListBean(Parcel in) {
        list = new ArrayList<>();
        in.readList(list, Acquire.class.getClassLoader());
    }

    public static final Creator<AcquireNewConferListBean> CREATOR = new Creator<AcquireNewConferListBean>() {
        @Override
        public AcquireNewConferListBean createFromParcel(Parcel source) {
            return new AcquireNewConferListBean(source);
        }

        @Override
        public AcquireNewConferListBean[] newArray(int size) {
            return new AcquireNewConferListBean[size];
        }
    };
}
