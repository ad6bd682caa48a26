package com.ixroro.business.webview.bean;

/**
 * A message a page posts to WEB_MESSAGE_BRIDGE: which system sends it, what it asks for, and a URL.
 */
public class AccessoryBean {
    public String systemID;
    public String type;
    public String url;
}
