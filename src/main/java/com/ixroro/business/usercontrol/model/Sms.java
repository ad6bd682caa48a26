package com.ixroro.business.usercontrol.model;

import java.io.Serializable;

/**
 * Serializable pair of an SMS item id and its code, both strings.
 */
public class Sms implements Serializable {
    public String smsItemId;
    public String code;
}
