/*
 * Each test drives a request path of the app against a server started once for the class, then
 * blocks on the answer with await. The await helper pumps the main looper so callbacks posted
 * there are delivered. login and fetchUserInfo turn callback APIs into return values: either the
 * success object or the ErrorMsg, which tests cast to what they expect. pointAppAtServer runs
 * before every test and points the context, config and server setting at the server's base URL.
 * The network layer is initialised only while HttpClient.instance is still null.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.ixroro.business.application.CoreApplicationContext;
import com.ixroro.business.network.httperror.ErrorMsg;
import com.ixroro.business.usercontrol.helper.UserSessionManager;
import com.ixroro.business.usercontrol.model.CoreUser;
import com.ixroro.business.usercontrol.model.LoginUserInfo;
import com.ixroro.business.usercontrol.model.TokenMsg;
import com.ixroro.business.usercontrol.model.UserAvatar;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.auth2.UserAuthApi;
import app.browser.VersionApi;
import app.config.AppConfig;
import app.device.DeviceApi;
import app.errorreport.ErrorReporter;
import app.network.subscriber.ViewModelSubscriber;
import app.request.ResponseConsumer;
import com.loopj.android.http.TextHttpResponseHandler;
import cz.msebera.android.httpclient.Header;
import server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The gateway jobs through the app's own request code (UserSessionManager, OutsourceAuthApi,
 * ApiClient, ParamsUtil signing, HttpClient) against the stand-in server, which the app reaches
 * through its stored server setting.
 */
@RunWith(RobolectricTestRunner.class)
public class GatewayTest {
    /**
     * The field is static, so all tests share one server and its recorded state.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAppAtServer() {
        Application application = RuntimeEnvironment.getApplication();
        CoreApplicationContext.context = application;
        AppConfig.init(application, "YOUR_APP_KEY", "2.6.0", "YOUR_APP_SECRET", "sampleapp");
        CoreApplicationContext.serverInit("debugTest", server.getBaseUrl());
        // Skipping initialisation when an instance exists avoids building a second client for
        // later tests in the same JVM.
        if (HttpClient.instance == null) {
            NetworkInit.init(application);
        }
    }

    /** Waits for a callback that arrives on another thread, running the main looper meanwhile. */
    public static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        // The loop runs at most 1000 rounds of 10 ms, about ten seconds. On timeout it returns
        // null rather than throwing.
        for (int i = 0; i < 1000 && ref.get() == null; i++) {
            // Idling runs tasks queued on the main looper, which delivers callbacks posted there
            // to the test thread.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ref.get();
    }

