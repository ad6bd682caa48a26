/*
 * Serializable holder of message text, a target ID and a flag marking a group target.
 */
package com.ixroro.business.router.module2chat;

import java.io.Serializable;

public class ShareMessage implements Serializable {
    public long targetID;
    public String messageContent;
    public boolean isGroup;
}
