// Stand-in for the HeyTap push SDK's record of whether the default notification channel exists (the SDK
// is not served). Kept for the life of the process; the channel itself is created by the caller.
package app.push;

public final class ChannelStateStore {
    private static final ChannelStateStore instance = new ChannelStateStore();
    private volatile boolean defaultChannelCreated;

    public static ChannelStateStore getInstance() {
        return instance;
    }

    public boolean isDefaultChannelCreated() {
        return defaultChannelCreated;
    }

    public void setDefaultChannelCreated(boolean created) {
        defaultChannelCreated = created;
    }
}
