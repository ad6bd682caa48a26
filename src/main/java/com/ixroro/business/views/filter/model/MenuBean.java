package com.ixroro.business.views.filter.model;

import com.ixroro.business.views.filter.annotation.FilterMenu;

/**
 * A menu row of SimpleMenuFilter: the field's annotation, title, field name, result key, current
 * value and whether its options can be searched.
 */
public class MenuBean {
    public FilterMenu filterMenu;
    public String title, fieldName, key, value;
    public boolean canSearch;

    public MenuBean(FilterMenu filterMenu, String title, String fieldName, String key, String value, boolean canSearch) {
        this.filterMenu = filterMenu;
        this.title = title;
        this.fieldName = fieldName;
        this.key = key;
        this.value = value;
        this.canSearch = canSearch;
    }

    public MenuBean setValue(String value) {
        this.value = value;
        return this;
    }
}
