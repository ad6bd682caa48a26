package com.ixroro.business.utils;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Both fields default to the string "0" rather than null.
 */
public class ServerTimeResponse implements Serializable{
    @Expose
    public String t="0";
    @Expose
    public String ts="0";
}
