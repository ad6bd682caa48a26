/*
 * Declares filter menus as MenuItem fields, each with its menu label. A FilterMenu annotation on
 * every field gives its pos from 0 to 13 along with its type, keys and limits. The class is
 * Serializable, so the model can be serialized.
 */
package com.ixroro.business.views.filter;

import com.ixroro.business.views.filter.annotation.FilterMenu;
import com.ixroro.business.views.filter.annotation.FilterType;
import com.ixroro.business.views.filter.menuview.EditRangeMenu;
import com.ixroro.business.views.filter.model.MenuItem;

import java.io.Serializable;

public class TestModel implements Serializable {
    /**
     * sortBy 1 equals SortType.Letter. resultKey names this menu's result as brandId.
     */
    @FilterMenu(pos = 0, resultKey = "brandId", sortBy = 1)
    public MenuItem brand = new MenuItem("品牌");

    /**
     * require 0 refers to the menu at pos 0, as FilterMenu.require describes.
     */
    @FilterMenu(pos = 1, require = 0)
    public MenuItem series = new MenuItem("车系");

    @FilterMenu(pos = 2, require = 1)
    public MenuItem model = new MenuItem("车型");

    /**
     * A DATE menu whose dayLimit is set to 90.
     */
    @FilterMenu(dayLimit = 90, type = FilterType.DATE, pos = 3)
    public MenuItem date = new MenuItem("时间");

    /**
     * listCount 20 is the item count above which FilterMenu describes an index being added.
     */
    @FilterMenu(listCount = 20, key = "brand", pos = 4)
    public MenuItem entryPeople = new MenuItem("录入人");

    @FilterMenu(resultKey = "code", type = FilterType.CHECKBOX_SINGLE, key = "check", pos = 5)
    public MenuItem checkbox = new MenuItem("客户类型");

    @FilterMenu(type = FilterType.EDIT_RANGE, pos = 6)
    public MenuItem range = new MenuItem("请选择价格范围");

    /**
     * A CUS menu that names EditRangeMenu as its customMenu class.
     */
    @FilterMenu(type = FilterType.CUS, customMenu = EditRangeMenu.class, pos = 7)
    public MenuItem a = new MenuItem("自定义");

    /**
     * pos 8 through 13 all set require 0, and several of these fields share the same label.
     */
    @FilterMenu(pos = 8, require = 0)
    public MenuItem b = new MenuItem("车型1");

    @FilterMenu(pos = 9, require = 0)
    public MenuItem c = new MenuItem("车型2");

    @FilterMenu(pos = 10, require = 0)
    public MenuItem d = new MenuItem("车型2");

    @FilterMenu(pos = 11, require = 0)
    public MenuItem e = new MenuItem("车型2");

    @FilterMenu(pos = 12, require = 0)
    public MenuItem f = new MenuItem("车型2");

    @FilterMenu(pos = 13, require = 0)
    public MenuItem g = new MenuItem("车型2");
}
