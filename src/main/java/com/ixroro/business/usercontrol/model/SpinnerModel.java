package com.ixroro.business.usercontrol.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class SpinnerModel implements Serializable {

    @Expose
    public String source_tag;
    @Expose
    public String tag_name;
    public int tag_value;
    public String from_server;
    @Expose
    public String ssr_system;
}
