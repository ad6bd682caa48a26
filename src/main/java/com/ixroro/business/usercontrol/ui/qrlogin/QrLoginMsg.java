/*
 * Response body with a string status code and a message text.
 */
package com.ixroro.business.usercontrol.ui.qrlogin;

import java.io.Serializable;

public class QrLoginMsg implements Serializable {

    public String code;

    public String msg;

}
