package com.ixroro.business.device;

import com.ixroro.business.common.KeyValueModel;

import java.io.Serializable;
import java.util.List;

/**
 * 设备类型
 */
public class ClientTypeResult implements Serializable {

    /**
     * key : 90460001
     * value : 手机
     */

    public List<KeyValueModel> clientTypeList;//手机，电脑

}
