/*
 * Abstract base for one filter-menu row. initMenu copies the position and title from the MenuBean,
 * adds a hidden divider, then hands off to the subclass init. Subclasses report user changes
 * through onMenuDataChange, which stores the value and selected index and then forwards the change
 * to the registered IMenuFunction with this row's position and viewType. Clicks are forwarded the
 * same way through onMenuClick. setType and setOnMenuFunctionListener must be called before the
 * user interacts; otherwise viewType is forwarded as 0 and no listener is told anything.
 */
package com.ixroro.business.views.filter.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.ixroro.business.views.filter.model.MenuBean;

import app.core.DensityUtil;

import java.util.List;

/**
 * 菜单项的Layout
 */
public abstract class IMenuLayout extends RelativeLayout {

    public Context context;
    public int viewType;
    public int position;
    public String title;
    public IMenuFunction iMenuFunction;
    public View line;
    public String resultValue;
    /**
     * 点击列表item 的pos
     */
    public int valuePos = -1;

    public MenuBean menuBean;

    public IMenuLayout(Context context) {
        this(context, null);
    }

    public IMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    private void init(Context context) {
        this.context = context;
    }

    /**
     * 初始化菜单控件
     *
     * @param menuBean
     * @param menus
     * @param resultMenus
     */
    public void initMenu(MenuBean menuBean, @Nullable List<String> menus, @Nullable List<String> resultMenus) {
        // menuBean and its filterMenu must be non-null. position comes from the annotation's
        // pos(), not from where the row sits in its parent.
        this.menuBean = menuBean;
        position = menuBean.filterMenu.pos();
        title = menuBean.title;
        // Subclass constructors have already inflated their content, so the divider is added after
        // it and, being aligned to the parent bottom, sits beneath it.
        addLine();

        init(menuBean, menus, resultMenus);
    }

    /**
     * 初始化子类
     *
     * @param menuBean
     * @param menus
     * @param resultMenus
     */
    public abstract void init(MenuBean menuBean, @Nullable List<String> menus, @Nullable List<String> resultMenus);


    public void setOnMenuFunctionListener(IMenuFunction iMenuFunction) {
        this.iMenuFunction = iMenuFunction;
    }

    /**
     * -1 means nothing has been chosen since construction or the last reset.
     */
    public int getResultPos() {
        return valuePos;
    }

    public abstract String getResultValue();

    public abstract void setData(String data);

    public void onMenuClick(View v) {
        if (iMenuFunction != null) {
            iMenuFunction.onMenuClickListener(v, position, viewType);
        }
    }

    /**
     * view的数据改变，通知筛选项发生变化
     */
    public void onMenuDataChange(String result, int pos) {
        // Both fields are stored before the listener runs, so a listener can read getResultPos and
        // resultValue synchronously.
        this.resultValue = result;
        valuePos = pos;
        if (iMenuFunction != null) {
            // The listener receives this row's position, not the item index passed in as pos.
            iMenuFunction.onMenuDataChange(result, position, viewType);
        }
    }

    public void setType(int type) {
        viewType = type;
    }

    /**
     * Only the index is cleared here; resultValue is kept. Subclasses override this to clear their
     * own state.
     */
    public void reset() {
        valuePos = -1;
    }


    /**
     * 添加分割线
     */
    private void addLine() {
        line = new View(context);
        line.setBackgroundColor(Color.WHITE);
        // The divider stays GONE until a caller shows it through getLine.
        line.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        // The fixed 1dp height replaces the WRAP_CONTENT passed to the constructor.
        lp.height = DensityUtil.dp2px(context, 1f);
        addView(line, lp);
    }

    public View getLine() {
        return line;
    }
}
