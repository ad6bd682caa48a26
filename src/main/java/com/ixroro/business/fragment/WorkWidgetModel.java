/*
 * Serializable Gson record describing one workbench widget by type, kind, icon, title, description
 * text and widget id. Equality and hashing use only type and kind, with null treated as "". Two
 * widgets that differ only in widgetID, icon or text are therefore equal.
 */
package com.ixroro.business.fragment;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class WorkWidgetModel implements Serializable {
    @Expose
    public String type;
    @Expose
    public String kind;
    @Expose
    public String icon;
    @Expose
    public String title;
    @Expose
    public String descriptionText;
    @Expose
    public String widgetID;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof WorkWidgetModel) {
            WorkWidgetModel obj1 = (WorkWidgetModel) obj;
            // The other four fields play no part in equality.
            return string2NotNull(type).equals(string2NotNull(obj1.type))
                    && string2NotNull(kind).equals(string2NotNull(obj1.kind));
        }
        // Reached only for objects of another class, where Object identity gives false.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Uses the same two normalised fields as equals, so equal widgets share a hash; for
        // example, both null gives 0.
        return 31 * string2NotNull(type).hashCode() + string2NotNull(kind).hashCode();
    }

    public WorkWidgetModel() {

    }

    public WorkWidgetModel(String type, String kind, String icon, String title, String descriptionText, String widgetID) {
        this.type = type;
        this.kind = kind;
        this.icon = icon;
        this.title = title;
        this.descriptionText = descriptionText;
        this.widgetID = widgetID;
    }

    private String string2NotNull(String s) {
        if (s == null) {
            return "";
        } else {
            return s;
        }
    }
}
