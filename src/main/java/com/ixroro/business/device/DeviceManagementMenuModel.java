/*
 * A filter menu for the device list with two entries. Device type at position 0 is filled from the
 * server, and recent login time is at position 1. initFilterOperates registers this object as its
 * own list listener and binds position 0 to the tag "DEVICE_TYPE". Opening the filter requests
 * DeviceApi.getDeviceList. Its ClientTypeResult list is passed to onListBack, which loads it into
 * deviceType.
 */
package com.ixroro.business.device;

import com.ixroro.business.views.filter.annotation.FilterMenu;
import com.ixroro.business.views.filter.model.MenuItem;

import app.network.subscriber.ViewModelSubscriber;

import java.io.Serializable;
import java.util.List;

import filter.FilterCallback;

import app.device.DeviceApi;

public class DeviceManagementMenuModel extends FilterCallback implements Serializable, FilterCallback.FilterMenuListener {
    @FilterMenu(key = "value", resultKey = "key", pos = 0)
    public MenuItem deviceType = new MenuItem("设备类型");
    @FilterMenu(pos = 1, type = 3)
    public MenuItem date = new MenuItem("最近登录时间");

    @Override
    public void initFilterOperates() {
        //实现设置车辆筛选回调
        setMenuListListener(this);
        //注册车辆筛选需要监听的类型，设置id和需要匹配的属性，调用在 onListBack（）
        getMenuFilterTypes().append(0, "DEVICE_TYPE");
    }


    @Override
    public void onFilterClickOpen() {
        new DeviceApi().getDeviceList(new ViewModelSubscriber<ClientTypeResult>(true) {
            @Override
            public void onDataResult(ClientTypeResult s) {
                // A null result or a missing list is ignored, so the menu keeps its previous
                // entries.
                if (menuListListener != null && s != null && s.clientTypeList != null) {
                    menuListListener.onListBack(s.clientTypeList, 0, "DEVICE_TYPE");
                }
            }
        });
    }

    @Override
    public void onListBack(List mList, int position, String tag) {
        // Only position 0 is handled. Other positions leave the menu unchanged.
        switch (position) {
            case 0:
                deviceType.putListArray(mList);
                break;
        }
    }
}
