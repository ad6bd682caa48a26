/*
 * Integer codes choosing which content check an input runs. CommonVerifyTypeFactory maps each
 * non-default code to a VerifyUtils check, and the IntDef lets lint restrict arguments to these
 * seven values.
 */
package com.ixroro.business.widget.edittext;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Desc: 验证文本类型
 */
public class VerifyType {
    public static final int DEFAULT = 0;

    public static final int ID = 1;

    public static final int PHONE = 2;

    public static final int LICENSE = 3;

    public static final int VIN = 4;

    //密码验证
    public static final int PASSWORD = 5;

    //正数验证
    public static final int POSITIVE_NUMBER = 6;


    @IntDef({DEFAULT, ID, PHONE, LICENSE, VIN, PASSWORD, POSITIVE_NUMBER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface VerifyTypeAnnotion {
    }
}
