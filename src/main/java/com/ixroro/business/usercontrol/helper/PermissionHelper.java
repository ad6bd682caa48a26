/*
 * Answers permission checks for the logged-in user, either for a business system directly or for a
 * route whose Android parameters name a business server and a permission. Permission lists come
 * from UserSessionManager's user info and are cached per tag name until clearPermissionCache runs
 * after a user-info refresh or a logout. Results are int codes: 1 when found or no check is
 * needed, 0 when not found, -1 when there is no permission data, and -2 for an unknown route or a
 * route with no permission parameter.
 */
package com.ixroro.business.usercontrol.helper;

import android.util.LruCache;

import app.core.Logger;

import com.ixroro.business.usercontrol.model.LoginUserInfo;
import com.ixroro.business.usercontrol.userinfo.PublicInfo;
import com.ixroro.conf.router.RouteModule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PermissionHelper {

    public static final String COMMON_TAG = "COMMON";
    public static final String SSO_TAG = "SSO";
    public static final String ERP_TAG = "ERP";
    public static final String CRM_TAG = "CRM";
    public static final String UNKNOWN_TAG = "unknown";
    public static LruCache<String, Object> permissionCache = new LruCache<>(10);

    /**
     * businessSystem must be non-null. A null list is never cached, so a user without info is
     * looked up again on each call. Matching uses String.equals, so case must agree.
     */
    public static int checkPermission(String permission, BusinessSystemType businessSystem) {
        if (businessSystem.equals(BusinessSystemType.COMMON))
            return 1;
        List<String> permissionList = (List<String>) permissionCache.get(businessSystem.getTagName());
        if (permissionList == null) {
            permissionList = getPermissionList(businessSystem);
            if (permissionList != null) {
                permissionCache.put(businessSystem.getTagName(), permissionList);
            }
        }
        if (permissionList == null) {
            Logger.debug("Tag", "check------  permissionList == null ");
            return -1;
        }
        if (!permissionList.isEmpty()) {
            for (String curPermission : permissionList) {
                if (curPermission.equals(permission))
                    return 1;
            }
        }
        return 0;
    }

    /**
     * Uses the public info's permissions, otherwise the outer info's, otherwise returns null. It
     * returns a fresh copy, and businessSystem is not read, so each tag caches a copy of the same
     * list.
     */
    public static List<String> getPermissionList(BusinessSystemType businessSystem) {
        LoginUserInfo userInfo = UserSessionManager.getInstance().getUserInfo();
        PublicInfo publicInfo = userInfo == null ? null : userInfo.getPublicInfo();
        if (publicInfo == null) {
            // Fall back to the outer info's permissions when there is no public info
            LoginUserInfo info = UserSessionManager.getInstance().getUserInfo();
            if (info != null && info.getOuterInfo() != null) {
                return new ArrayList<>(info.getOuterInfo().getPermission());
            }
            return null;
        }

        return new ArrayList<>(publicInfo.getPermission());
    }

    public static synchronized int checkRoutePermission(String route) {
        RouteModule routeModule = RouteModule.getRouteModule(route);
        if (routeModule == null)
            return -2;
        Map<String, String> androidParam = routeModule.getAndroid_params();
        if (!androidParam.containsKey("businessServer")) return 1;
        // An unrecognised name parses to unknown, not COMMON, so it is still checked under the
        // "unknown" tag.
        BusinessSystemType businessSystemType = BusinessSystemType.parse(androidParam.get("businessServer"));
        if (businessSystemType.equals(BusinessSystemType.COMMON))
            return 1;
        if (androidParam.containsKey("permission"))
            return checkPermission(androidParam.get("permission"), businessSystemType);
        // A business route that names no permission gets -2, the same code as an unknown route.
        return -2;
    }

    public static void clearPermissionCache() {
        permissionCache.evictAll();
    }

    public enum BusinessSystemType {
        COMMON(0, COMMON_TAG),
        SSO(1, SSO_TAG),
        ERP(2, ERP_TAG),
        CRM(3, CRM_TAG),
        unknown(100, UNKNOWN_TAG);

        public int id;
        public String tagName;

        BusinessSystemType(int id, String name) {
            this.id = id;
            this.tagName = name;
        }

        /**
         * Matches tagName exactly, so "erp" or null yields unknown.
         */
        public static BusinessSystemType parse(String name) {
            for (BusinessSystemType e : values()) {
                if (e.getTagName().equals(name))
                    return e;
            }
            return unknown;
        }

        public int getId() {
            return id;
        }

        public String getTagName() {
            return tagName;
        }
    }
}
