/*
 * Startup hooks: initSecurity and initServices have empty bodies, and isTestMode always returns
 * false.
 */
package app.buildinfo;

import android.content.Context;

public class AppStartup {

    public static void initSecurity(Context context) {
    }

    public static void initServices(Context context) {
    }

    public static boolean isTestMode() {
        return false;
    }
}
