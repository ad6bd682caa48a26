package app.util3

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import com.ixroro.business.apphome.R
import com.ixroro.business.launch.LaunchActivity

object ShortcutHelper {

    @TargetApi(Build.VERSION_CODES.N_MR1)
    fun createClockInShortcut(context: Context): ShortcutInfo? {
        var shortcut: ShortcutInfo? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // ShortcutManager matches shortcuts by this id, so publishing the same id later
            // replaces this shortcut rather than adding a second one.
            val id = "ClockIn"
            val shortcutBuilder = ShortcutInfo.Builder(context, id)
            shortcutBuilder.setShortLabel("移动考勤")
            shortcutBuilder.setLongLabel("移动考勤")
            //设置快捷图标
            shortcutBuilder.setIcon(Icon.createWithResource(context, R.drawable.app_shortcut_clockin))

            val intent = Intent()
            with(intent) {
                action = Intent.ACTION_VIEW
                setClass(context, LaunchActivity::class.java)
                // The URI host repeats the id, so one string identifies the shortcut both to the
                // launcher and in the intent data.
                data = Uri.parse("cnbusiness://ClockIn")
            }
            //设置intent
            shortcutBuilder.setIntent(intent)
            shortcut = shortcutBuilder.build()
        }
        return shortcut
    }

    @TargetApi(Build.VERSION_CODES.N_MR1)
    fun createEatShortcut(context: Context): ShortcutInfo? {
        var shortcut: ShortcutInfo? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val id = "GanFanRen"
            val shortcutBuilder = ShortcutInfo.Builder(context, id)
            shortcutBuilder.setShortLabel("打卡就餐")
            shortcutBuilder.setLongLabel("打卡就餐")
            //设置快捷图标
            shortcutBuilder.setIcon(Icon.createWithResource(context, R.drawable.app_shortcut_eat))
            val intent = Intent()
            with(intent) {
                action = Intent.ACTION_VIEW
                setClass(context, LaunchActivity::class.java)
                data = Uri.parse("cnbusiness://GanFanRen")
            }
            //设置intent
            shortcutBuilder.setIntent(intent)
            shortcut = shortcutBuilder.build()
        }
        return shortcut
    }

    @TargetApi(Build.VERSION_CODES.N_MR1)
    fun createScanShortcut(context: Context): ShortcutInfo? {
        var shortcut: ShortcutInfo? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val id = "ScanQR"
            val shortcutBuilder = ShortcutInfo.Builder(context, id)
            shortcutBuilder.setShortLabel("扫一扫")
            shortcutBuilder.setLongLabel("扫一扫")
            //设置快捷图标
            shortcutBuilder.setIcon(Icon.createWithResource(context, R.drawable.app_shortcut_scan))

            val intent = Intent()
            with(intent) {
                action = Intent.ACTION_VIEW
                setClass(context, LaunchActivity::class.java)
                data = Uri.parse("cnbusiness://ScanQR")
            }
            //设置intent
            shortcutBuilder.setIntent(intent)
            shortcut = shortcutBuilder.build()
        }
        return shortcut
    }

    fun refreshDynamicShortcuts(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
            // This is the launcher limit per activity: with a limit of 1 only the scan shortcut is
            // published, and with 0 the list stays empty.
            val maxShortcutCount = shortcutManager.maxShortcutCountPerActivity
            val shortcutInfoList = ArrayList<ShortcutInfo>()

            // Each create call builds a new ShortcutInfo, so the null check and the add each build
            // one; on this API level the result is never null.
            if (maxShortcutCount > 0 && createScanShortcut(context) != null) {
                shortcutInfoList.add(createScanShortcut(context)!!)
            }

            if (maxShortcutCount > 1 && createClockInShortcut(context) != null) {
                shortcutInfoList.add(createClockInShortcut(context)!!)
            }

            // setDynamicShortcuts replaces the whole published set, so an empty list removes all
            // earlier dynamic shortcuts.
            with(shortcutManager) { setDynamicShortcuts(shortcutInfoList) }
        }
    }
}
