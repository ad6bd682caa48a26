/*
 * Parcelable description of one selected file, with its path, size and MIME type all held as
 * strings. None of them has an initializer, so each stays null until it is assigned.
 */
package com.talriren.oreolib.model.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class AppSelectFileModel implements Parcelable {
    @Expose
    public String filePath;
    /**
     * The size is kept as a string and not a number, so any arithmetic on it needs parsing first.
     */
    @Expose
    public String fileSize;
    @Expose
    public String mimeType;

    public AppSelectFileModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.filePath);
        dest.writeString(this.fileSize);
        dest.writeString(this.mimeType);
    }

    public AppSelectFileModel(Parcel in) {
        // Fields are read in the written order of path, size, then MIME type. Since all three are
        // strings, swapping any two would mix up the values without any error.
        this.filePath = in.readString();
        this.fileSize = in.readString();
        this.mimeType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppSelectFileModel> CREATOR = new Creator<AppSelectFileModel>() {
        @Override
        public AppSelectFileModel createFromParcel(Parcel in) {
            return new AppSelectFileModel(in);
        }

        @Override
        public AppSelectFileModel[] newArray(int size) {
            return new AppSelectFileModel[size];
        }
    };
}
