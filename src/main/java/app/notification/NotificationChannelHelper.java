/*
 * Creates the app's default notification channel once, on Android O and later.
 * createChannelIfNeeded runs on a background executor. It skips the work when a shared state store
 * already marks the channel as created; otherwise it creates the channel through the instance
 * method and stores whether that succeeded. The channel id is a fixed constant, while the visible
 * name comes from a string resource with a fixed fallback when that string is empty.
 */
package app.notification;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.heytap.mcssdk.R;

import app.push.ChannelStateStore;
import app.push.TaskExecutor;

public class NotificationChannelHelper {
    public final static String defaultChannelName = "Heytap PUSH";
    public final static String systemChannelName = "System Default Channel";
    public final static int channelImportance = NotificationManager.IMPORTANCE_DEFAULT; // 设置渠道的重要性级别

    //系统默认的渠道
    public void createChannelIfNeeded(final Context context) {
        // Notification channels exist only from API 26, so older releases return without touching
        // the stored state.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (ChannelStateStore.getInstance().isDefaultChannelCreated()) {
                    return;
                }

                String channelName = context.getString(R.string.system_default_channel);
                if (TextUtils.isEmpty(channelName)) {
                    channelName = systemChannelName;
                }
                // A false result leaves the stored flag false, so the next call tries again.
                boolean channelSuccess = createChannel(NotificationChannelHelper.this, context, defaultChannelName, channelName, channelImportance);
                ChannelStateStore.getInstance().setDefaultChannelCreated(channelSuccess);
            }
        });
    }

    public static boolean createChannel(NotificationChannelHelper helper, Context context, String channelId, String channelName, int importance) {
        return helper.createNotificationChannel(context, channelId, channelName, importance);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public final boolean createNotificationChannel(Context context, String channelId, String channelName, int importance) {

        if (context == null) {
            return false;
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return false;
        }

        // Creating a channel with an id that already exists updates that channel rather than
        // adding another one.
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
        notificationManager.createNotificationChannel(notificationChannel);
        return true;

    }
}
