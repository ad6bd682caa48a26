/*
 * Holds a key/value pair plus a selected flag, filled by Gson from whichever of several payload
 * field names is present, and shown by both radio-group and check-box widgets. The box getters and
 * the button getters return the same two fields. getCheck/setCheck and getSelected/setSelected
 * read and write the one selected field, so an item checked through one interface reads as
 * selected through the other.
 */
package com.ixroro.business.common;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ixroro.business.widget.CheckBoxSet;
import com.ixroro.business.widget.RadioGroupSet;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public class KeyValueModel implements RadioGroupSet, CheckBoxSet, Serializable {
    /**
     * Gson fills key from "key" or from any alternate name listed here, so brand, series, model
     * and status payloads all map onto one model.
     */
    @SerializedName(value = "key", alternate = {"keyword", "statusCode", "brandCode",
            "seriesCode", "modelCode"
            , "brand_code", "series_code", "model_code"})
    public String key;
    @SerializedName(value = "value", alternate = {"label", "statusDesc", "brandName", "seriesName", "modelName"
            , "brand_name", "series_name", "model_name"})
    public String value;
    /**
     * Carries no SerializedName, so Gson maps it only from a JSON field named "selected";
     * otherwise it starts false.
     */
    public boolean selected;

    public KeyValueModel(String key, String value) {
        this.key = key;
        this.value = value;
    }


    public KeyValueModel() {

    }

    @NonNull
    @Override
    public String getBoxKey() {
        return key;
    }

    @NonNull
    @Override
    public String getBoxValue() {
        return value;
    }

    @Override
    public boolean getCheck() {
        return this.selected;
    }

    @Override
    public void setCheck(boolean check) {
        this.selected = check;
    }

    @Override
    public void setEnable(boolean enable) {

    }

    @NotNull
    @Override
    public String getButtonKey() {
        return key;
    }
    @NotNull
    @Override
    public String getButtonValue() {
        return value;
    }

    @Override
    public boolean getSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Uses the "KeyValue{...}" prefix and prints null key or value as "null".
     */
    @Override
    public String toString() {
        return "KeyValue{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                ", selected=" + selected +
                '}';
    }

}
