/*
 * Serializable Gson record for one workbench section, holding its type, title, widget id and list
 * of WorkbenchModule entries. Identity depends only on widgetID and type, with null treated as "".
 * Two sections with the same ids but different titles or modules therefore compare equal and hash
 * alike. The class is also annotated as a Room entity.
 */
package com.ixroro.business.fragment;

import androidx.room.Entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description ： 工作台 各个模块数据
 */
@Entity
public class WorkModuleModel implements Serializable {
    @Expose
    public String type;
    @Expose
    public String title;
    @Expose
    public String widgetID;
    @Expose
    public List<WorkbenchModule> moduleList = new ArrayList<WorkbenchModule>();

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof WorkModuleModel) {
            WorkModuleModel obj1 = (WorkModuleModel) obj;
            // Title and moduleList are ignored, and a null id equals an empty one.
            return string2NotNull(widgetID).equals(string2NotNull(obj1.widgetID))
                    && string2NotNull(type).equals(string2NotNull(obj1.type));
        }
        // obj is not a WorkModuleModel here, so it cannot be this, and Object.equals yields false.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Normalises exactly the fields that equals compares, so equal objects hash alike; with
        // both fields null the result is 31*0+0 = 0.
        return 31 * string2NotNull(widgetID).hashCode() + string2NotNull(type).hashCode();
    }

    public WorkModuleModel() {
    }

    public WorkModuleModel(String type, String title, String widgetID, List<WorkbenchModule> moduleList) {
        this.type = type;
        this.title = title;
        this.widgetID = widgetID;
        this.moduleList = moduleList;
    }

    private String string2NotNull(String s) {
        if (s == null) {
            return "";
        } else {
            return s;
        }
    }

    @Override
    public String toString() {
        return "WorkModuleModel{" +
                "type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", widgetID='" + widgetID + '\'' +
                ", moduleList=" + moduleList +
                '}';
    }
}
