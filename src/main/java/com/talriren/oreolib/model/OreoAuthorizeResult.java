/*
 * Parcelable carrier of a single authorization flag, which is false until a caller sets it.
 */
package com.talriren.oreolib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OreoAuthorizeResult implements Parcelable {
    public boolean isValid = false;

    public OreoAuthorizeResult() {
    }

    public OreoAuthorizeResult(Parcel in) {
        // The flag travels as one byte, and any nonzero byte reads back as true, which matches the
        // 1 or 0 that writeToParcel writes.
        isValid = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isValid ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR rebuilds instances through the Parcel constructor, so a field added later must be
     * read there in the same order it is written.
     */
    public static final Creator<OreoAuthorizeResult> CREATOR = new Creator<OreoAuthorizeResult>() {
        @Override
        public OreoAuthorizeResult createFromParcel(Parcel in) {
            return new OreoAuthorizeResult(in);
        }

        @Override
        public OreoAuthorizeResult[] newArray(int size) {
            return new OreoAuthorizeResult[size];
        }
    };
}
