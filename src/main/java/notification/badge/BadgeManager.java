/*
 * Keeps the launcher badge count for the current user in an MMKV store and pushes it to the
 * launcher through ShortcutBadger. The count is saved under "Badge_NUM" plus the ERP user id, so
 * each user keeps a separate value. refreshBadge reapplies the saved value, while updateBadge
 * applies a new one and saves it.
 */
package notification.badge;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

import me.leolin.shortcutbadger.ShortcutBadger;

import com.ixroro.business.usercontrol.model.CoreUser;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

public class BadgeManager {
    public static HashMap<Integer, Integer> badgeCounts;

    public static MMKV storage;

    /**
     * Opens the store on first use; with nothing saved for this user the result is 0.
     */
    public static int getBadgeNum(Context context) {
        if (storage == null) {
            MMKV.initialize(context);
            storage = MMKV.mmkvWithID("im_service");
        }
        return storage.decodeInt(
                "Badge_NUM" + CoreUser.Companion.getErpUserId()
                , 0);
    }

    public static void setBadgeNum(Context context, int tag, int num) {
        // Only tag 1 has an effect; any other tag neither saves nor applies the count.
        if (tag == 1) {
            MMKV.initialize(context);
            storage = MMKV.mmkvWithID("im_service");
            storage.encode(
                    "Badge_NUM" + CoreUser.Companion.getErpUserId()
                    , num);
            ShortcutBadger.applyCount(context, num);
        }
    }

    public static void updateBadge(Context context, int badgeCount,
                                   Notification notification) {
        ShortcutBadger.applyCount(context, badgeCount);
        // 针对小米设备的特殊处理
        if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            ShortcutBadger.applyNotification(context, notification, badgeCount);
        }
        // 存储状态
        setBadgeNum(context, 1, badgeCount);
    }

    public static void refreshBadge(Context context) {
        int num = getBadgeNum(context);
        ShortcutBadger.applyCount(context, num);
    }
}
