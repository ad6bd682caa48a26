/*
 * Holds the four blocks of a login response, which Gson maps from public_info, supplier_info,
 * outer_info and chat_info, and copies them into the CoreUser companion store. saveSomeValue uses
 * public_info when it is present. Otherwise it falls back to outer_info and then supplier_info, so
 * supplier values overwrite the outer ones they share. chat_info is applied after either branch.
 * The method ends by calling AppDataCleaner.clearAll with the application context.
 */
package com.ixroro.business.usercontrol.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixroro.business.application.CoreApplicationContext;
import com.ixroro.business.usercontrol.userinfo.ChatInfo;
import com.ixroro.business.usercontrol.userinfo.OuterInfo;
import com.ixroro.business.usercontrol.userinfo.PublicInfo;
import com.ixroro.business.usercontrol.userinfo.SupplierInfo;

import java.io.Serializable;

import cleaner.AppDataCleaner;

public class LoginUserInfo implements Serializable {
    @SerializedName(value = "public_info")
    public PublicInfo publicInfo;
    @SerializedName(value = "supplier_info")
    @Expose
    public SupplierInfo supplierInfo;
    @SerializedName(value = "outer_info")
    @Expose
    public OuterInfo outerInfo;
    @SerializedName(value = "chat_info")
    @Expose
    public ChatInfo chatInfo;

    /**
     * 保存基本信息
     */
    public void saveSomeValue() {
        if(publicInfo!=null){
            // With public_info present, the outer and supplier blocks are ignored even if they are
            // also filled.
            CoreUser.Companion.setRealName(publicInfo.empName);
            CoreUser.Companion.setShopName(publicInfo.unitName);
            // Shop name and shop short name both receive unitName.
            CoreUser.Companion.setShopShortName(publicInfo.unitName);
            CoreUser.Companion.setEntityCode(publicInfo.unitCode);
            CoreUser.Companion.setSource(publicInfo.sourceTag);
            CoreUser.Companion.setSsrSystem(publicInfo.ssrSystem);
        }else {//自有供应商
            if (outerInfo != null) {
                CoreUser.Companion.setEntityCode(getOuterInfo().unit_code);
                CoreUser.Companion.setRealName(getOuterInfo().real_name);
                CoreUser.Companion.setUserPosition(getOuterInfo().position);
                CoreUser.Companion.setDeptName(getOuterInfo().department_tree);
            }
            if (supplierInfo != null) {
                // If both blocks exist, these setters overwrite the real name and entity code
                // written from outer_info just above. For example, an outer unit_code "A" followed
                // by a supplier unit_code "B" leaves "B".
                CoreUser.Companion.setRealName(getSupplierInfo().emp_name);
                CoreUser.Companion.setEntityCode(getSupplierInfo().unit_code);
                CoreUser.Companion.setShopName(getSupplierInfo().unit_name);
            }
        }

        if (chatInfo != null) {
            // The avatar is stored only when the preview is non-empty, and the avatar itself is
            // not checked, so an empty avatar with a non-empty preview is still written.
            if (!TextUtils.isEmpty(getChatInfo().avatarPreview)) {//chatInfo的头像地址优先级最高
                CoreUser.Companion.setUserAvatar(getChatInfo().avatar);
                CoreUser.Companion.setUserAvatarPre(getChatInfo().avatarPreview);
            }
            // Chat id and token are written even when empty, replacing earlier values.
            CoreUser.Companion.setOaChatId(getChatInfo().chatID);
            CoreUser.Companion.setOaChatToken(getChatInfo().chatToken);
            // Host and port change together, and only when the host is non-empty, so an empty host
            // leaves the previous port as well.
            if (!TextUtils.isEmpty(getChatInfo().chatAppHost)) {
                CoreUser.Companion.setChatHost(getChatInfo().chatAppHost);
                CoreUser.Companion.setChatPort(getChatInfo().chatAppPort);
            }
            CoreUser.Companion.setRongCallToken(getChatInfo().rongCallToken);
        }
        // Runs on every call, after all user values have been written.
        AppDataCleaner.clearAll(CoreApplicationContext.context);
    }


    public PublicInfo getPublicInfo() {
        return publicInfo;
    }

    public SupplierInfo getSupplierInfo() {
        return supplierInfo;
    }

    public OuterInfo getOuterInfo() {
        return outerInfo;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }
}
