/*
 * Wraps one page of a list response for Gson: the items come from "list" or "data", alongside a
 * total count, a message and a code, and getTotal returns the count as text.
 */
package com.ixroro.business.common.blist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CoreBaseFragmentListModel<T> implements Serializable {
    public int total;
    @SerializedName(value = "list", alternate = {"data"})
    public List<T> list;
    public String msg;
    public String code;

    public List<T> getList() {
        return list;
    }

    public String getTotal() {
        return total + "";
    }
}
