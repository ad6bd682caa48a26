package com.ixroro.business.views.filter.util;

import com.ixroro.business.views.filter.model.MenuItem;

/**
 * Reads a range menu's value ("start,end", as the date menu writes it).
 */
public class MenuUtil {

    /**
     * Always two entries, empty where unset: "2024-01-01,2024-02-01" gives both dates, null gives
     * two empty strings.
     */
    public static String[] parserArray(MenuItem item) {
        String[] result = {"", ""};
        if (item != null && item.value != null) {
            String[] parts = item.value.split(",", -1);
            for (int i = 0; i < Math.min(2, parts.length); i++) {
                result[i] = parts[i];
            }
        }
        return result;
    }
}
