/*
 * A custom navigation bar that shows and hides itself, styles a back button, a close button, a
 * title and right-side menus from one navigation-bar config. resetBar stores the config, or a
 * default built one, then runs refreshBar for visibility, colors and icons and refreshMenus for
 * the right side. refreshMenus always places a refresh button first, then either the menu items or
 * a single "more" button that opens a popup list. Back clicks go to the registered listener when
 * the config says JS handles back; otherwise defaultBackAction runs. Title updates follow two
 * flags set by setTitleFromSwitch.
 */
package com.talriren.oreolib.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.cachapa.expandablelayout.ExpandableLayout;
import com.talriren.oreolib.R;
import com.talriren.oreolib.jsapi.naviapi.OreoWebNavigationBarConfig;
import com.talriren.oreolib.model.navi.NaviBarMenuModel;
import com.talriren.oreolib.we.MenuIconEnum;
import com.talriren.oreolib.we.OreoBarStyle;

import app.util.LogUtils;

import java.util.List;

/**
 * 系统自定义头部条
 */

public class OCusToolbar extends RelativeLayout {

    private RelativeLayout barLayoutP;
    private LinearLayout barLeftLayout;
    private RelativeLayout barMidLayout;
    private LinearLayout barRightLayout;
    /**
     * Wraps the whole bar; hideBar and showBar hide and show it by collapsing and expanding this
     * layout.
     */
    private ExpandableLayout barLayoutEL;//navigationbar伸缩组件

    private OreoClickItemView backImageView;
    private OreoClickItemView closeImageView;
    private TextView titleView;

    /**
     * Set by setTitleFromSwitch; while true, a non-forced setTitle keeps an existing non-empty
     * title instead of replacing it.
     */
    private boolean isTitleDefaultSwitchSet = false;

    /**
     * Read only while the switch flag is set; then a non-forced setTitle clears the title.
     */
    private boolean isNeedNoTitle = false;


    /**
     * May stay null: menu clicks then do nothing and back clicks always fall to defaultBackAction.
     */
    private OreoBarClickListener oreoBarClick;
    //全局的配置属性
    public OreoWebNavigationBarConfig currentBarConfig;


    /**
     * Latest popup menu; replaced on each popMenu and checked by isMenuOpen and dismissPop.
     */
    private PopupWindow window;


    /**
     * Callbacks a host registers through setOreoBarClick to take over menu clicks and, when the
     * config allows, back clicks.
     */
    public interface OreoBarClickListener {
        void onMenuItemClick(NaviBarMenuModel menuItem);

        void onBackIconClick();
    }

    /**
     * All three constructors run init, so the bar is inflated and holds a default config before
     * any setter can be called.
     */
    public OCusToolbar(Context context) {
        super(context);
        init();
    }

