/*
 * Wraps a single button index for Gson serialization. The field is private, but @Expose still lets
 * Gson write it.
 */
package com.talriren.oreolib.model.notify;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ConfirmBack implements Serializable {
    @Expose
    private int btnIndex;

    public ConfirmBack(int btnIndex) {
        this.btnIndex = btnIndex;
    }

    public int getBtnIndex() {
        return btnIndex;
    }

    public void setBtnIndex(int btnIndex) {
        this.btnIndex = btnIndex;
    }
}
