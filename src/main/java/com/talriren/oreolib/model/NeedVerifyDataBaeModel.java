/*
 * Serializable pair of an app ID and an app secret, both empty strings by default.
 */
package com.talriren.oreolib.model;

import java.io.Serializable;

public class NeedVerifyDataBaeModel implements Serializable {
    public String appID = "";
    public String appSecret = "";
}
