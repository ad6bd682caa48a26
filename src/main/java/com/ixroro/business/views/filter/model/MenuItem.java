package com.ixroro.business.views.filter.model;

import com.ixroro.business.model.EventModel;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.List;

/**
 * One menu of a filter model (a field annotated with @FilterMenu): its title, the label shown at
 * first, the chosen value, and the options list.
 */
public class MenuItem implements Serializable {
    public String title, label, value;
    public List menuListData;

    public MenuItem(String title) {
        this.title = title;
    }

    public List getMenuListData() {
        return menuListData;
    }

    public void setMenuListData(List menuListData) {
        this.menuListData = menuListData;
    }

    /**
     * Stores the options and hands them to the open filter (SimpleMenuFilter's sticky
     * EVENT_KEY_PUT_LIST_ARRAY event, so a filter created later still gets them).
     */
    public void putListArray(List list) {
        this.menuListData = list;
        EventBus.getDefault().postSticky(new EventModel(this, "put_list_array"));
    }
}
