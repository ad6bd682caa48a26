/*
 * Observable page-state model for data binding. It holds whether to show the empty view or the
 * network-error view, plus the info and button texts, and each setter stores its value and
 * notifies its BR id so bound views refresh. It is also Parcelable, writing the two flags as bytes
 * and then the two strings.
 */
package com.talriren.omaplib.base.m;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import binding.BR;

public class OBaseM extends BaseObservable implements Parcelable {
    private boolean showEmpty = false;
    private boolean showNetErr = false;

    /**
     * A fresh instance shows neither state view but already carries these texts; the Parcel
     * constructor overwrites them with whatever was written, null included.
     */
    private String btnText = "返回";
    private String infoText = "获取数据失败";

    public OBaseM() {
    }

    @Bindable
    public boolean isShowEmpty() {
        return showEmpty;
    }

    @Bindable
    public boolean isShowNetErr() {
        return showNetErr;
    }

    @Bindable
    public String getBtnText() {
        return btnText;
    }

    @Bindable
    public String getInfoText() {
        return infoText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
        notifyPropertyChanged(BR.btnText);
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
        notifyPropertyChanged(BR.infoText);
    }

    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
        notifyPropertyChanged(BR.showEmpty);
    }

    public void setShowNetErr(boolean showNetErr) {
        this.showNetErr = showNetErr;
        notifyPropertyChanged(BR.showNetErr);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is showEmpty, showNetErr, infoText, btnText, which differs from the
        // order the fields are declared in; the Parcel constructor must read in this same order or
        // the two strings swap.
        dest.writeByte(this.showEmpty ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showNetErr ? (byte) 1 : (byte) 0);
        dest.writeString(this.infoText);
        dest.writeString(this.btnText);
    }

    public OBaseM(Parcel in) {
        // Any non-zero byte becomes true and 0 becomes false.
        this.showEmpty = in.readByte() != 0;
        this.showNetErr = in.readByte() != 0;
        this.infoText = in.readString();
        this.btnText = in.readString();
    }

    public static final Parcelable.Creator<OBaseM> CREATOR = new Parcelable
            .Creator<OBaseM>() {
        @Override
        public OBaseM createFromParcel(Parcel source) {
            return new OBaseM(source);
        }

        @Override
        public OBaseM[] newArray(int size) {
            return new OBaseM[size];
        }
    };
}
