package com.talriren.oreolib.model.scan;

import com.google.gson.annotations.Expose;

/**
 * The text of a scanned code, as the page receives it.
 */
public class ScanBack {
    @Expose
    public String result;

    public ScanBack(String result) {
        this.result = result;
    }
}
