/*
 * Writes uncaught exceptions to a log file and then ends the process. init installs this object as
 * the default uncaught-exception handler and keeps the earlier one. On a crash, uncaughtException
 * calls handleException, which fills deviceInfo with the app version and Build fields and then
 * calls saveCrashLog to write those pairs and the stack traces through FileUtils.appendLog. init
 * must run before any crash, because context and crashDir are read at that point.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	public static final String TAG = "CrashHandler";

	public static CrashHandler instance = new CrashHandler();

	/**
	 * The handler in place before init; it is used only when handleException declines a null
	 * throwable.
	 */
	public Thread.UncaughtExceptionHandler defaultHandler;

	public Context context;

	public Map<String, String> deviceInfo = new HashMap<String, String>();

	@SuppressLint("SimpleDateFormat")
	public DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);

	public String crashDir;

	/**
	 * Takes versionName and versionCode from the package, then every field declared on Build read
	 * as a static. A field whose read or toString throws, such as one holding null, is skipped,
	 * and repeated calls overwrite the same keys.
	 */
	public void collectDeviceInfo(Context ctx) {
		String versionName;
		try {
			PackageManager pm = ctx.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				versionName = pi.versionName;
				String versionCode = pi.versionCode + "";
				deviceInfo.put("versionName", versionName == null ? "null" : versionName);
				deviceInfo.put("versionCode", versionCode);
			}
		} catch (PackageManager.NameNotFoundException ignored) {
		}

		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				deviceInfo.put(field.getName(), field.get(null).toString());
			} catch (Exception ignored) {
			}
		}
	}

	public final boolean handleException(Throwable throwable) {
		if (throwable == null) {
			return false;
		}

		collectDeviceInfo(context);

		saveCrashLog(throwable);

		return true;
	}

	public static CrashHandler getInstance() {
		return instance;
	}

	public void init(Context context, String crashDir) {
		this.context = context;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		this.crashDir = crashDir;
	}

	public final String saveCrashLog(Throwable throwable) {
		StringBuilder sb = new StringBuilder();
		// Each entry becomes one key=value line, in HashMap iteration order.
		for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			sb.append(key);
			sb.append("=");
			sb.append(value);
			sb.append("\n");
		}

		StringWriter writer = new StringWriter();
		PrintWriter pw = new PrintWriter(writer);
		throwable.printStackTrace(pw);
		Throwable cause = throwable.getCause();
		// Each cause in the chain is printed after the main trace.
		while (cause != null) {
			cause.printStackTrace(pw);
			cause = cause.getCause();
		}
		pw.close();
		sb.append(writer.toString());
		try {
			long timestamp = System.currentTimeMillis();
			String time = dateFormat.format(new Date());
			// Names follow crash-yyyy-MM-dd-HH-mm-ss-<millis>.log; the millisecond suffix
			// separates two crashes in the same second.
			String fileName = "crash-" + time + "-" + timestamp + ".log";
			File dir = new File(crashDir);
			if (!dir.exists()) {
				dir.mkdirs();
			}
            // The name is returned even when appendLog returns early because external storage is
            // not mounted.
            FileUtils.appendLog(context, crashDir + "/" + fileName, sb.toString());
			return fileName;
		} catch (Exception ignored) {
		}

		return null;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		// handleException declines only a null throwable, and then the earlier handler takes over
		// if there is one. In every other case the thread waits 3000 ms, kills its own process and
		// exits with status 1, and the earlier handler is not called.
		if (!handleException(throwable)) {
			if (defaultHandler != null) {
				defaultHandler.uncaughtException(thread, throwable);
				return;
			}
		}

		try {
			Thread.sleep(3000L);
		} catch (InterruptedException ignored) {
		}
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(1);
	}
}
