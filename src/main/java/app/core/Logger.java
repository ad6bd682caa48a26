/*
 * Static logger that prefixes each message with the calling file, line and method and the current
 * thread's name. Each public method creates a Throwable and passes its stack trace to
 * recordCaller. recordCaller stores the calling frame both in shared static fields and in a
 * per-thread slot, and formatMessage then builds the prefix from that frame. The enabled switch,
 * set through setEnabled, decides whether a fresh caller is recorded or the level check through
 * Log.isLoggable is applied instead.
 */
package app.core;

import android.util.Log;

import androidx.annotation.NonNull;

/**
 * Only errorTrace, error and logWtf write to the log; the other methods
 * record the caller and format the message without any output.
 */
public class Logger {

    /**
     * When false, the five trace methods and errorTrace return at once, and the level methods
     * format only if Log.isLoggable allows their level for the tag.
     */
    public static boolean enabled = true;
    /**
     * Last caller recorded by any thread. formatMessage reads the caller last recorded on the
     * current thread, and branches that skip recordCaller reuse that thread's previous caller.
     */
    public static String callerFile;
    public static int callerLine;
    public static String callerMethod;

    private static final ThreadLocal<StackTraceElement> threadCaller = new ThreadLocal<>();

    /**
     * The array comes from a Throwable created inside the logging method, so index 0 is that
     * method and index 1 is whoever called it. An array with fewer than two entries throws.
     */
    public static void recordCaller(StackTraceElement[] stackTrace) {
        callerFile = stackTrace[1].getFileName();
        callerMethod = stackTrace[1].getMethodName();
        callerLine = stackTrace[1].getLineNumber();
        threadCaller.set(stackTrace[1]);
    }

    public static void traceLog(String tag, String msg) {
        if (!enabled) {
            return;
        }

        recordCaller(new Throwable().getStackTrace());
        formatMessage(msg);
    }

    public static void errorTrace(String tag, String msg) {
        if (!enabled) {
            return;
        }

        recordCaller(new Throwable().getStackTrace());
        Log.e(tag, formatMessage(msg));
    }

    public static void debug(String tag, String msg) {
        // Tags longer than 20 characters are cut to their first 19, so a 25-character tag becomes
        // 19 characters while a 20-character tag is kept as is.
        if (tag.length() > 20) {
            tag = tag.substring(0, 19);
        }

        if (!enabled) {
            if (Log.isLoggable(tag, Log.DEBUG)) {
                formatMessage(msg);
            }
            return;
        }

        recordCaller(new Throwable().getStackTrace());
        formatMessage(msg);
    }

    public static void error(@NonNull String tag, @NonNull String msg) {
        if (tag.length() > 20) {
            tag = tag.substring(0, 19);
        }

        if (!enabled) {
            if (Log.isLoggable(tag, Log.ERROR)) {
                Log.e(tag, formatMessage(msg));
            }
            return;
        }

        recordCaller(new Throwable().getStackTrace());
        Log.e(tag, formatMessage(msg));
    }

    public static void traceDetail(String tag, String msg) {
        if (!enabled) {
            return;
        }

        recordCaller(new Throwable().getStackTrace());
        formatMessage(msg);
    }

    public static void info(String tag, String msg) {
        // Unlike the other methods, info records the caller before checking enabled, so even its
        // disabled branch formats with a fresh caller.
        recordCaller(new Throwable().getStackTrace());

        if (tag.length() > 20) {
            tag = tag.substring(0, 19);
        }

        if (!enabled) {
            if (Log.isLoggable(tag, Log.INFO)) {
                formatMessage(msg);
            }
            return;
        }

        formatMessage(msg);
    }

    public static void traceInfo(String tag, String msg) {
        if (!enabled) {
            return;
        }

        recordCaller(new Throwable().getStackTrace());
        formatMessage(msg);
    }

    public static void verbose(String tag, String msg) {
        if (tag.length() > 20) {
            tag = tag.substring(0, 19);
        }

        if (!enabled) {
            if (Log.isLoggable(tag,Log.VERBOSE)) {
                formatMessage(msg);
            }
            return;
        }

        recordCaller(new Throwable().getStackTrace());
        formatMessage(msg);
    }

    public static void traceNotice(String tag, String msg) {
        if (!enabled) {
            return;
        }

        recordCaller(new Throwable().getStackTrace());
        formatMessage(msg);
    }

    public static void warn(String tag, String msg) {
        if (tag.length() > 20) {
            tag = tag.substring(0, 19);
        }

        if (!enabled) {
            if (Log.isLoggable(tag,Log.WARN)) {
                formatMessage(msg);
            }
            return;
        }

        recordCaller(new Throwable().getStackTrace());
        formatMessage(msg);
    }

    public static void logWtf(String tag, String msg) {
        if (tag.length() > 20) {
            tag = tag.substring(0, 19);
        }

        if (!enabled) {
            // When logging is disabled, Log.wtf runs only if the WARN level is loggable for this
            // tag.
            if (Log.isLoggable(tag,Log.WARN)) {
                Log.wtf(tag, formatMessage(msg));
            }
            return;
        }

        recordCaller(new Throwable().getStackTrace());
        Log.wtf(tag, formatMessage(msg));
    }

    public static String formatMessage(String message) {
        StackTraceElement caller = threadCaller.get();
        String file = caller != null ? caller.getFileName() : callerFile;
        int line = caller != null ? caller.getLineNumber() : callerLine;
        String method = caller != null ? caller.getMethodName() : callerMethod;
        String output = ".(" + file + ":" + line + ")  [" +
                method + " , Thread: " + Thread.currentThread().getName() + " ]  ";

        output += message;
        return output;
    }

    public static void setEnabled(boolean value) {
        Logger.enabled = value;
    }
}
