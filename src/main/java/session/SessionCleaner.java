package session;

import android.content.Context;
import android.webkit.CookieManager;

import com.ixroro.business.usercontrol.model.CoreUser;

/**
 * Drops the session cookies: the one saved from the gateway and the WebView's.
 */
public class SessionCleaner {
    public static void clear(Context context) {
        CoreUser.Companion.setCookie("");
        try {
            CookieManager.getInstance().removeAllCookies(null);
        } catch (Exception ignored) {
        }
    }
}
