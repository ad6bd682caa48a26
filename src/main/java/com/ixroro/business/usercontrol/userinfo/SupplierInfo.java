/*
 * Parcelable record of four strings for passing supplier employee and unit data between Android
 * components. writeToParcel writes the fields in a fixed order. The Parcel constructor and
 * readFromParcel read them back in that same order, so adding or reordering a field means changing
 * all three together, or values land in the wrong fields.
 */
package com.ixroro.business.usercontrol.userinfo;

import android.os.Parcel;
import android.os.Parcelable;

public class SupplierInfo implements Parcelable {

    public String emp_name;
    public String emp_no;
    public String unit_name;
    public String unit_code;


    /**
     * 反序列化，从流到对象
     */
    public void readFromParcel(Parcel in) {
        emp_name = in.readString();
        emp_no = in.readString();
        unit_name = in.readString();
        unit_code = in.readString();
    }

    /**
     * 序列化，从对象到流
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(emp_name);
        dest.writeString(emp_no);
        dest.writeString(unit_name);
        dest.writeString(unit_code);
    }


    /**
     * Lets the platform rebuild instances from a Parcel through the Parcel constructor. newArray
     * only allocates, so every slot starts null.
     */
    public static final Creator<SupplierInfo> CREATOR = new Creator<SupplierInfo>() {
        @Override
        public SupplierInfo createFromParcel(Parcel source) {
            return new SupplierInfo(source);
        }

        @Override
        public SupplierInfo[] newArray(int size) {
            return new SupplierInfo[size];
        }
    };

    public SupplierInfo(Parcel in) {
        emp_name = in.readString();
        emp_no = in.readString();
        unit_name = in.readString();
        unit_code = in.readString();
    }

    public SupplierInfo() {

    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0;
    }

}
