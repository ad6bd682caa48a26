/*
 * Serializable result of a validate-code request; success is kept as a string, not a boolean.
 */
package com.ixroro.business.usercontrol.model;

import java.io.Serializable;

public class LoginValidateCodeResult implements Serializable {
    public String code;
    public String msg;
    public String success;
}
