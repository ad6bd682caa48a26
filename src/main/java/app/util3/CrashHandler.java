/*
 * Installs a process-wide uncaught exception handler that builds a text crash report and then ends
 * the app. When a thread dies, uncaughtException stamps crashTime and crashFilePath, then
 * handleAndExit writes the report, waits one second, finishes every tracked activity and calls
 * System.exit(1). writeCrashLog assembles the report from the top activity, the exception's trace,
 * its cause chain, the extraInfo entries and the first non-framework frame of each "Caused by"
 * segment. It logs the report and appends it to a file under CRASH_DIR when external storage is
 * mounted. showCrashDialog shows a dialog over the top activity, or falls back to handleAndExit
 * when no activity is alive.
 */
package app.util3;

import app.welvatra.PrefsStore;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.util.Log;

import app.activity.ActivityStack;
import core.TimeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "UncaughtException";
    /**
     * Resolved once when the class loads, from the external storage root plus "/crash/"; both the
     * file path and the dialog text use it.
     */
    public static final String CRASH_DIR = Environment.getExternalStorageDirectory() + "/crash/";
    public volatile static CrashHandler instance;
    /**
     * Each entry becomes a "key=value" line in the report; setExtraInfo swaps in the caller's map
     * object rather than copying its entries.
     */
    public Map<String, String> extraInfo = new HashMap<>();
    /**
     * Assigned only in uncaughtException, so writeCrashLog has a file to append to only after that
     * method has run.
     */
    public String crashFilePath;
    public String crashTime;

    /**
     * 单例
     */
    public synchronized static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    /**
     * 设置为默认的未捕获异常处理器
     */
    public void register() {
        // Installs whatever the static instance holds, so getInstance must have been called first.
        Thread.setDefaultUncaughtExceptionHandler(instance);
    }

    /**
     * 保存是否启用崩溃记录
     */
    public static void setCrashReportEnabled(boolean enabled) {
        // Stored under the TAG key; isCrashReportEnabled reads the same key and treats an absent
        // value as false.
        PrefsStore.getInstance().putValue(TAG, enabled);
    }

    public static Boolean isCrashReportEnabled() {
        return PrefsStore.getInstance().getBoolean(TAG, false);
    }

    public void setExtraInfo(Map<String, String> extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        Log.e(TAG, "uncaughtException thread : " + thread + "  || name=" + thread.getName() + "  ||  id=" + thread.getId() + "  ||  exception=" + exception);
        // The second-resolution stamp names the file, and writeCrashLog opens it in append mode,
        // so two crashes within one second share one file.
        crashTime = TimeUtils.formatCurrentTime("yyyy-MM-dd_HH:mm:ss");
        crashFilePath = CRASH_DIR + crashTime + ".txt";

        handleAndExit(exception);
    }

    public final void showCrashDialog(Throwable exception, DialogInterface.OnClickListener listener) {
        Activity top = ActivityStack.getInstance().getTopActivity();
        if (ActivityStack.isActivityAlive(top)) {
            // The dialog only shows the message; nothing here writes the log or exits, so the
            // listener passed in decides what the button does.
            new AlertDialog.Builder(top).setTitle("提示").setMessage("崩溃啦！请在" + CRASH_DIR + "目录查看日志").setPositiveButton("确定", listener).create().show();
        } else {
            // With no live activity to host a dialog, the report is written and the process ended
            // right away.
            handleAndExit(exception);
        }
    }

    public final void handleAndExit(Throwable exception) {
        // The report is written before the pause and System.exit so it reaches storage before the
        // process ends; status 1 marks an abnormal exit.
        writeCrashLog(exception);
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            //Uninterested exception
        }
        ActivityStack.getInstance().finishAll();
        System.exit(1);
    }

    // 写入日志
    public final void writeCrashLog(Throwable exception) {
        String time = TimeUtils.formatCurrentTime("yyyy-MM-dd_HH:mm:ss");
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        sb.append("--------" + time).append(" --------\n");
        sb.append("\n");
        sb.append("-------- TopActivity").append(" --------\n");
        sb.append(ActivityStack.getInstance().getTopActivity() + "").append("\n");
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        // The top-level trace goes into writer, which later becomes the "Crash detail" section,
        // while sb carries the headed summary sections.
        exception.printStackTrace(pw);
        Throwable cause = exception.getCause();
        // 循环着把所有的异常信息写入writer中
        sb.append("\n");
        sb.append("-------- Cause Info").append(" --------\n");
        // Walks the cause chain to its end: each cause's toString line goes into the Cause Info
        // section of sb, and its full trace is appended to writer after the top-level one.
        while (cause != null) {
            sb.append(cause).append("\n");
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        pw.close();
        // 记录其他附加信息
        if (!extraInfo.isEmpty()) {
            for (Map.Entry<String, String> entry : extraInfo.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                sb.append(key + "=" + value).append("\n");
            }
        }
        String result = writer.toString();
        sb.append("\n");
        sb.append("-------- Fixed Position").append(" --------\n");
        try {
            // For each "Caused by" segment after the first, its first stack frame is
            // kept, cut after the first ')'. Frames starting with "android" or "java" are skipped.
            // Any failure here is ignored so the rest of the log is still written.
            String[] exceptionStr = result.split("Caused by");
            // Example: a segment "Caused by: x.Y\n\tat com.a.B.run(B.java:5)\n\tat ..." splits on
            // "\tat " with "com.a.B.run(B.java:5)\n" at index 1, which is trimmed and cut to
            // "com.a.B.run(B.java:5)". Segment 0, the top-level trace, is passed over because znt
            // is still 0.
            for (int i = 0, arrayLength = exceptionStr.length, znt = 0; i < arrayLength; i++) {
                String msg = exceptionStr[i];
                if (znt > 0) {
                    String position = msg.split("\tat ")[1].trim();
                    if (!position.startsWith("android") && !position.startsWith("java")) {
                        sb.append(position.substring(0, position.indexOf(")"))).append(")").append("\n");
                    }
                }
                znt++;
            }
        } catch (Exception ex) {
            //Uninterested exception
        }
        sb.append("\n");
        sb.append("-------- Crash detail").append(" --------\n");
        sb.append(result);
        //打印内容完整打印到LogCat中
        Log.e(TAG, result);
        try {
            // Without mounted external storage the report reaches only the log output.
            boolean isMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            if (!isMounted) {
                return;
            }
            File dir = new File(CRASH_DIR);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            //追加记录到文件
            FileOutputStream fos = new FileOutputStream(crashFilePath, true);
            fos.write(sb.toString().getBytes());
            fos.close();
            Log.e(TAG, "crash save to File success: " + crashFilePath);
        } catch (Exception e) {
            Log.e(TAG, "an error while writing file...", e);
        }
    }
}
