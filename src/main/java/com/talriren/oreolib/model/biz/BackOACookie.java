/*
 * Copies the current user's cookie, token and auth value from CoreUser into serializable fields.
 * initObj must be called to fill them, otherwise every field stays an empty string.
 */
package com.talriren.oreolib.model.biz;

import com.google.gson.annotations.Expose;
import com.ixroro.business.usercontrol.model.CoreUser;

import app.core.Logger;

import java.io.Serializable;

/**
 * Description: post OA接口
 */
public class BackOACookie implements Serializable {
    @Expose
    public String token = "";
    @Expose
    public String x_ticket = "";
    @Expose
    public String auth = "";
    @Expose
    public String oaCookie = "";

    private String getCookieAuth() {
        String[] splitAuth;
        int needLength = -1;
        try {
            // Splits the cookie on semicolons and keeps the index of the first segment containing
            // auth=. For example, token=a;auth=xyz gives index 1.
            splitAuth = CoreUser.Companion.getCookie().split(";");
            for (int i = 0; i < splitAuth.length; i++) {
                if (splitAuth[i].contains("auth=")) {
                    needLength = i;
                    break;
                }
            }
            // If no segment matched, needLength is still -1, the array access throws, and the
            // catch returns an empty string. Otherwise the result is the text after the first
            // equals sign, up to any second one, so auth=xyz gives xyz.
            splitAuth = splitAuth[needLength].split("=");
            Logger.traceDetail("ocean", "splitAuth: ***");
            return splitAuth[1];
        } catch (Exception e) {
            Logger.errorTrace("ocean", e.getMessage());
            return "";
        }
    }

    public void initObj() {
        oaCookie =
                CoreUser.Companion.getCookie();
        token =
                CoreUser.Companion.getToken();
        // x_ticket is given the same token value as token.
        x_ticket =
                CoreUser.Companion.getToken();
        auth = getCookieAuth();
    }
}
