/*
 * Opens OreoActivity with a url extra and drives the JS API namespaces registered on its web view
 * through the _dsbridge interface. page makes a call and parses its synchronous return, and
 * asyncAnswer polls for the script sent to callback cb. The tests cover decoding of encoded urls,
 * the bridge activity that forwards to the web screen, storage, device info, the user session and
 * token header, scan and router calls, navigation title and close, and file picking. The AppHost
 * rule starts the app for each test, and tests that need a session log in first through
 * GatewayTest.login.
 */
package com.talriren.oreolib.activity;

import app.network.GatewayTest;
import app.photochoose.PhotoChooserTest;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixroro.business.launch.AppHost;
import com.ixroro.business.usercontrol.model.CoreUser;
import com.ixroro.business.usercontrol.model.TokenMsg;
import com.talriren.oreolib.R;
import com.talriren.oreolib.view.OreoWebView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URLEncoder;


/**
 * The web container opens the page its url extra names, and the page's calls to the JS API
 * namespaces that the container registers reach the running app: its storage, device, session and
 * screens.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class OreoActivityTest {
    /**
     * Credentials JSON fragment, spliced inside the braces of calls that need it.
     */
    private static final String AUTH = "\"appID\":\"page\",\"appSecret\":\"s\"";
    @Rule
    public final AppHost.Started host = new AppHost.Started();
    private OreoActivity activity;
    private OreoWebView web;

    private String open(String urlExtra) {
        Intent intent = new Intent().putExtra("url", urlExtra).putExtra("title", "Page");
        activity = Robolectric.buildActivity(OreoActivity.class, intent).setup().get();
        web = activity.findViewById(R.id.oreo_web_view);
        // Returns the url the web view last loaded, i.e. what the extra was turned into.
        return shadowOf(web.webView).getLastLoadedUrl();
    }

    /** A page's call through the bridge entry point; the sync answer. */
    private JSONObject page(String method, String data) throws Exception {
        Object entry = shadowOf(web.webView).getJavascriptInterface("_dsbridge");
        Method call = entry.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        String args = "{\"data\":" + data + ",\"_dscbstub\":\"cb\"}";
        // The return string is the synchronous answer; its data field is itself a JSON string,
        // which syncData unwraps.
        return new JSONObject((String) call.invoke(entry, method, args));
    }

    /** The answer an async call hands back to the page's callback. */
    private JSONObject asyncAnswer() throws Exception {
        String script = null;
        // Up to 1000 rounds of idling plus a 10 ms sleep, about 10 s, until a script is evaluated.
        // If none arrives, script stays null and indexOf throws.
        for (int i = 0; i < 1000 && (script = shadowOf(web.webView).getLastEvaluatedJavascript()) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        String head = "window.cb(";
        int start = script.indexOf(head) + head.length();
        // Parses the text between "window.cb(" and ".data);", then parses its data string as the
        // answer.
        return new JSONObject(new JSONObject(script.substring(start, script.indexOf(".data);", start))).getString("data"));
    }

    private static JSONObject syncData(JSONObject answer) throws Exception {
        return new JSONObject(answer.getString("data"));
    }

    @Test
    public void opensPlainAndEncodedUrls() throws Exception {
        String url = "http://127.0.0.1:8080/h5/index.html?a=1&b=2";
        assertEquals(url, open(url));
        // The encoded form is URL-encoded UTF-8 text, then Base64 without line wraps; the activity
        // must load the same plain url for it.
        String encoded = Base64.encodeToString(URLEncoder.encode(url, "UTF-8").getBytes("UTF-8"), Base64.NO_WRAP);
        assertEquals(url, open(encoded));

        // Through the bridge: it hands the page on to the web screen and leaves the back stack.
        OreoProcessBridgeActivity bridge = Robolectric.buildActivity(OreoProcessBridgeActivity.class,
                new Intent().putExtra("url", url)).setup().get();
        Intent forwarded = shadowOf(bridge).getNextStartedActivity();
        assertEquals(OreoActivity.class.getName(), forwarded.getComponent().getClassName());
        assertEquals(url, forwarded.getStringExtra("url"));
        // After forwarding, the bridge activity finishes itself and leaves the back stack.
        assertTrue(bridge.isFinishing());
    }

    @Test
    public void storageKeepsReadsAndRemovesAPageValue() throws Exception {
        open("http://127.0.0.1/page");
        assertEquals(200, syncData(page("oreoStorage.saveNormalData", "{\"dataKey\":\"k\",\"dataValue\":\"v1\"}")).getInt("code"));
        // Reads happen after a real wait of over a second following each write, not after looper
        // idling.
        Thread.sleep(1100);
        JSONObject read = syncData(page("oreoStorage.gainNormalData", "{\"dataKey\":\"k\"}"));
        assertTrue(read.toString(), read.toString().contains("v1"));
        assertEquals(200, syncData(page("oreoStorage.removeNormalData", "{\"dataKey\":\"k\"}")).getInt("code"));
        Thread.sleep(1100);
        // After removal, a read must no longer contain the saved value.
        assertTrue(!syncData(page("oreoStorage.gainNormalData", "{\"dataKey\":\"k\"}")).toString().contains("v1"));
    }

    @Test
    public void deviceInfoDescribesThisDevice() throws Exception {
        open("http://127.0.0.1/page");
        JSONObject info = syncData(page("oreoDevice.deviceInfo", "{}"));
        assertEquals(200, info.getInt("code"));
        assertNotNull(info.getJSONObject("data"));
    }

    @Test
    public void userInfoGivesTheLoggedInSessionWithAFreshToken() throws Exception {
        // The login must yield a TokenMsg; CoreUser then holds the session's token.
        assertTrue(GatewayTest.login("alice", "alice123") instanceof TokenMsg);
        open("http://127.0.0.1/page");
        page("oreoUserInfo.gainUserInfo", "{" + AUTH + "}");
        JSONObject answer = asyncAnswer();
        assertEquals(200, answer.getInt("code"));
        assertTrue(answer.getJSONObject("data").getString("token").length() > 0);
    }

    @Test
    public void tokenHeaderGoesOnlyToTheAppsOwnHost() throws Exception {
        GatewayTest.login("alice", "alice123");
        open("http://127.0.0.1/page");
        assertEquals(CoreUser.Companion.getToken(), shadowOf(web.webView).getLastAdditionalHttpHeaders().get("token"));
        open("https://pages.elsewhere.example/page");
        assertNull(shadowOf(web.webView).getLastAdditionalHttpHeaders());
    }

    @Test
    public void scanAndRouteCallsOpenTheirScreens() throws Exception {
        open("http://127.0.0.1/page");
        page("oreoScan.scanHandleNative", "{}");
        shadowOf(Looper.getMainLooper()).idle();
        // Only checks that some activity was started; its class is not asserted.
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        page("oreoApp.routerToAny", "{\"routerPath\":\"/Oreo/OreoActivity\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent routed = shadowOf(activity).getNextStartedActivity();
        assertEquals(OreoActivity.class.getName(), routed.getComponent().getClassName());
        // Routing must start exactly one activity, so a second lookup returns null.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void naviCallsTitleAndCloseThePage() throws Exception {
        open("http://127.0.0.1/page");
        assertEquals(200, syncData(page("oreoNavi.setNaviTitle", "{\"title\":\"Orders\"}")).getInt("code"));
        shadowOf(Looper.getMainLooper()).idle();
        // shows searches the whole decor view tree for a visible TextView with exactly this text.
        assertTrue(shows(activity.getWindow().getDecorView(), "Orders"));
        page("oreoNavi.close", "{}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fileInputReceivesThePictureChosenInTheAlbum() throws Exception {
        open("http://127.0.0.1/page");
        File picture = PhotoChooserTest.noisyPng(300, 300);
        Uri[][] received = {null};
        AppHost.freshPictureSelector();
        // The chooser callback stores the returned uris; AppHost.freshPictureSelector is called
        // before the chooser opens.
        shadowOf(web.webView).getWebChromeClient().onShowFileChooser(web.webView, uris -> received[0] = uris, null);
        PhotoChooserTest.pickFromAlbum(activity, picture);
        // Polls until the chooser callback has fired.
        PhotoChooserTest.await(() -> received[0] != null);
        assertArrayEquals(new Uri[]{Uri.fromFile(picture)}, received[0]);
    }

    @Test
    public void fileSelectionWithoutStorageAccessAsksForItAndAnswersThePage() throws Exception {
        open("http://127.0.0.1/page");
        page("oreoApp.selectFile", "{\"maxCount\":1}");
        // Without storage access, selectFile must request READ_EXTERNAL_STORAGE and answer the
        // page with code 400.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(400, asyncAnswer().getInt("code"));
    }

    private static boolean shows(View view, String text) {
        // Depth-first recursion. isShown is true only when the view and all its ancestors are
        // visible, so hidden titles do not count.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
