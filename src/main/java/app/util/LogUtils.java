package app.util;

import android.content.Context;

import app.core.Logger;

/**
 * Logging of the app and the web container, on top of app.core.Logger: configureLogger turns it on
 * or off, and long messages go out in pieces of at most CHUNK characters.
 */
public class LogUtils {
    public static final int CHUNK = 4000;

    public static void configureLogger(Context context, boolean enabled) {
        Logger.setEnabled(enabled);
    }

    public static void logInfo(String tag, String msg) {
        Logger.info(tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        Logger.warn(tag, msg);
    }

    public static void logEvent(String tag, String msg) {
        Logger.traceInfo(tag, msg);
    }

    public static void e(String tag, String msg) {
        Logger.error(tag, msg);
    }

    public static void logChunked(String tag, String msg) {
        for (int i = 0; i < msg.length(); i += CHUNK) {
            Logger.info(tag, msg.substring(i, Math.min(msg.length(), i + CHUNK)));
        }
    }
}
