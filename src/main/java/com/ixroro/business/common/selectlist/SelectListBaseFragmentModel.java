/*
 * Serializable page of list results holding a total count and the item list; Gson fills the list
 * from either a "list" or a "data" JSON field.
 */
package com.ixroro.business.common.selectlist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import select.SelectBaseSet;

public class SelectListBaseFragmentModel<T extends SelectBaseSet> implements Serializable {
    public int total;
    @SerializedName(alternate = {"data"}, value = "list")
    public List<T> list;

    public List<T> getList() {
        return list;
    }

    /**
     * Returns the total as text, so 12 becomes "12".
     */
    public String getTotal() {
        return "" + total;
    }
}
