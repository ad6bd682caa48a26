/*
 * Holds one button's text, tag and show flag, and leaves building the clickable view to
 * subclasses. BtnLayoutHelper reads the flag and calls createItemButtonView for each shown item.
 */
package com.ixroro.business.common.blist.btn;

import android.content.Context;
import android.widget.TextView;

import app.core.Logger;

import java.io.Serializable;

/**
 * 底部按钮的数据项：保存按钮文字、按钮标记以及是否显示，
 * 由子类负责创建按钮的 view。
 */

public abstract class IBtnItem implements Serializable {

    private String showBtnText;// 按钮文字提示
    /**
     * This is the key CoreBaseButtonModel passes to isShowItemCurrentBtn.
     */
    private String showBtnTag;// 按钮的唯一标记
    /**
     * Starts false, so an item stays hidden until setShowCurrentBtn(true) is called.
     */
    private boolean isShowCurrentBtn = false;// 标记是否显示

    public IBtnItem(String showBtnText, String showBtnTag) {
        this.showBtnText = showBtnText;
        this.showBtnTag = showBtnTag;
    }

    /**
     * A null return is skipped by BtnLayoutHelper but still counts toward its five-button limit.
     */
    public abstract TextView createItemButtonView(Context context, BtnLayoutHelper.OnBtnClickListener onBtnClickListener);

    public void setShowCurrentBtn(boolean showCurrentBtn) {
        // The log line shows the text, not the tag.
        Logger.traceLog("wt_btn", "setShowCurrentBtn IBtnItem btnType: " + getShowBtnText() + " - showCurrentBtn: " + showCurrentBtn);
        isShowCurrentBtn = showCurrentBtn;
    }

    public boolean isShowCurrentBtn() {
        return isShowCurrentBtn;
    }

    public String getShowBtnText() {
        return showBtnText;
    }

    public void setShowBtnText(String showBtnText) {
        this.showBtnText = showBtnText;
    }

    public String getShowBtnTag() {
        return showBtnTag;
    }

    public void setShowBtnTag(String showBtnTag) {
        this.showBtnTag = showBtnTag;
    }
}
