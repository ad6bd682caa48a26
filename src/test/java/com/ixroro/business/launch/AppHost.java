package com.ixroro.business.launch;

import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.activity.ActivityStack;
import app.login.LoginManager;
import app.network.HttpClient;
import bridge.JsBridge;
import device.DeviceInfoUtil;
import notification.badge.BadgeManager;
import router.sdk.RouterFacade;
import server.StandInServer;

/**
 * What a device gives the app and the JVM host does not: a process of its own named after the
 * package. A child process whose command line is the package name alone becomes Process.myPid(),
 * so the start-up's main-process check reads /proc/<pid>/cmdline as it would on a device. Call it
 * before the Application is created (tests use @LazyApplication) and destroy the process after.
 */
public final class AppHost {
    public static Process mainProcess(String packageName) throws Exception {
        Process process = new ProcessBuilder("bash", "-c", "exec -a " + packageName + " cat").start();
        for (int i = 0; i < 500 && !packageName.equals(cmdline(process.pid())); i++) {
            Thread.sleep(10);
        }
        ShadowProcess.setPid((int) process.pid());
        return process;
    }

    /**
     * A new start of the app in its main process on the stand-in server: what an earlier start in this
     * JVM left (the network client, activities, login observers, the badge store, the bridge's call times) is gone, the app's server settings point at
     * the server, and the manifest's Application is created. Destroy the returned process after.
     */
    public static Process start(StandInServer server) throws Exception {
        HttpClient.instance = null;
        ActivityStack.instance = null;
        LoginManager.instance = null;
        BadgeManager.storage = null;
        JsBridge.lastInvokeTimes.clear();
        Process process = mainProcess("com.talriren.oreolib");
        RouterFacade.setUrl(server.getBaseUrl());
        RuntimeEnvironment.getApplication();
        DeviceInfoUtil.setBaseUrl(server.getBaseUrl());
        DeviceInfoUtil.restoreServer();
        return process;
    }

    /** For each test a stand-in server and a new start of the app on it (start); both stop after the test. */
    public static class Started extends ExternalResource {
        public StandInServer server;
        private Process process;

        @Override
        protected void before() throws Throwable {
            server = StandInServer.start();
            process = start(server);
        }

        @Override
        protected void after() {
            process.destroy();
            server.stop();
        }
    }

    /** A new process: the picture selector's guard against a second start within 600 ms has no earlier start. */
    public static void freshPictureSelector() throws Exception {
        Field lastStart = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastStart.setAccessible(true);
        lastStart.setLong(null, Long.MIN_VALUE / 2);
    }

    private static String cmdline(long pid) throws Exception {
        return new String(Files.readAllBytes(Paths.get("/proc/" + pid + "/cmdline")), StandardCharsets.UTF_8).trim();
    }
}
