package com.ixroro.conf.router;

import java.util.HashMap;
import java.util.Map;

/**
 * One entry of the server's route table: a module name, its screen path and title, and the Android
 * parameters (businessServer, permission) the permission checks read.
 */
public class RouteModule {
    public String module;
    public String path;
    public String title;
    public Map<String, String> android_params = new HashMap<>();
    public long updateTime;

    /** The stored entry of a module name, or null when the table lacks it or is not open. */
    public static RouteModule getRouteModule(String module) {
        RouterDB db = RouterDB.peekInstance();
        return db == null || module == null ? null : db.routeDao().find(module);
    }

    public Map<String, String> getAndroid_params() {
        return android_params == null ? new HashMap<>() : android_params;
    }
}
