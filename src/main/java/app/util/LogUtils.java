/*
 * Thin static wrappers that pass each call to Logger. logChunked also splits long messages into
 * pieces of at most CHUNK characters.
 */
package app.util;

import android.content.Context;

import app.core.Logger;

/**
 * The app's log calls, written through {@link Logger}.
 */
public class LogUtils {
    private static final int CHUNK = 3000;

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
        Logger.traceNotice(tag, msg);
    }

    public static void e(String tag, String msg) {
        Logger.error(tag, msg);
    }

    /** Long messages in pieces, so none is cut by the log buffer. */
    public static void logChunked(String tag, String msg) {
        if (msg == null) {
            // A null message is logged as the text "null" instead of being skipped.
            Logger.info(tag, "null");
            return;
        }
        // With CHUNK at 3000, a 7000-character message is logged as the ranges 0–3000, 3000–6000
        // and 6000–7000. An empty message logs nothing.
        for (int start = 0; start < msg.length(); start += CHUNK) {
            Logger.info(tag, msg.substring(start, Math.min(msg.length(), start + CHUNK)));
        }
    }
}
