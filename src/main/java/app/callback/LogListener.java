/*
 * Receives log notifications: messages, tags and event details with an int level, and old-to-new
 * changes of level or status.
 */
package app.callback;

public interface LogListener {
    void onLogEvent(int level, String tag, String event, String detail);

    void onLogTag(int level, String tag);

    void onLogEventDetail(int level, String tag, String event, String detail);

    void onLevelChanged(int oldLevel, int newLevel);

    void onStatusChanged(int oldStatus, int newStatus);

    void onLogMessage(int level, String tag, String message);
}
