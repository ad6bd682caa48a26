/*
 * A row model for one device in the device management list. It holds the device record's fields,
 * formats them for display and builds the row's action buttons. The buttons come lazily from
 * getBtnNeedModels, are cached in btns and are laid out by doBtnViewsShow. A click opens
 * DeviceDialogs.showDeviceActionDialog with the button's tag, itemId and deviceName.
 */
package com.ixroro.business.device;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Parcel;
import android.widget.LinearLayout;

import com.ixroro.business.application.CoreApplicationContext;
import com.ixroro.business.common.blist.btn.CoreBaseButtonModel;
import com.ixroro.business.common.blist.btn.IBtnItem;
import com.ixroro.business.common.blist.btn.BtnLayoutHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.device.DeviceDialogs;

import app.util3.DateUtil;
import app.util3.DeviceUtils;

@SuppressLint("ParcelCreator")
public class DeviceManagementItemModel<T extends IBtnItem> extends CoreBaseButtonModel<T> implements Serializable {

    public long createBy;
    public long createDate;
    public long updateBy;
    public long updateDate;
    public long itemId;
    public String deviceNo;
    public int clientType;
    public long lastLoginTime;
    public String lastDeviceType;
    public String lastDeviceModel;
    public String lastLoginAddress;
    public String lastEntityCode;
    public String lastEntityName;
    public String lastUserCode;
    public String lastUserName;
    public String certificateId;
    public String deviceName;

    public int isMain;//是否是默认设备
    public int isWhite;//是否是白名单
    public int ver;

    //就是本机
    public boolean isOwn() {
        // True only when deviceNo matches this device's id. The value "Unknown" never counts as
        // this device.
        return !"Unknown".equals(deviceNo) && DeviceUtils.getDeviceId(CoreApplicationContext.context).equals(deviceNo);
    }

    public String getDeviceName() {
        if (isOwn()) {
            return deviceName + "(本机)";
        }
        return deviceName;
    }

    public String getClientTypeName() {
        // Codes outside these three give an empty label.
        switch (clientType) {
            case 90460001:
                return "手机";
            case 90460002:
                return "电脑";
            case 90460003:
                return "Pad";
            default:
                return "";
        }
    }

    public String getLastDeviceModelStr() {
        return "设备：" + lastDeviceModel;
    }

    public String getLastLoginTimeStr() {
        // Formats lastLoginTime with this fixed pattern.
        return DateUtil.formatMillis(lastLoginTime, "yyyy-MM-dd HH:mm:ss");
    }

    //是否是默认设备
    public boolean showIsMain() {
        // Only this exact code means true. showIsWhite checks isWhite against the same code.
        return isMain == 12781001;
    }

    //是否是白名单
    public boolean showIsWhite() {
        return isWhite == 12781001;
    }

    @Override
    public boolean isShowItemCurrentBtn(String s) {
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void doBtnViewsShow(LinearLayout mLayout, Activity activity) {
        List<T> btnModels = getBtnNeedModels();
        BtnLayoutHelper.addButtonsToLayout(activity, btnModels, mLayout, item -> doBtnClickOperate(item, activity));
    }


    @Override
    public void doBtnClickOperate(IBtnItem item, Activity activity) {
        if (item == null) {
            return;
        }
        DeviceDialogs.showDeviceActionDialog(activity, item.getShowBtnTag(), itemId, deviceName);
    }

    public List<T> btns;

    @Override
    public void createButtonItemModels() {
        btns = new ArrayList<>();
        // The action titles depend on clientType, isMain and isWhite.
        List<String> titles = DeviceDialogs.buildDeviceActions(clientType, isMain, isWhite);
        if (titles.size() > 0) {
            for (int i = 0; i < titles.size(); i++) {
                // With more than four actions, the buttons share the row width equally. With four
                // or fewer, each is 80dp wide. Each title is used as both text and tag, so the tag
                // passed to the action dialog is the title.
                if (titles.size() > 4) {
                    // Whatever T is, these are ListBtnCusModel instances cast to T.
                    btns.add((T) new ListBtnCusModel(titles.get(i), titles.get(i), true));
                } else {
                    btns.add((T) new ListBtnCusModel(titles.get(i), titles.get(i), 80));
                }
            }
        }

    }

    public List<T> getBtnNeedModels() {
        if (btns == null) {
            createButtonItemModels();
        }
        // Every call marks every cached button as shown again.
        for (T ds : btns) {
            ds.setShowCurrentBtn(true);
        }
        return btns;
    }
}
