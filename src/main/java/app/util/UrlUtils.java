package app.util;

import android.net.Uri;
import android.text.TextUtils;

import com.ixroro.business.usercontrol.helper.UserSessionManager;
import com.ixroro.business.usercontrol.userinfo.OuterInfo;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.welvatra.AppConfig;

/**
 * URL checks of the web container.
 */
public class UrlUtils {
    /** A link into another app (its own scheme), which the system opens, not the web view. */
    public static boolean isAppSchemeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return false;
        }
        switch (scheme.toLowerCase(Locale.ROOT)) {
            case "http":
            case "https":
            case "file":
            case "about":
            case "data":
            case "javascript":
            case "blob":
                return false;
            default:
                return true;
        }
    }

    /** A link to an installable package. */
    public static boolean isApkPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String path = Uri.parse(url).getPath();
        return path != null && path.toLowerCase(Locale.ROOT).endsWith(".apk");
    }

    /** A page on the app's own hosts: its server's, or one of the signed-in user's web hosts. */
    public static boolean isOwnHost(String url) {
        String host = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        if (host.equalsIgnoreCase(Uri.parse(AppConfig.baseUrl).getHost())) {
            return true;
        }
        OuterInfo outerInfo = UserSessionManager.getInstance().getUserInfo().getOuterInfo();
        if (outerInfo != null) {
            for (String webHost : outerInfo.getWebHost().values()) {
                if (webHost != null && host.equalsIgnoreCase(Uri.parse(webHost).getHost())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The query parameters of a URL, decoded; empty when it has none. */
    public static Map<String, String> parseQueryParams(String url) {
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(url)) {
            return params;
        }
        Uri uri = Uri.parse(url);
        if (uri.isOpaque()) {
            return params;
        }
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }
}
