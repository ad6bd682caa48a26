/*
 * Holds the sort codes that FilterMenu.sortBy accepts; Letter, equal to 1, is the only one.
 */
package com.ixroro.business.views.filter.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description: 菜单排序
 */

public class SortType {
    public static final int Letter = 1;

    @IntDef({Letter})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SortByType {

    }

}
