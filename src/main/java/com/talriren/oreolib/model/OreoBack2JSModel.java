/*
 * Wraps a data payload, a message and a code into one object and turns it into a JSON string for
 * the JS layer. The constructor is private, so the static factories are the only way to build one.
 * The three- and four-argument createBackJson forms serialize with JsonUtils, and the
 * five-argument form uses JsonConverter with an extra security flag.
 */
package com.talriren.oreolib.model;

import com.google.gson.annotations.Expose;

import app.core.JsonUtils;
import app.util.JsonConverter;

import java.io.Serializable;

/**
 * Description: JS层的返回对象
 */
public class OreoBack2JSModel<M> implements Serializable {
    @Expose
    public M data;
    @Expose
    public String message;
    @Expose
    public int code;

    private OreoBack2JSModel(M data, String message, int code) {
        this.data = data;
        this.message = message;
        this.code = code;
    }

    public static <M> String createBackJson(M data, String message, int code) {
        // Fills in false for the naming flag and passes everything to the four-argument form.
        return createBackJson(data, message, code, false);
    }

    public static <M> String createBackJson(M data, String message, int code, boolean isToLowerCaseWithUnderScores) {
        return JsonUtils.toJson(new OreoBack2JSModel<>(data, message, code), isToLowerCaseWithUnderScores);
    }

    public static <M> String createBackJson(M data, String message, int code, boolean isToLowerCaseWithUnderScores, boolean isSecurity) {
        return JsonConverter.toJson(new OreoBack2JSModel<>(data, message, code), isToLowerCaseWithUnderScores, isSecurity);
    }

    /**
     * Returns the wrapper itself without serializing it, and the return type is raw.
     */
    public static <M> OreoBack2JSModel createBackModel(M data, String message, int code) {
        return new OreoBack2JSModel<>(data, message, code);
    }
}