    public static Object login(String user, String password) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        UserSessionManager.getInstance().requestToken("", user, password, new ResponseConsumer<TokenMsg>() {
            @Override
            public void onResponse(TokenMsg token) {
                result.set(token);
            }

            @Override
            public void onError(ErrorMsg error) {
                // Success and error both write into one reference, so await returns whichever
                // arrives.
                result.set(error);
            }
        });
        return await(result);
    }

    public static Object fetchUserInfo() throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        UserSessionManager.getInstance().refreshUserInfo(new ResponseConsumer<LoginUserInfo>() {
            @Override
            public void onResponse(LoginUserInfo info) {
                result.set(info);
            }

            @Override
            public void onError(ErrorMsg error) {
                result.set(error);
            }
        });
        return await(result);
    }

    @Test
    public void passwordLoginGivesTokenAndUserInfo() throws Exception {
        assertTrue(login("alice", "alice123") instanceof TokenMsg);
        // The test expects a successful login to leave a non-empty token in CoreUser.
        assertTrue(CoreUser.Companion.getToken().length() > 0);

        LoginUserInfo info = (LoginUserInfo) fetchUserInfo();
        assertEquals("张丽", info.publicInfo.empName);
        assertEquals("DEMO01", CoreUser.Companion.getEntityCode());
    }

    @Test
    public void passwordLoginDoesNotStoreThePasswordAsTheMobile() throws Exception {
        assertTrue(login("alice", "alice123") instanceof TokenMsg);
        assertNotEquals("alice123", CoreUser.Companion.getMobile());
    }

    @Test
    public void wrongPasswordGivesServerMessage() throws Exception {
        ErrorMsg error = (ErrorMsg) login("alice", "wrong");
        assertEquals("用户名或密码错误", error.getMessage());
    }

    @Test
    public void expiredTokenIsRefreshedBeforeTheRequest() throws Exception {
        login("bob", "bob12345");
        String oldToken = CoreUser.Companion.getToken();
        // Setting the login time to 0 makes the stored login look old, so the next request is
        // expected to get a new token first. The token comparison below checks that it did.
        CoreUser.Companion.setLoginTime(0);

        LoginUserInfo info = (LoginUserInfo) fetchUserInfo();
        assertEquals("李博", info.publicInfo.empName);
        assertNotEquals(oldToken, CoreUser.Companion.getToken());
    }

    @Test
    public void failedRefreshDoesNotBlockLaterRequests() throws Exception {
        login("bob", "bob12345");
        // A revoked refresh token combined with login time 0 makes the refresh fail. The loop then
        // waits up to about ten seconds until the stored token is emptied.
        CoreUser.Companion.setRefreshToken("revoked");
        CoreUser.Companion.setLoginTime(0);
        // A null consumer only triggers the request; nothing is read back from it.
        UserSessionManager.getInstance().refreshUserInfo(null);
        for (int i = 0; i < 1000 && CoreUser.Companion.getToken().length() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // A fresh login must still succeed after the failed refresh.
        assertTrue(login("alice", "alice123") instanceof TokenMsg);
    }

    /** Answers of a platform adapter as text (the payload after unwrapping), or the error message. */
    private static ViewModelSubscriber<String> capture(AtomicReference<String> result) {
        // Errors are prefixed with "error: ", so an assertion on the expected data shows the
        // server message when it fails.
        return new ViewModelSubscriber<String>() {
            @Override
            public void onDataResult(String data) {
                result.set(data);
            }

            @Override
            public void handleError(ErrorMsg error, Throwable throwable) {
                result.set("error: " + error.getMessage());
            }
        };
    }

    @Test
    public void deviceRenameThroughPlatformAdapterPersists() throws Exception {
        login("alice", "alice123");
        AtomicReference<String> renamed = new AtomicReference<>();
        // The test renames device "1", then requires the log query filtered by "Front desk" to
        // contain the new name.
        new DeviceApi().bindDevice("1", "Front desk PC", capture(renamed));
        assertEquals("修改成功", await(renamed));

        AtomicReference<String> list = new AtomicReference<>();
        new DeviceApi().queryOperationLogs("", "", "", "Front desk", capture(list));
        assertTrue(await(list).contains("\"deviceName\":\"Front desk PC\""));
    }

    @Test
    public void failedRequestIsReportedToTheServer() throws Exception {
        login("alice", "alice123");
        AtomicReference<String> result = new AtomicReference<>();
        ViewModelSubscriber<String> failed = capture(result);
        new DeviceApi().bindDevice("999", "Nowhere", failed);
        assertEquals("error: 设备不存在", await(result));

        // The build type is switched to release only around the report and restored in finally, so
        // later tests see the previous value.
        String buildType = app.welvatra.AppConfig.buildType;
        app.welvatra.AppConfig.buildType = app.welvatra.AppConfig.BUILD_RELEASE;
        try {
            // failed.getResponse() supplies the response the subscriber kept from the failed bind.
            // The report must carry itemId "999" in android_params.
            new ErrorReporter().reportError(failed, failed.getResponse(), new IllegalStateException("设备不存在"));
            // This loop only sleeps and never idles the main looper. It waits until the server has
            // recorded a report.
            for (int i = 0; i < 1000 && server.backend.errorReports.isEmpty(); i++) {
                Thread.sleep(10);
            }
        } finally {
            app.welvatra.AppConfig.buildType = buildType;
        }
        assertEquals(1, server.backend.errorReports.size());
        Map<String, String> report = server.backend.errorReports.get(0);
        assertTrue(report.get("message").startsWith("throwable: 设备不存在"));
        assertTrue(report.get("android_params").contains("\"itemId\":\"999\""));
    }

    @Test
    public void signedVersionCheckReachesConfigHost() throws Exception {
        // This static is set and not restored; later tests read whatever this test leaves.
        AppConfig.baseUrl = server.getBaseUrl();
        AtomicReference<String> result = new AtomicReference<>();
        new VersionApi().checkVersion("2.5.0", "YOUR_APP_KEY", new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String body) {
                result.set(body);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String body, Throwable throwable) {
                // A failure becomes "failure <code>", so the contains check fails with that text
                // instead of a null.
                result.set("failure " + statusCode);
            }
        });
        assertTrue(await(result).contains("\"versionNum\":\"2.6.0\""));
    }

    @Test
    public void signedMultipartUploadStoresTheFile() throws Exception {
        login("alice", "alice123");
        // A five-byte temporary file is uploaded, then fetched back by its fileUrl and compared
        // byte for byte.
        File photo = File.createTempFile("avatar", ".png");
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(photo.toPath(), bytes);
        AtomicReference<UserAvatar> result = new AtomicReference<>();
        // Only onDataResult is overridden. On an error the reference stays null, await times out,
        // and reading fileUrl throws a NullPointerException.
        new UserAuthApi().uploadAvatar(photo.getPath(), new ViewModelSubscriber<UserAvatar>() {
            @Override
            public void onDataResult(UserAvatar avatar) {
                result.set(avatar);
            }
        });

        try (InputStream in = new URL(await(result).fileUrl).openStream()) {
            assertTrue(Arrays.equals(bytes, in.readAllBytes()));
        }
    }
}
