/*
 * Gives each menu kind an int code from 0 to 7, and FilterActType limits the values that
 * FilterMenu.type accepts to these codes.
 */
package com.ixroro.business.views.filter.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description: 菜单标记
 */

public class FilterType {
    public static final int CUS = 0;
    public static final int LIST = 1;
    public static final int EDIT = 2;
    public static final int DATE = 3;
    public static final int CHECKBOX_MULTIPLE = 4;
    public static final int CHECKBOX_SINGLE = 5;
    public static final int EDIT_RANGE = 6;
    public static final int PRICE_RANGE = 7;

    /**
     * SOURCE retention means this check only applies to lint and the compiler and is gone at
     * runtime.
     */
    @IntDef({CUS, LIST, EDIT, DATE, CHECKBOX_MULTIPLE, CHECKBOX_SINGLE, EDIT_RANGE, PRICE_RANGE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterActType {

    }
}
