/*
 * Decides when a periodic sync may run, keeping the next due time in the default MMKV store.
 * trySync compares the server-synced clock with that stored value. On first use, or once the time
 * is due, it stores a new time a random number of minutes ahead.
 */
package app.clock;

import com.tencent.mmkv.MMKV;

import app.core.Logger;

import app.util3.ServerTimeSync;

public class ClockUtil {

    public static String TAG = "ClockUtil";

    public static String KEY_SYNC_TIME = "syncRecordTime";

    /**
     * 尝试同步前判断
     *
     * @param lowTime  时间下限(分钟)
     * @param highTime 时间上限(分钟)
     * @return 是否执行同步
     */
    public static boolean trySync(int lowTime, int highTime) {
        try {
            // Delay in seconds between lowTime and highTime minutes; low 5, high 10 and a random
            // 0.5 give 150+300 = 450.
            int diffSeconds = (int) (Math.random() * (highTime - lowTime) * 60.0 + lowTime * 60); //转秒算, 最大随机时间
            // Zero means nothing was stored yet, so the first call only schedules and does not
            // sync.
            if (getLastSyncTime() == 0L) {
                Logger.traceDetail(TAG, "第一次调用");
                saveNextSyncTime(diffSeconds);
                return false;
            } else if (ServerTimeSync.currentTimeMillis() >= getLastSyncTime()) {
                Logger.traceDetail(TAG, "执行同步");
                saveNextSyncTime(diffSeconds);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.traceDetail(TAG, "同步时间未到");


        return false;
    }

    public static Long getLastSyncTime() {
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.getLong(KEY_SYNC_TIME, 0L);
    }

    public static void saveNextSyncTime(int diffSeconds) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.putLong(KEY_SYNC_TIME,
                ServerTimeSync.currentTimeMillis() + diffSeconds * 1000);
    }

}
