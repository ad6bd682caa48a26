/*
 * Describes one navigation-bar menu item for Gson: its index, label, icon type and custom icon
 * URL. The icon type is stored as a string and converted to and from MenuIconEnum through the
 * accessors.
 */
package com.talriren.oreolib.model.navi;

import com.google.gson.annotations.Expose;
import com.talriren.oreolib.we.MenuIconEnum;

import java.io.Serializable;

public class NaviBarMenuModel implements Serializable {


    // 迭代索引
    @Expose public int index = -1;
    // 菜单 文本显示
    @Expose public String menuLabel = "";
    // 菜单 icon
    @Expose public String iconType = "";
    // 自定义 icon-url
    @Expose public String iconCusUrl = "";


    /**
     * Parses the stored string with MenuIconEnum.parse on every call; Gson serializes the string
     * field, not this enum.
     */
    public MenuIconEnum getIconType() {
        return MenuIconEnum.parse(iconType);
    }

    /**
     * Stores the enum's resource tag as the string; a null argument throws NullPointerException.
     */
    public void setIconType(MenuIconEnum iconType) {
        this.iconType = iconType.getResTag();
    }

    @Override
    public String toString() {
        return "NaviBarMenuModel{" +
                "index=" + index +
                ", menuLabel='" + menuLabel + '\'' +
                ", iconType='" + iconType + '\'' +
                ", iconCusUrl='" + iconCusUrl + '\'' +
                '}';
    }
}
