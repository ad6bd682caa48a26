/*
 * Writes to Android's Log with a prefix naming the calling file, method and line. When enabled is
 * true, every logging method records its caller and logs; when false, the Forced methods print
 * nothing and the others log only if Log.isLoggable allows their tag and level. The caller is kept
 * in shared static fields set by recordCaller and read by buildMessage, and every logging method
 * is synchronized on the class so that both steps of one call stay together.
 */
package app.welvatra;

import android.util.Log;

import androidx.annotation.NonNull;

/**
 * 日志打印工具类
 */
public class Logger {

    public static int callerLine;// 调用所在行号
    public static String callerMethod;// 调用所在方法
    public static String callerFile;// 调用所在文件
    public static boolean enabled;


    /**
     * 级别6：ERROR
     * 仅在开启日志时打印，并附带调用位置
     */
    public static synchronized void errorForced(String tag, String msg) {
        if (enabled) {
            // In this Throwable, element 0 is this method and element 1 is the code that called
            // it, which recordCaller reads; calling recordCaller from a deeper helper would record
            // the wrong frame.
            recordCaller(new Throwable().getStackTrace());
            Log.e(tag, buildMessage(msg));
        }
    }

    public static synchronized void error(@NonNull String tag, @NonNull String msg) {
        // Tags longer than 20 characters are cut to their first 19, so a 25-character tag becomes
        // 19 characters before the isLoggable check.
        if (tag.length() > 20) {
            tag = tag.substring(0, 19);
        }
        if (!enabled) {
            if (Log.isLoggable(tag, Log.ERROR)) {
                Log.e(tag, buildMessage(msg));
            }
        } else {
            recordCaller(new Throwable().getStackTrace());
            Log.e(tag, buildMessage(msg));
        }
    }

    public static synchronized void debugForced(String tag, String msg) {
        if (enabled) {
            recordCaller(new Throwable().getStackTrace());
            Log.d(tag, buildMessage(msg));
        }
    }

    @SuppressWarnings("unused")
    public static synchronized void debug(  String tag,   String msg) {
        if (tag.length() > 20) {
            tag = tag.substring(0, 19);
        }
        if (!enabled) {
            if (Log.isLoggable(tag, Log.DEBUG)) {
                Log.d(tag, buildMessage(msg));
            }
        } else {
            recordCaller(new Throwable().getStackTrace());

            Log.d(tag, buildMessage(msg));
        }
    }

    /**
     * Not synchronized itself; it relies on the synchronized logging method to keep these three
     * fields matched with the following buildMessage.
     */
    public static void recordCaller(StackTraceElement[] ste) {
        callerFile = ste[1].getFileName();
        callerMethod = ste[1].getMethodName();
        callerLine = ste[1].getLineNumber();
    }

    public static synchronized void infoForced(String tag, String msg) {
        if (enabled) {
            recordCaller(new Throwable().getStackTrace());
            Log.i(tag, buildMessage(msg));
        }
    }

    public static synchronized void traceForced(String tag, String msg) {
        if (enabled) {
            recordCaller(new Throwable().getStackTrace());
            Log.v(tag, buildMessage(msg));
        }
    }

    @SuppressWarnings("unused")
    public static synchronized void verbose(String tag, String msg) {
        if (tag.length() > 20) {
            tag = tag.substring(0, 19);
        }
        if (!enabled) {
            if (Log.isLoggable(tag, Log.VERBOSE)) {
                Log.v(tag, buildMessage(msg));

            }
        } else {
            recordCaller(new Throwable().getStackTrace());
            Log.v(tag, buildMessage(msg));
        }
    }

    /**
     * Produces text such as "Main.java  [onCreate:42]  msg" from the last recorded caller.
     */
    public static String buildMessage(String msg) {
        return callerFile + "  [" + callerMethod + ":" + callerLine + "]  " + msg;
    }

    public static synchronized void warnForced(String tag, String msg) {
        if (enabled) {
            recordCaller(new Throwable().getStackTrace());
            Log.w(tag, buildMessage(msg));
        }
    }

    public static synchronized void warn(String tag, String msg) {
        if (tag.length() > 20) {
            tag = tag.substring(0, 19);
        }
        if (!enabled) {
            if (Log.isLoggable(tag, Log.WARN)) {
                Log.w(tag, buildMessage(msg));
            }
        } else {
            recordCaller(new Throwable().getStackTrace());
            Log.w(tag, buildMessage(msg));
        }
    }

    @SuppressWarnings("unused")
    public static synchronized void info(String tag, String msg) {
        // Unlike the other methods, info records the caller before the enabled check, so its
        // prefix is current even when output is gated by isLoggable.
        recordCaller(new Throwable().getStackTrace());
        if (tag.length() > 20) {
            tag = tag.substring(0, 19);
        }
        if (!enabled) {
            if (Log.isLoggable(tag, Log.INFO)) {
                Log.i(tag, buildMessage(msg));
            }
        } else {
            Log.i(tag, buildMessage(msg));
        }
    }

    @SuppressWarnings("unused")
    public static synchronized void wtf(String tag, String msg) {
        if (tag.length() > 20) {
            tag = tag.substring(0, 19);
        }
        if (!enabled) {
            // When logging is disabled, wtf is gated on the WARN level.
            if (Log.isLoggable(tag, Log.WARN)) {
                Log.wtf(tag, buildMessage(msg));
            }
        } else {
            recordCaller(new Throwable().getStackTrace());
            Log.wtf(tag, buildMessage(msg));
        }
    }


    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }
}
