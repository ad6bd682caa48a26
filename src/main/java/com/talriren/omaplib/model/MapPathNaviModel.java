/*
 * Location model that also carries a route marker kind as an integer tag, which defaults to the
 * click-marker tag. The tag can be set from a raw int or from a NaviPathMarkerType. getMarkerType
 * maps the tag back to a marker kind, and any unknown tag falls back to the click marker. When
 * parcelled, the tag is written after all the base location fields, so writing and reading must
 * keep that order.
 */
package com.talriren.omaplib.model;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.talriren.omaplib.util.NaviPathMarkerType;

public class MapPathNaviModel extends OMapLocationModel {
    @Expose
    public int markerTypeTag = NaviPathMarkerType.Click_Marker.getMarkerTag();

    public void setMarkerTypeTag(int markerTypeTag) {
        this.markerTypeTag = markerTypeTag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.markerTypeTag);
    }

    public void setMarkerTypeTag(NaviPathMarkerType markerType) {
        this.markerTypeTag = markerType.getMarkerTag();
    }

    /**
     * Reads the base fields first through super and then the tag, mirroring writeToParcel;
     * reordering either side would shift every later value.
     */
    public MapPathNaviModel(Parcel in) {
        super(in);
        this.markerTypeTag = in.readInt();
    }

    public static final Creator<MapPathNaviModel> CREATOR = new Creator<MapPathNaviModel>() {
        @Override
        public MapPathNaviModel createFromParcel(Parcel source) {
            return new MapPathNaviModel(source);
        }

        @Override
        public MapPathNaviModel[] newArray(int size) {
            return new MapPathNaviModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public NaviPathMarkerType getMarkerType() {
        return NaviPathMarkerType.parse(markerTypeTag);
    }

    public MapPathNaviModel() {
    }

    @Override
    public String toString() {
        return "MapPathNaviModel{" +
                "markerType=" + markerTypeTag +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", address='" + address + '\'' +
                ", addressTitle='" + addressTitle + '\'' +
                '}';
    }
}
