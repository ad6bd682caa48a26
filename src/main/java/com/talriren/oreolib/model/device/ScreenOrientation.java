/*
 * Parcelable screen orientation request holding an orientation tag, an automatic rotation flag and
 * a source flag. getScreenOrientation turns the stored tag back into an OScreenOrientationEnum
 * through its parse method.
 */
package com.talriren.oreolib.model.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talriren.oreolib.we.OScreenOrientationEnum;

public class ScreenOrientation implements Parcelable {
    /**
     * Defaults to the tag of the portrait constant, so a fresh instance asks for portrait.
     */
    @Expose
    public String screenOrientationTag = OScreenOrientationEnum.portrait.getTag();
    @Expose
    public boolean isOpenScreenChangeAuto = false;
    //标记是不是来自H5
    @Expose
    public boolean isFromJS = true;

    public ScreenOrientation() {
    }

    /**
     * Reads the tag, then the auto-rotate byte, then the source byte, the same order writeToParcel
     * uses. Swapping the two boolean reads would not fail but would exchange their values.
     */
    public ScreenOrientation(Parcel in) {
        screenOrientationTag = in.readString();
        isOpenScreenChangeAuto = in.readByte() != 0;
        isFromJS = in.readByte() != 0;
    }

    public static final Creator<ScreenOrientation> CREATOR = new Creator<ScreenOrientation>() {
        @Override
        public ScreenOrientation createFromParcel(Parcel in) {
            return new ScreenOrientation(in);
        }

        @Override
        public ScreenOrientation[] newArray(int size) {
            return new ScreenOrientation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(screenOrientationTag);
        dest.writeByte((byte) (isOpenScreenChangeAuto ? 1 : 0));
        dest.writeByte((byte) (isFromJS ? 1 : 0));
    }

    public OScreenOrientationEnum getScreenOrientation() {
        // Parses the stored tag on every call without caching the enum, so a change to
        // screenOrientationTag takes effect on the next call.
        return OScreenOrientationEnum.parse(screenOrientationTag);
    }

    @Override
    public String toString() {
        return "ScreenOrientation{" +
                "screenOrientationTag='" + screenOrientationTag + '\'' +
                ", isOpenScreenChangeAuto=" + isOpenScreenChangeAuto +
                ", isFromJS=" + isFromJS +
                '}';
    }
}