    public OCusToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OCusToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }




    /**
     * 刷新菜单按钮方法，重载该方法可以实现监听
     * 旨在由原生进行控制网页的刷新
     */
    public void onRefreshMenuClick() {

    }



    public boolean isNeedNoTitle() {
        return isNeedNoTitle;
    }

    public boolean isTitleDefaultSwitchSet() {
        return isTitleDefaultSwitchSet;
    }

    /**
     * Builds a fresh focusable popup on each call from the menu layout, with the current style's
     * menu background. The transparent background drawable together with outside touch lets a tap
     * outside close it. Callers add the items to the content view.
     */
    private PopupWindow getPop() {
        if (window != null) {
            window = null;
        }
        View contentView = View.inflate(getContext(), R.layout.oreo_menu_layout, null);
        contentView.setBackgroundResource(currentBarConfig.getCurrentStyle().getMenuBgRes());
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        return window;
    }


    /**
     * Ends with resetBar on a field that is still null here, which stores a default built config.
     * Because the field has no initializer, that value survives the end of construction.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.oreo_tool_bar_view, this);
        this.barLayoutEL = (ExpandableLayout) this.findViewById(R.id.oreo_bar_layout_el);
        this.barLayoutP = (RelativeLayout) this.findViewById(R.id.oreo_bar_layout_p);
        this.barLeftLayout = (LinearLayout) this.findViewById(R.id.oreo_bar_layout_left);
        this.barMidLayout = (RelativeLayout) this.findViewById(R.id.oreo_bar_layout_mid);
        this.barRightLayout = (LinearLayout) this.findViewById(R.id.oreo_bar_layout_right);
        this.titleView = (TextView) this.findViewById(R.id.oreo_toolbar_title);
        this.backImageView = (OreoClickItemView) this.findViewById(R.id.oreo_toolbar_leftButton);
        this.closeImageView = (OreoClickItemView) this.findViewById(R.id.oreo_toolbar_leftButton_close);

        backImageView.setOreoClickItemListener(new OreoClickItemView.OnClickItemListener() {
            @Override
            public void onItemClick(OreoClickItemView view) {
                // Defers to the listener only when one is set and the config asks JS to handle
                // back; otherwise defaultBackAction runs, which subclasses may override.
                if (oreoBarClick != null && currentBarConfig != null && currentBarConfig.isHandleBackByJS()) {
                    oreoBarClick.onBackIconClick();

                } else
                    defaultBackAction();
            }
        });

        closeImageView.setOreoClickItemListener(new OreoClickItemView.OnClickItemListener() {
            @Override
            public void onItemClick(OreoClickItemView view) {
                // Close ends the hosting activity directly, bypassing the listener and any web
                // history.
                Activity context = (Activity) getContext();
                if (context != null) {
                    context.finish();
                }

            }
        });

        resetBar(this.currentBarConfig);
    }


    /**
     * 默认关闭当前页面
     */
    public void defaultBackAction() {
        Activity context = (Activity) getContext();
        if (context != null) {
            context.finish();
        }
    }


    public void hideBar() {
        if (barLayoutEL != null) {
            barLayoutEL.collapse();
        }
    }


    /**
     * Hands the back event to the listener when JS handles back and returns true so the caller can
     * skip its own handling; false means nothing was done.
     */
    public boolean isNaviInterruptBackEvent() {

        if (oreoBarClick != null && currentBarConfig != null && currentBarConfig.isHandleBackByJS()) {
            oreoBarClick.onBackIconClick();
            return true;
        }
        return false;
    }


    /**
     * 更新导航栏
     */
    public void refreshBar() {

        // isShowNativeBar is read as three states: -1 defers to the global setting, 0 hides, any
        // other value shows. Example: -1 with global false hides and returns; 1 shows whatever the
        // global flag says. A hidden bar skips the style updates below.
        if (currentBarConfig.isShowNativeBar() == -1) {
            if (!currentBarConfig.isGlobalShowNativeBar()) {
                hideBar();
                return;
            } else {
                showBar();
            }

        } else if (currentBarConfig.isShowNativeBar() == 0) {
            hideBar();
            return;
        } else {
            showBar();
        }

        OreoBarStyle currentStyle = this.currentBarConfig.getCurrentStyle();

        // The bar, both buttons and the title all take colors from the same style so the buttons
        // match the bar background.
        this.barLayoutP.setBackgroundColor(currentStyle.getColorBgRes());
        this.titleView.setTextColor(currentStyle.getColorFontRes());
        this.backImageView.setBackground(currentStyle.getColorBgRes());
        this.closeImageView.setBackground(currentStyle.getColorBgRes());

        this.backImageView.setClickColor(currentStyle.getRippleColor());
        this.closeImageView.setClickColor(currentStyle.getRippleColor());

        // Style tag "def" pairs with white icons and "white" with black icons; any other tag
        // leaves the previous icons in place.
        if ("def".equals(currentStyle.getStyleTag())) {
            this.backImageView.setIcon(MenuIconEnum.parse("back").getResWhite());
            this.closeImageView.setIcon(MenuIconEnum.parse("close").getResWhite());
        }//白色清亮
        else if ("white".equals(currentStyle.getStyleTag())) {
            this.backImageView.setIcon(MenuIconEnum.parse("back").getResBlack());
            this.closeImageView.setIcon(MenuIconEnum.parse("close").getResBlack());
        }

    }


    /**
     * 更新右侧的菜单
     */
    public void refreshMenus() {

        // An open popup lists items from the old config, so it is closed before the menus are
        // rebuilt.
        if (isMenuOpen()) {
            dismissPop();
        }

        // Same show rules as refreshBar; when the bar is hidden the right layout is left as it
        // was.
        if (currentBarConfig.isShowNativeBar() == 0)
            return;
        if (currentBarConfig.isShowNativeBar() == -1 && !currentBarConfig.isGlobalShowNativeBar())
            return;

        if (barRightLayout == null) {
            return;
        }
        // Clears the right layout and adds the refresh button, so refresh always comes before the
        // menu items.
        resetBarRightLayout();

        if (currentBarConfig.isShowMenu()) {
            barRightLayout.setVisibility(View.VISIBLE);
            final List<NaviBarMenuModel> menuItems = currentBarConfig.getMenuItems();
            if (menuItems == null)
                return;
            // Zero or one items go straight into the bar; two or more collapse into one "more"
            // button. Example: three items give refresh plus "more", and the popup lists all
            // three.
            if (menuItems.size() < 2) {
                setLessMenu(menuItems);
            } else {
                setMoreMenu(menuItems);
            }
        } else {
            // INVISIBLE keeps the right layout's space in the bar, unlike GONE.
            barRightLayout.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * 重置导航栏
     *
     * @param config
     */
    public void resetBar(OreoWebNavigationBarConfig config) {
        // Replacing null with a default config lets refreshBar and refreshMenus read
        // currentBarConfig without null checks.
        this.currentBarConfig = config;
        if (this.currentBarConfig == null)
            this.currentBarConfig = OreoWebNavigationBarConfig.build();

        refreshBar();
        refreshMenus();
    }

    public void resetBarRightLayout() {
        barRightLayout.removeAllViews();
        NaviBarMenuModel refreshMenu = new NaviBarMenuModel();
        refreshMenu.setIconType(MenuIconEnum.refresh);
        View refreshMenuItemView = createMenuItem(false, refreshMenu, new OreoClickItemView.OnClickItemListener() {
            @Override
            public void onItemClick(OreoClickItemView view) {
                // onRefreshMenuClick does nothing here; subclasses override it to act on refresh.
                onRefreshMenuClick();
            }
        });
        barRightLayout.addView(refreshMenuItemView);
    }


    /**
     * 直接创建少于2个的菜单
     *
     * @param menuItems 菜单列表
     */
    private void setLessMenu(List<NaviBarMenuModel> menuItems) {
        // Items that createMenuItem rejects return null and are skipped.
        View menuItemView;
        for (NaviBarMenuModel item : menuItems) {
            menuItemView = createMenuItem(item);
            if (menuItemView != null) {
                barRightLayout.addView(menuItemView);
            }
        }
    }

    /**
     * 创建2个及以上的菜单
     *
     * @param menuItems 菜单列表
     */
    private void setMoreMenu(final List<NaviBarMenuModel> menuItems) {
        NaviBarMenuModel moreMenu = new NaviBarMenuModel();
        moreMenu.setIconType(MenuIconEnum.more);

        // The popup is rebuilt from this captured list on every click of the "more" button.
        View menuItemView = createMenuItem(false, moreMenu, new OreoClickItemView.OnClickItemListener() {
            @Override
            public void onItemClick(OreoClickItemView view) {
                popMenu(menuItems);
            }
        });
        barRightLayout.addView(menuItemView);
    }

    /**
     * 获取是否现在有菜单弹出窗口在展示
     *
     * @return
     */
    private boolean isMenuOpen() {
        return window != null && window.isShowing();
    }


    /**
     * 弹出菜单
     *
     * @param menuItems 菜单列表
     */
    private void popMenu(List<NaviBarMenuModel> menuItems) {

        PopupWindow popupWindow = getPop();

        // The popup root is cast to LinearLayout, so the menu layout's root must be one. Items get
        // labels shown and a 100dp width, and the popup drops down directly under the right
        // layout.
        LinearLayout linearLayout = (LinearLayout) popupWindow.getContentView();
        View menuItemView;
        for (NaviBarMenuModel item : menuItems) {
            menuItemView = createMenuItem(true, item);
            if (menuItemView != null) {
                linearLayout.addView(menuItemView);
            }
        }
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(barRightLayout, 0, 0);
    }

    /**
     * 关闭弹出菜单
     */
    private void dismissPop() {
        if (isMenuOpen()) {
            window.dismiss();
        }
    }

    private View createMenuItem(NaviBarMenuModel menuItem) {
        return createMenuItem(false, menuItem, null);
    }

    /**
     * 创建单个菜单按钮
     *
     * @param showlabelIfBoth 如果菜单有图标也有名字时，是否显示名字
     * @param menuItem        菜单
     * @return 生成的菜单按钮
     */
    private View createMenuItem(boolean showlabelIfBoth, NaviBarMenuModel menuItem) {
        return createMenuItem(showlabelIfBoth, menuItem, null);
    }

    /**
     * 创建单个菜单按钮
     *
     * @param showLabelIfBoth     如果菜单有图标也有名字时，是否显示名字
     * @param menuItem            菜单
     * @param onClickItemListener 用户想要自定义的OreoClick的监听器
     * @return 生成的菜单按钮
     */
    private View createMenuItem(boolean showLabelIfBoth, final NaviBarMenuModel menuItem, OreoClickItemView.OnClickItemListener onClickItemListener) {

        // Null is returned, and skipped by callers, for a null item or one with no label, icon
        // type or icon URL.
        if (menuItem == null) {
            return null;
        }

        boolean labelNull = TextUtils.isEmpty(menuItem.menuLabel);
        boolean iconTypeNull = TextUtils.isEmpty(menuItem.iconType);
        boolean iconUrlNull = TextUtils.isEmpty(menuItem.iconCusUrl);


        if (iconUrlNull && iconTypeNull && labelNull)
            return null;

        OreoClickItemView menuItemView = new OreoClickItemView(getContext());
        // Without a custom listener the item reports itself to the bar listener, and does nothing
        // when none is set.
        menuItemView.setOreoClickItemListener(onClickItemListener == null ? new OreoClickItemView.OnClickItemListener() {
            @Override
            public void onItemClick(OreoClickItemView view) {
                if (oreoBarClick != null && currentBarConfig != null)
                    oreoBarClick.onMenuItemClick(menuItem);
            }
        } : onClickItemListener);

        OreoBarStyle currentStyle = this.currentBarConfig.getCurrentStyle();

        menuItemView.setZooming(true);
        menuItemView.setLabelColor(currentStyle.getColorFontRes());
        menuItemView.setClickColor(currentStyle.getRippleColor());
        menuItemView.setLabel(menuItem.menuLabel);

        //有Url用Url
        if (!iconUrlNull) {
            // An icon URL wins over an icon type; the type maps to white or black resources by
            // style tag, as for the back button.
            menuItemView.setIcon(menuItem.iconCusUrl);
        } else if (!iconTypeNull) {//否则
            if ("def".equals(currentStyle.getStyleTag())) {
                menuItemView.setIcon(menuItem.getIconType().getResWhite());
            }//白色清亮
            else if ("white".equals(currentStyle.getStyleTag())) {
                menuItemView.setIcon(menuItem.getIconType().getResBlack());
            }
        }
        //图标和名字只有一个存在时
        if (labelNull || (iconUrlNull && iconTypeNull)) {
            //有图标没名字
            if (labelNull) {
                // When only one of label and icon exists, only that one is shown.
                menuItemView.setLabelHidden(true);
                menuItemView.setIconHidden(false);
            }//有名字没图标
            else {
                menuItemView.setLabelHidden(false);
                menuItemView.setIconHidden(true);
            }
        }
        //图标名字都有时
        else {
            menuItemView.setIconHidden(false);
            // With both present the icon always shows, and the label shows only for popup items.
            if (showLabelIfBoth) {
                menuItemView.setLabelHidden(false);
            } else {
                menuItemView.setLabelHidden(true);
            }

        }

        RelativeLayout.LayoutParams itemViewParams;
        // Sizes in dp: popup items 100 wide; bar items 80 wide when text-only, else 36; height
        // always 36. Example: a bar item with only a label gets 80 by 36.
        if (showLabelIfBoth) {
            itemViewParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            itemViewParams.width = dip2px(getContext(), 100);
        } else {

            itemViewParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (iconUrlNull && iconTypeNull)
                itemViewParams.width = dip2px(getContext(), 80);
            else
                itemViewParams.width = dip2px(getContext(), 36);
        }

        itemViewParams.height = dip2px(getContext(), 36);

        menuItemView.setLayoutParams(itemViewParams);

        return menuItemView;
    }

    /**
     * dp转换为px
     */
    public static int dip2px(Context context, float dpValue) {
        // Scales by screen density and truncates toward zero; at density 2.75, 36dp gives 99px and
        // 100dp gives 275px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }


    /**
     * 展开导航栏
     */
    public void showBar() {
        if (this.barLayoutEL != null) {
            this.barLayoutEL.expand();
        }
    }

    /**
     * 设置标题栏上展示的标题
     *
     * @param forceSet true 直接设置 | false 进行判断
     */


    public void setTitle(String title, boolean forceSet) {
        LogUtils.logWarn("oreo_navi", "setTitle : " + title);
        if (titleView != null) {
            LogUtils.logWarn("oreo_navi", "setTitle 111 : " + title);
            // Without force: if no switch title was set, the text is replaced. If one was set,
            // no-title mode clears the text; otherwise a non-empty title is kept and only an empty
            // one is filled.
            if (forceSet) {
                this.titleView.setText(title);
                postInvalidate();
            } else {
                if (isTitleDefaultSwitchSet()) {
                    if (!isNeedNoTitle()) {
                        if (!TextUtils.isEmpty(this.titleView.getText())) {
                            return;
                        } else {
                            this.titleView.setText(title);
                            postInvalidate();
                        }
                    } else {
                        this.titleView.setText("");
                        postInvalidate();
                    }
                } else {
                    this.titleView.setText(title);
                    postInvalidate();
                }
            }

        }
    }

    /**
     * 此处用于内部设置代码
     *
     * @param title
     */
    public void setTitleFromSwitch(String title) {
        // Empty titles are ignored and leave both flags unchanged. "OreoNoTitle" turns on no-title
        // mode and clears the text. Any other title turns that mode off and goes through the
        // non-forced path, so it only fills an empty title view.
        if (!TextUtils.isEmpty(title)) {
            setTitleDefaultSwitchSet(true);
            if ("OreoNoTitle".equals(title)) {
                this.setNeedNoTitle(true);
                this.setTitle("", false);
            } else {
                this.setNeedNoTitle(false);
                this.setTitle(title, false);
            }
        }
    }

    public void setTitleDefaultSwitchSet(boolean titleDefaultSwitchSet) {
        isTitleDefaultSwitchSet = titleDefaultSwitchSet;
    }

    public void setNeedNoTitle(boolean needNoTitle) {
        isNeedNoTitle = needNoTitle;
    }

    public void setOreoBarClick(OreoBarClickListener oreoBarClick) {
        this.oreoBarClick = oreoBarClick;
    }
}
