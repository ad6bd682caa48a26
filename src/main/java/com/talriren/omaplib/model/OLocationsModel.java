/*
 * Holds a page of locations for a list, plus two flags that steer paging: whether the current load
 * replaces the list (refresh) and whether load-more has run out. Turning refresh on also clears
 * the load-more-complete flag, so a new refresh starts with paging open again. The object is
 * parcelled as the list followed by the two flags, one byte each.
 */
package com.talriren.omaplib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OLocationsModel implements Parcelable {

    /*位置列表*/
    private List<OMapLocationModel> locationSelectModels;

    /**
     * Only a true value resets load-more; setRefresh(false) leaves the load-more flag as it was.
     */
    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
        if(refresh){
            setLoadMoreComplete(false);
        }
    }

    /*是否刷新数据*/
    private boolean isRefresh = true;
    /*加载更多是否完成*/
    private boolean isLoadMoreComplete = false;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.locationSelectModels);
        dest.writeByte(this.isRefresh ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLoadMoreComplete ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in write order: the list through the base location CREATOR, then the refresh and
     * load-more bytes, where any nonzero byte means true.
     */
    public OLocationsModel(Parcel in) {
        this.locationSelectModels = in.createTypedArrayList(OMapLocationModel.CREATOR);
        this.isRefresh = in.readByte() != 0;
        this.isLoadMoreComplete = in.readByte() != 0;
    }

    public static final Creator<OLocationsModel> CREATOR = new Creator<OLocationsModel>() {
        @Override
        public OLocationsModel createFromParcel(Parcel source) {
            return new OLocationsModel(source);
        }

        @Override
        public OLocationsModel[] newArray(int size) {
            return new OLocationsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public List<OMapLocationModel> getLocationSelectModels() {
        return locationSelectModels;
    }

    public boolean isLoadMoreComplete() {
        return isLoadMoreComplete;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setLoadMoreComplete(boolean loadMoreComplete) {
        isLoadMoreComplete = loadMoreComplete;
    }

    public void setLocationSelectModels(List<OMapLocationModel> locationSelectModels) {
        this.locationSelectModels = locationSelectModels;
    }

    @Override
    public String toString() {
        return "ClockLocationsModel{" +
                "locationSelectModels=" + locationSelectModels +
                ", isRefresh=" + isRefresh +
                ", isLoadMoreComplete=" + isLoadMoreComplete +
                '}';
    }

    /**
     * An empty instance starts with refresh true, load-more not complete and a null list.
     */
    public OLocationsModel() {
    }
}
