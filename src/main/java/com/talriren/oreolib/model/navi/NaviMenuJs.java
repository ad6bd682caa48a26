/*
 * Menu settings: whether the menu is shown, the list of menu items, and the name of the item-click
 * callback.
 */
package com.talriren.oreolib.model.navi;

import java.io.Serializable;
import java.util.List;

public class NaviMenuJs implements Serializable {
    public boolean isShowMenu = true;
    public List<NaviBarMenuModel> items;  // Global-菜单项 -数组
    public String menuItemCallback;  // 菜单 item 点击回调
}
