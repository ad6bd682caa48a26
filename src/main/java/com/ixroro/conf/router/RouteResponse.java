package com.ixroro.conf.router;

import java.util.List;

/**
 * Reply of the config host's route table: the entries changed since the last marker, and the new
 * marker.
 */
public class RouteResponse {
    public List<RouteModule> data;
    public String lastTime = "";
}
