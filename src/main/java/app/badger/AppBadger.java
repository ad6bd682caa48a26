package app.badger;

import android.content.ComponentName;
import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadgeException;

import java.util.List;

/**
 * Contract for launcher badge implementations. A failure to set the count surfaces only as
 * ShortcutBadgeException, and getBadgePackages names the packages an implementation handles.
 */
public interface AppBadger {
    /**
     * Sets the application icon badge/unread count badge with the given unread count number.
     *
     * @param context    The context of Android application
     * @param launchClazz The launcher component of Android application
     * @param badgeCount The new value of unread count for the application
     * @throws ShortcutBadgeException the shortcut badge exception
     */
    void setBadgeCount(Context context, ComponentName launchClazz, int badgeCount) throws ShortcutBadgeException;

    /**
     * Gets app names which support badge shortcut
     *
     * @return app name list
     */
    List<String> getBadgePackages();
}
