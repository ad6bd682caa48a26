/*
 * Serializable share request holding a share JSON payload and a receiver employee number, both
 * empty by default. toString prints both values in quotes.
 */
package com.talriren.oreolib.model.app;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Description: 分享的实体类
 */
public class AppIMCardShare implements Serializable {
    @Expose
    public String shareJson = "";
    @Expose
    public String receiverEmpNo = "";

    public AppIMCardShare() {
    }

    @Override
    public String toString() {
        return "AppIMCardShare{" +
                "shareJson='" + shareJson + '\'' +
                ", receiverEmpNo='" + receiverEmpNo + '\'' +
                '}';
    }
}
