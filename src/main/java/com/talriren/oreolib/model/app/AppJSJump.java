/*
 * Parcelable carrier of a single router path string, which is empty by default.
 */
package com.talriren.oreolib.model.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class AppJSJump implements Parcelable {

    @Expose
    public String routerPath = "";

    public AppJSJump() {
    }

    public AppJSJump(Parcel in) {
        // Reads back the one string that writeToParcel writes, and a null read from the Parcel
        // replaces the empty default.
        routerPath = in.readString();
    }

    /**
     * CREATOR goes through the Parcel constructor, so any new field must be written and read in
     * the same position.
     */
    public static final Creator<AppJSJump> CREATOR = new Creator<AppJSJump>() {
        @Override
        public AppJSJump createFromParcel(Parcel in) {
            return new AppJSJump(in);
        }

        @Override
        public AppJSJump[] newArray(int size) {
            return new AppJSJump[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(routerPath);
    }
}
