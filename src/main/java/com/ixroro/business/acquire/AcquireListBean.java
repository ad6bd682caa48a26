/*
 * Holds earned and not-yet-earned medal lists, decoded from JSON with company, department and
 * count details, and carries them between Android components as a Parcelable. writeToParcel, the
 * Parcel constructor and readFromParcel must handle the seven fields in the same order, because a
 * Parcel is read back in the order it was written. getUnexpiredAcquireList derives a filtered view
 * of the earned list.
 */
package com.ixroro.business.acquire;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AcquireListBean implements Parcelable {
    @SerializedName("acquire_medal_list")
    public ArrayList<Acquire> acquireMedalList;
    @SerializedName("emp_no")
    public String empNo;
    @SerializedName("company_name")
    public String companyName;
    @SerializedName("dept_name")
    public String deptName;
    @SerializedName("total_count")
    public String totalCount;
    @SerializedName("acquire_count")
    public String acquireCount;
    @SerializedName("unacquire_medal_list")
    public ArrayList<Acquire> unacquireMedalList;

    /**
     * Builds a new list on each call, keeping the earned medals whose isExpire is 0. A null or
     * empty source gives an empty list, never null. For example, three earned medals with isExpire
     * 0, 1 and 0 give a two-item list.
     */
    public ArrayList<Acquire> getUnexpiredAcquireList() {
        ArrayList<Acquire> broad = new ArrayList<>();
        if (acquireMedalList != null && acquireMedalList.size() > 0) {
            for (Acquire acquire : acquireMedalList) {
                if (acquire.isExpire == 0) {
                    broad.add(acquire);
                }
            }
        }

        return broad;
    }


    /**
     * Android uses this to rebuild instances from a Parcel and to size arrays of them.
     */
    public static final Creator<AcquireListBean> CREATOR = new Creator<AcquireListBean>() {
        @Override
        public AcquireListBean createFromParcel(Parcel source) {
            return new AcquireListBean(source);
        }

        @Override
        public AcquireListBean[] newArray(int size) {
            return new AcquireListBean[size];
        }
    };

    public AcquireListBean() {
    }

    public void readFromParcel(Parcel parcel) {

        // A fresh list is needed because readList fills a list it is given rather than returning
        // one.
        acquireMedalList = new ArrayList<>();
        parcel.readList(acquireMedalList, Acquire.class.getClassLoader());
        empNo = parcel.readString();
        companyName = parcel.readString();
        deptName = parcel.readString();
        totalCount = parcel.readString();
        acquireCount = parcel.readString();
        unacquireMedalList = new ArrayList<>();
        parcel.readList(unacquireMedalList, Acquire.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each Acquire is written as a Serializable value, so its fields go through Java
        // serialization rather than separate parcel calls.
        dest.writeList(acquireMedalList);
        dest.writeString(empNo);
        dest.writeString(companyName);
        dest.writeString(deptName);
        dest.writeString(totalCount);
        dest.writeString(acquireCount);
        dest.writeList(unacquireMedalList);
    }

    public AcquireListBean(Parcel in) {

        acquireMedalList = new ArrayList<>();
        in.readList(acquireMedalList, Acquire.class.getClassLoader());
        empNo = in.readString();
        companyName = in.readString();
        deptName = in.readString();
        totalCount = in.readString();
        acquireCount = in.readString();
        unacquireMedalList = new ArrayList<>();
        in.readList(unacquireMedalList, Acquire.class.getClassLoader());
    }
}
