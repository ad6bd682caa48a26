/*
 * Plain text fields for a notification or dialog request: a button name, a title, two message
 * fields, and left and right button texts.
 */
package com.talriren.oreolib.model.notify;

import java.io.Serializable;

public class NotificationJS implements Serializable {
    public String btnName;
    public String title;
    public String message;
    public String msg;
    public String leftBtnText;
    public String rightBtnText;
}
