/*
 * Holds the navigation-bar settings and JS callbacks for one page, with setters that return this
 * so calls can be chained after build(). Visibility is split into a global boolean and a per-page
 * tri-state int, in which -1 means the page defers to the global value.
 */
package com.talriren.oreolib.jsapi.naviapi;

import com.talriren.oreolib.dsbridge.CompletionHandler;
import com.talriren.oreolib.model.navi.NaviBarMenuModel;
import com.talriren.oreolib.we.OreoBarStyle;

import java.util.List;

/**
 * describe: Web作用于原生导航栏的界面配置
 */
public class OreoWebNavigationBarConfig {
    //当前界面导航栏风格
    private OreoBarStyle currentStyle =  OreoBarStyle.s_def;
    //记录当前网页的地址
    private String pageURL = "";
    //全局显隐标记，true显示导航栏
    private boolean isGlobalShowNativeBar = true;
    //当前界面显隐标记：-1 未设置（以全局为准），0 隐藏，1 显示
    private int isShowNativeBar  = -1;
    /**
     * Set from the control flag passed to setNaviLeft.
     */
    private boolean isHandleBackByJS = false;
    private boolean isShowMenu = true;
    private boolean isUseDefaultMenu = true;
    /**
     * Null until setMenuItems is called, because a new config starts with no list.
     */
    private List<NaviBarMenuModel> menuItems;///用户自定义按钮
    /**
     * Kept so later toolbar clicks can report to JS. Each setter replaces any earlier handler.
     */
    private CompletionHandler<String> backJSCallback;
    private CompletionHandler<String> menuJSCallback;

    /**
     * Turns the boolean into 1 or 0. Once this is called, the page can never go back to -1 and
     * defer to the global flag.
     */
    public OreoWebNavigationBarConfig setShowNativeBar(boolean showNativeBar_) {
        if(showNativeBar_){
            isShowNativeBar = 1;
        }else {
            isShowNativeBar = 0;
        }
        return this;
    }

    /**
     * Returns a config with every default: style s_def, an empty pageURL, global visibility true,
     * a per-page flag of -1, and the menu shown.
     */
    public static OreoWebNavigationBarConfig build(){
        return new OreoWebNavigationBarConfig();
    }

    public CompletionHandler<String> getBackJSCallback() {
        return backJSCallback;
    }

    public OreoBarStyle getCurrentStyle() {
        return currentStyle;
    }

    public List<NaviBarMenuModel> getMenuItems() {
        return menuItems;
    }

    public CompletionHandler<String> getMenuJSCallback() {
        return menuJSCallback;
    }

    public String getPageURL() {
        return pageURL;
    }

    public boolean isGlobalShowNativeBar() {
        return isGlobalShowNativeBar;
    }

    public boolean isHandleBackByJS() {
        return isHandleBackByJS;
    }

    public boolean isShowMenu() {
        return isShowMenu;
    }

    /**
     * Returns the int tri-state, not a boolean, so compare it against -1, 0 or 1.
     */
    public int isShowNativeBar() {
        return isShowNativeBar;
    }

    public boolean isUseDefaultMenu() {
        return isUseDefaultMenu;
    }

    public OreoWebNavigationBarConfig setBackJSCallback(CompletionHandler<String> backJSCallback) {
        this.backJSCallback = backJSCallback;
        return this;
    }

    public OreoWebNavigationBarConfig setCurrentStyle(OreoBarStyle currentStyle) {
        this.currentStyle = currentStyle;
        return this;
    }

    /**
     * Changes only this instance, so configs for other URLs keep their own value.
     */
    public OreoWebNavigationBarConfig setGlobalShowNativeBar(boolean globalShowNativeBar) {
        isGlobalShowNativeBar = globalShowNativeBar;
        return this;
    }

    public OreoWebNavigationBarConfig setHandleBackByJS(boolean handleBackByJS) {
        isHandleBackByJS = handleBackByJS;
        return this;
    }

    public OreoWebNavigationBarConfig setMenuItems(List<NaviBarMenuModel> menuItems) {
        this.menuItems = menuItems;
        return this;
    }

    public OreoWebNavigationBarConfig setMenuJSCallback(CompletionHandler<String> menuJSCallback) {
        this.menuJSCallback = menuJSCallback;
        return this;
    }

    public OreoWebNavigationBarConfig setPageURL(String pageURL) {
        this.pageURL = pageURL;
        return this;
    }

    public OreoWebNavigationBarConfig setShowMenu(boolean showMenu) {
        isShowMenu = showMenu;
        return this;
    }

    public OreoWebNavigationBarConfig setUseDefaultMenu(boolean useDefaultMenu) {
        isUseDefaultMenu = useDefaultMenu;
        return this;
    }
}
