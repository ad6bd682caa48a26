/*
 * Gson model of user details, with the permission list read from the JSON key "bar_code". Its two
 * getters treat a missing collection in different ways: getPermission stores the empty list it
 * creates, so later additions are kept on this object.
 */
package com.ixroro.business.usercontrol.userinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class OuterInfo implements Serializable{//基固返回的用户信息
    @Expose
    public String base_id;
    @Expose
    public String base_name;
    @Expose
    public String card_number; //生源地身份证号码
    @Expose
    public String department_tree; //公司部门树形结构:/总部/IT总部/客户服务部
    @Expose
    public String job_number; //工号
    @Expose
    public String position; //岗位
    @Expose
    public String real_name;
    @Expose
    public String unit_code; //公司部门或经销商编码
    //权限列表
    @Expose
    @SerializedName("bar_code")
    public ArrayList<String> permission;

    public ArrayList<String> getPermission() {
        if(permission==null){
            permission=new ArrayList<>();
        }
        return permission;
    }

    //请求地址列表
    @Expose
    public HashMap<String,String> webHost;

    /**
     * Returns a new empty map each time webHost is null and does not store it, so entries put into
     * that result are lost.
     */
    public HashMap<String,String> getWebHost(){
        return webHost==null?new HashMap<>():webHost;
    }
}
