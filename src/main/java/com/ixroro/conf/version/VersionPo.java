/*
 * Holds app version and update information, read from JSON through Gson's @Expose fields and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * stay in step: they write and read url, versionNum, description, forcedUpdate and minVersion in
 * that exact order. versionCode, promptUpdate and system are not parceled, so a rebuilt copy holds
 * their initializer values.
 */
package com.ixroro.conf.version;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * 功能: app版本信息
 */
public class VersionPo implements Parcelable {

    @Expose
    public String url = "";// 下载地址
    @Expose
    public String versionNum = "";// 最新版本号,例如 1.0.0
    @Expose
    public int versionCode = 0;// 版本号
    @Expose
    public String description = "";// 版本更新描述
    @Expose
    public int forcedUpdate;// 强制更新（0否1是）；默认否
    @Expose
    public String minVersion = "";// 最小版本号（低于该版本强制更新）
    @Expose
    public int promptUpdate = 0; //提示更新（0否1是）；默认否

    // 系统
    public String system;

    public VersionPo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, because Parcel
        // values are positional.
        dest.writeString(url);
        dest.writeString(versionNum);
        dest.writeString(description);
        dest.writeInt(forcedUpdate);
        dest.writeString(minVersion);
    }

    /**
     * Field initializers run before this body, so unread fields keep 0 or "" (system stays null).
     */
    public VersionPo(Parcel in) {
        url = in.readString();
        versionNum = in.readString();
        description = in.readString();
        forcedUpdate = in.readInt();
        minVersion = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<VersionPo> CREATOR = new Parcelable.Creator<VersionPo>() {
        public VersionPo createFromParcel(Parcel in) {
            return new VersionPo(in);
        }

        public VersionPo[] newArray(int size) {
            return new VersionPo[size];
        }
    };

    @Override
    public String toString() {
        return "VersionPo{" +
                "url='" + url + '\'' +
                ", versionNum='" + versionNum + '\'' +
                ", description='" + description + '\'' +
                ", forceUpdate=" + forcedUpdate +
                ", minVersion='" + minVersion + '\'' +
                ", promptUpdate=" + promptUpdate +
                ", system='" + system + '\'' +
                '}';
    }
}
