/*
 * Performs application startup. initApplication records the context and starts ARouter in every
 * process. Only when the name that getProcessName reads matches the package name does it go on to
 * initialise, in a fixed sequence, the SDK, logging, the core application context, the router
 * facade, login and file handling. initCoreApplication fills the static state of
 * CoreApplicationContext with the context, a disabled debug flag, version strings and a release
 * server address. initApplication and initCoreApplication both assign
 * CoreApplicationContext.context.
 */
package app.bootstrap;

import ando.file.core.FileOperator;

import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.ixroro.business.application.CoreApplicationContext;
import com.ixroro.business.usercontrol.model.CoreUser;

import app.core.Logger;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import login.LoginHelper;

import router.sdk.RouterFacade;

import sdk.SdkBootstrap;

import app.util.LogUtils;

/** 应用启动初始化 */
public class AppBootstrap {
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // /proc/<pid>/cmdline holds the process arguments separated by NUL bytes with no
            // newline, so readLine returns the whole content, such as the process name followed by
            // trailing NULs.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // trim strips every character up to U+0020, which includes the trailing NUL bytes,
                // so the result can be compared with the package name.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            // Any failure, including a missing or unreadable file, falls through to the null
            // return, which initApplication treats as a non-main process.
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 初始化核心application
     * 业务使用CoreApplicationContext.context
     */
    public static void initCoreApplication(Context context) {
        CoreApplicationContext.context = context;
        CoreApplicationContext.setDebug(false);
        String appVersionName = "2.6.0";
        String compileDate = "2.6.0-03-11 14:57";
        CoreApplicationContext.init(context,appVersionName, compileDate);
        CoreApplicationContext.serverInit("release", "https://gateway.example");
    }

    /**
     * The context and ARouter are set in every process. Everything after the name check runs
     * only in the main process, whose name equals the package name; a null name counts as another
     * process.
     */
    public static void initApplication(Context context, Application application) {
        String packageName = context.getPackageName();
        int pid = Process.myPid();
        String processName = getProcessName(pid);


        CoreApplicationContext.context = context;
        ARouter.init(application);

        attachContext(context);
        //过滤使用第三库不是在主进程关系的application进行初始化
        if (TextUtils.isEmpty(processName) || !processName.equals(packageName)) {
            return;
        }

        // preInit runs before init, and both run before the logger and core context setup below.
        SdkBootstrap.preInit();

        SdkBootstrap.init(context);

        Logger.setEnabled(false);

        initCoreApplication(context);


        LogUtils.configureLogger(context, false);

        RouterFacade.setEnabled(false);
        RouterFacade.initWithKeys(
                application,
                "2.6.0",
                "YOUR_APP_KEY",
                "YOUR_APP_SECRET",
                "cnbusiness"
        );
        RouterFacade.init(application);

        // LoginHelper receives the user that CoreUser reports at this moment, after the core
        // context has been initialised above.
        LoginHelper.init(context, CoreUser.Companion.getCurrentUser());

        FileOperator.init(application, false);

    }

    public static void attachContext(Context context) {
    }

}
