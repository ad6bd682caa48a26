package com.ixroro.business.device;

import com.ixroro.business.common.blist.CoreBaseFragmentListModel;

import java.io.Serializable;

/**
 * 设备管理
 */
public class DeviceManagementResultModel extends CoreBaseFragmentListModel<DeviceManagementItemModel> implements Serializable {
}
