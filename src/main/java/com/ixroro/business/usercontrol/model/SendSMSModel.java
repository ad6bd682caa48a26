/*
 * Serializable SMS request data holding company, user name, mobile and a needSMS flag, all set by
 * the constructor. password stays null unless it is assigned directly.
 */
package com.ixroro.business.usercontrol.model;

import java.io.Serializable;

public class SendSMSModel implements Serializable {
    public boolean needSMS;
    public String company;
    public String userName;
    public String mobile;
    public String password;

    public SendSMSModel(String company, String userName, String mobile, boolean needSMS) {
        this.company = company;
        this.userName = userName;
        this.mobile = mobile;
        this.needSMS = needSMS;
    }
}
