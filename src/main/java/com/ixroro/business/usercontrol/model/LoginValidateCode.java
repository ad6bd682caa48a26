/*
 * Serializable response holding a code, a message and the validateCode string.
 */
package com.ixroro.business.usercontrol.model;

import java.io.Serializable;

public class LoginValidateCode implements Serializable {

    public String code;
    public String msg;
    public String validateCode;

}
