/*
 * Gson model of user details from the account centre. Most snake_case JSON keys are mapped onto
 * camelCase fields through @SerializedName, while person_prop_class keeps its key name.
 */
package com.ixroro.business.usercontrol.userinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PublicInfo implements Serializable{//账户中心返回的用户信息
    @Expose
    @SerializedName("emp_name")
    public String empName;
    @Expose
    @SerializedName("emp_no")
    public String empNo;
    //权限列表
    @Expose
    @SerializedName("permission")
    public ArrayList<String> permission;
    //销售身份
    @Expose
    public String person_prop_class;

    /**
     * Replaces a missing permission list with an empty one and keeps it in the field, so callers
     * never get null and their additions persist.
     */
    public ArrayList<String> getPermission() {
        if(permission==null){
            permission=new ArrayList<>();
        }
        return permission;
    }

    @Expose
    @SerializedName("source_tag")
    public String sourceTag;
    @Expose
    @SerializedName("ssr_system")
    public String ssrSystem;
    @Expose
    @SerializedName("unit_code")
    public String unitCode;
    @Expose
    @SerializedName("unit_name")
    public String unitName;

}
