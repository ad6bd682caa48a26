/*
 * A key and value pair of strings to be stored locally.
 */
package com.talriren.oreolib.model.storage;

import java.io.Serializable;

public class StorageJS implements Serializable {
    public String dataKey;// 需要存储本地参数
    public String dataValue; // 参数的值
}
