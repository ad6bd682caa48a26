/*
 * Keeps the process-wide Application and Context in static fields and wires up app startup. init
 * stores them and registers an ActivityLifeCycleObserver when it is given an Application. It then
 * copies the manifest app key and the current process name into CoreConfig and starts networking.
 * The three-argument init first records the version and build date, and setVersion compares the
 * new version with the one saved on CoreUser to flag an upgrade in CoreConfig.isNewVersion.
 * getAppKey, getAppSecret and getCurrentProcessName read the static context, so init must have run
 * first.
 */
package com.ixroro.business.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.ixroro.business.usercontrol.model.CoreUser;

import app.network.NetworkInit;

import app.login.LoginManager;

import device.DeviceInfoUtil;

import app.welvatra.AppConfig;

/**
 * Description :app初始化
 */
public class CoreApplicationContext {
    public static Context context;
    public static Application application;

    /**
     * Maps each character to its code times four plus 21, giving an array of the same length; for
     * "A" (65) the result is [281].
     */
    public static int[] efg(String data) {
        int[] resultData = new int[data.length()];
        for (int i = 0; i < data.length(); i++) {
            resultData[i] = (data.charAt(i) << 2) + 21;
        }
        for (int i = 0; i < resultData.length; i++) {
        }
        return resultData;
    }

    /**
     * Reads the CONF_APP_KEY entry from the application's manifest meta-data; if the package
     * lookup fails, it logs and returns the empty string.
     */
    public static String getAppKey() {
        String Appkey = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Appkey = appInfo.metaData.getString("CONF_APP_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return Appkey;
    }

    /**
     * Same lookup as getAppKey, for the CONF_APP_SECRET meta-data entry.
     */
    public static String getAppSecret() {
        String AppSecret = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            AppSecret = appInfo.metaData.getString("CONF_APP_SECRET");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return AppSecret;
    }


    /**
     * 获取当前进程名
     *
     * @param context
     * @return 进程名
     */
    public static String getCurrentProcessName(Context context) {

        // Scans the running processes for the one whose pid equals this process; the name stays
        // empty if none matches or the lookup throws.
        int pid = android.os.Process.myPid();
        String processName = "";
        try {
            ActivityManager manager = (ActivityManager) context.getApplicationContext()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    processName = process.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return processName;
    }

    public static void init(Context context, String version, String buildDate) {
        CoreApplicationContext.context = context;
        CoreApplicationContext.setVersion(version);
        CoreApplicationContext.buildDate(buildDate);

        // Runs after the version and build date are recorded, so both are in CoreConfig before
        // networking starts.
        init(context);
    }

    /**
     * 设置服务器
     */
    public static void serverInit(String buildType, String baseUrl) {
        // A server saved earlier wins, and the arguments are ignored; otherwise they are written
        // to both AppConfig and DeviceInfoUtil.
        if (DeviceInfoUtil.hasStoredServer()) {
            DeviceInfoUtil.restoreServer();
        } else {
            AppConfig.buildType = buildType;
            AppConfig.baseUrl = baseUrl;
            DeviceInfoUtil.setBaseUrl(baseUrl);
            DeviceInfoUtil.setBuildType(buildType);
        }
    }

    public static void setVersion(String version) {
        CoreConfig.version = version;
        //先判断是否需要请求用户信息。后边是否更新最新的版本
        if (!TextUtils.isEmpty(CoreUser.Companion.getVersion())) {
            // Reached only when a previous version was stored. An empty stored version, as on
            // first run, leaves isNewVersion false; a stored "1.0" with a new "1.1" sets it true.
            if (!("" + version).equals(CoreUser.Companion.getVersion())) {
                CoreConfig.isNewVersion = true;
            }
        }
        // Saved in every case, so the next launch compares against this version.
        CoreUser.Companion.setVersion(version);
    }

    public static void init(Context context) {
        CoreApplicationContext.context = context;
        if (context instanceof Application) {
            // Only an Application can register activity lifecycle callbacks, so a plain Context
            // leaves application unset.
            application = ((Application) context);
            application.registerActivityLifecycleCallbacks(new ActivityLifeCycleObserver());
        }

        CoreConfig.appKey = CoreApplicationContext.getAppKey();
        CoreConfig.currentProcessName = CoreApplicationContext.getCurrentProcessName(context);

        NetworkInit.init(context);
    }

    /**
     * 设置构建时间
     */
    public static void buildDate(String build_date) {
        CoreConfig.build_date = build_date;
    }

    public static void setDebug(boolean isDebug) {
        CoreConfig.isDebug = isDebug;
    }


    /**
     * 设置主页面路由
     */
    public static void setMainRouter(String route) {
        LoginManager.mainRoute = route;
    }
}
