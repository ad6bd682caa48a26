/*
 * Serializable holder of chat session data: IDs, tokens, avatar links, host and port. String
 * fields start as empty strings rather than null.
 */
package com.ixroro.business.usercontrol.userinfo;

import java.io.Serializable;

public class ChatInfo implements Serializable{
    public long chatID = 0;
    public String chatToken = "";
    public String avatar = "";
    public String avatarPreview="";
    public String chatPermission="";
    public String chatAppHost="";
    public int chatAppPort;
    public String showMobileNum = "";
    // 融云视频和呼叫时使用的token
    public String rongCallToken = "";
}
