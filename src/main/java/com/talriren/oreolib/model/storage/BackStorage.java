/*
 * Wraps one stored string value returned to the caller and exposed to Gson. With Gson's default
 * settings, a null value is left out of the output.
 */
package com.talriren.oreolib.model.storage;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class BackStorage implements Serializable {
    @Expose
    public String value;// 需要返回给前端的本地值

    public BackStorage(String value) {
        this.value = value;
    }
}
