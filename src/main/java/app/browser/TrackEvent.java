/*
 * Holds the name of one tracked event in a public, mutable field.
 */
package app.browser;

/**
 * 事件埋点
 */
public class TrackEvent {
    public String eventName;

    public TrackEvent(String eventName) {
        this.eventName = eventName;
    }
}
