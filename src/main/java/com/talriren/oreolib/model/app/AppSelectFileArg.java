/*
 * Parcelable argument for a file selection that holds only the maximum number of files, with a
 * default of 1.
 */
package com.talriren.oreolib.model.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class AppSelectFileArg implements Parcelable {
    @Expose
    public int maxCount = 1;

    public AppSelectFileArg() {
    }

    public AppSelectFileArg(Parcel in) {
        // Reads the single int written by writeToParcel. No range check is made, so zero or
        // negative counts pass through unchanged.
        maxCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(maxCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppSelectFileArg> CREATOR = new Creator<AppSelectFileArg>() {
        @Override
        public AppSelectFileArg createFromParcel(Parcel in) {
            return new AppSelectFileArg(in);
        }

        @Override
        public AppSelectFileArg[] newArray(int size) {
            return new AppSelectFileArg[size];
        }
    };
}
