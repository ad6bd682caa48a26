/*
 * Offers a debug constant fixed at false and a log method that discards every message.
 */
package app.scroll;

public class DebugLog {

    /**
     * 是否打印log
     */
    public static final boolean DEBUG = false;

    /**
     * 日志输出，当前为空实现
     */
    public static void log(String message) {
    }
}
