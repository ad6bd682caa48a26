/*
 * Keeps the list of button items for one screen and drives their display. The subclass fills
 * buttons in createButtonItemModels and answers per tag in isShowItemCurrentBtn. doBtnViewsShow or
 * doBtnViewsShowMore then refreshes every item's show flag and passes the list to BtnLayoutHelper.
 * The anonymous listener each show method creates routes a clicked item to one of the two
 * doBtnClickOperate overloads, both of which are empty unless overridden.
 */
package com.ixroro.business.common.blist.btn;

import android.app.Activity;
import android.os.Parcelable;
import android.widget.LinearLayout;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 底部按钮的基类：
 * 1- 继承此类，泛型传入一个实体，用来维护按钮类型，按钮文字等；
 * 2- 子类通过 createButtonItemModels() 创建按钮，通过 isShowItemCurrentBtn() 决定按钮是否显示；
 * 3- 按钮的点击逻辑由 doBtnClickOperate() 统一处理；
 */

public abstract class CoreBaseButtonModel<T extends IBtnItem> extends BaseObservable implements Serializable, Parcelable {
    public List<T> buttons;

    /**
     * Once this has created an empty list, getBtnNeedModels no longer calls
     * createButtonItemModels, so items must then be added to the returned list directly.
     */
    public List<T> getButtons() {
        if (buttons == null) {
            buttons = new ArrayList<>();
        }
        return buttons;
    }

    /**
     * 子类必须要重写的方法
     */
    public abstract void createButtonItemModels();

    /**
     * 子类必须要重写的方法
     *
     * @param btnType IBtnItem里面的，保存btn类型的字符串
     * @return true：显示，false：不显示
     */
    public abstract boolean isShowItemCurrentBtn(String btnType);

    /**
     * Reached from clicks set up by doBtnViewsShow; the other overload is reached only from
     * doBtnViewsShowMore.
     */
    public void doBtnClickOperate(IBtnItem itemModel, Activity activity) {
    }

    public void doBtnClickOperate(LinearLayout layoutBtns, final IBtnItem itemModel, Activity activity) {
    }

    /**
     * 显示底部按钮，点击时转发到 doBtnClickOperate(IBtnItem, Activity)；
     */

    public void doBtnViewsShow(final LinearLayout layoutBtns, final Activity activity) {
        // The activity also serves as the Context from which each item builds its view.
        BtnLayoutHelper.addButtonsToLayout(activity, getBtnNeedModels(), layoutBtns, new BtnLayoutHelper.OnBtnClickListener() {
            @Override
            public void onItemClick(IBtnItem itemModel) {
                doBtnClickOperate(itemModel, activity);
            }
        });
    }

    /**
     * 显示底部按钮，点击时连同按钮布局一起转发到 doBtnClickOperate(LinearLayout, IBtnItem, Activity)；
     *
     * @param layoutBtns 必须要存在的参数
     * @param activity   必须要存在的参数
     */
    public void doBtnViewsShowMore(final LinearLayout layoutBtns, final Activity activity) {
        BtnLayoutHelper.addButtonsToLayout(activity, getBtnNeedModels(), layoutBtns, new BtnLayoutHelper.OnBtnClickListener() {
            @Override
            public void onItemClick(IBtnItem itemModel) {
                doBtnClickOperate(layoutBtns, itemModel, activity);
            }
        });
    }

    /**
     * 这里仅仅是将 buttons 中的 item 实体进行标记，用于判断按钮显示或者隐藏
     *
     * @return 标记后的按钮列表
     */
    private List<T> getBtnNeedModels() {
        // Items are created once; later shows reuse the same instances and only recompute their
        // flags.
        if (buttons == null) {
            createButtonItemModels();
        }
        // A subclass may leave buttons null; the empty list then makes BtnLayoutHelper hide the
        // layout.
        if (buttons == null) {
            buttons = new ArrayList<>();
        }
        // Flags are recomputed on every show, so visibility follows whatever isShowItemCurrentBtn
        // returns at that moment.
        for (T item : buttons) {
            item.setShowCurrentBtn(isShowItemCurrentBtn(item.getShowBtnTag()));
        }
        return buttons;
    }


}
