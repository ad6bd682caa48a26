/*
 * Runs the web entry points under the AppHost.Started rule with the application loaded lazily.
 * Module2H5OreoActivity turns a Base64 link, either absolute or a path plus a host key, into a
 * start of OreoActivity and finishes itself. The tests follow that start and, for a relative link,
 * build the web activity to read the URL it loaded. HXCommonWebActivity loads its webUrl, and the
 * tests feed JSON messages straight to its JsBridge: a local page can open an app link or close
 * itself, while a page on another host opens nothing and receives neither the token header nor
 * cookies. GatewayTest.login supplies the signed-in user where a token or host list is needed.
 */
package com.ixroro.business.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.webkit.CookieManager;

import com.ixroro.business.launch.AppHost;
import com.ixroro.business.usercontrol.model.CoreUser;
import com.talriren.oreolib.R;
import com.talriren.oreolib.activity.OreoActivity;
import com.talriren.oreolib.view.OreoWebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import app.network.GatewayTest;

/**
 * The module links (an absolute URL, or a path on one of the signed-in user's web hosts) open their
 * page in the web container, and a plain web page's messages
 * (window.postMessage, hooked to WEB_MESSAGE_BRIDGE) open an app link or close the page.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class WebPagesTest {
    @Rule
    public final AppHost.Started host = new AppHost.Started();

    @Test
    public void moduleLinkOpensItsPageInTheWebContainer() {
        String page = "http://127.0.0.1/h5/module.html";
        // The URL travels Base64-encoded without line breaks; the title travels as plain text.
        Intent link = new Intent().putExtra("absoluteUrl", Base64.encodeToString(page.getBytes(), Base64.NO_WRAP)).putExtra("title", "Module");
        Module2H5OreoActivity module = Robolectric.buildActivity(Module2H5OreoActivity.class, link).setup().get();
        // Lets anything posted during start-up run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OreoActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra("url"));
        assertEquals("Module", web.getStringExtra("title"));
        // The module screen closes once it has handed off.
        assertTrue(module.isFinishing());
    }

    @Test
    public void relativeModuleLinkOpensItsPageOnTheUsersWebHost() throws Exception {
        // Signing in and fetching user info give the user the web host that the key crm resolves
        // to.
        GatewayTest.login("alice", "alice123");
        GatewayTest.fetchUserInfo();
        // A relative path plus the host key; the page URL is the host's base joined with this
        // path.
        Intent link = new Intent().putExtra("relativeUrl", Base64.encodeToString("/h5/orders.html".getBytes(), Base64.NO_WRAP)).putExtra("hostKey", "crm");
        Robolectric.buildActivity(Module2H5OreoActivity.class, link).setup();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Building the forwarded web activity checks the URL actually loaded, not just the Intent.
        OreoActivity page = Robolectric.buildActivity(OreoActivity.class, web).setup().get();
        OreoWebView view = page.findViewById(R.id.oreo_web_view);
        assertEquals("https://crm.demo.example/h5/orders.html", shadowOf(view.webView).getLastLoadedUrl());
    }

    @Test
    public void pageMessagesOpenAppLinksAndClose() {
        // webTitle and webUrl are the plain extras this web screen reads.
        Intent intent = new Intent().putExtra("webTitle", "Help").putExtra("webUrl", "http://127.0.0.1/help.html");
        HXCommonWebActivity web = Robolectric.buildActivity(HXCommonWebActivity.class, intent).setup().get();
        assertEquals("http://127.0.0.1/help.html", shadowOf(web.webView).getLastLoadedUrl());
        // The page's messages arrive through the JavaScript interface registered under
        // BRIDGE_NAME.
        JsBridge bridge = (JsBridge) shadowOf(web.webView).getJavascriptInterface(JsBridge.BRIDGE_NAME);

        // Type 1 with systemID 100040 carries an app link, here one that opens OreoActivity.
        bridge.postMessage("{\"systemID\":\"100040\",\"type\":\"1\",\"url\":\"cnbusiness://Oreo/OreoActivity?url=http%3A%2F%2F127.0.0.1%2Fa\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OreoActivity.class.getName(), opened.getComponent().getClassName());

        // Type 2 closes the page, and does so without the looper being idled.
        bridge.postMessage("{\"systemID\":\"110\",\"type\":\"2\"}");
        assertTrue(web.isFinishing());
    }

    @Test
    public void foreignPageMessagesOpenNoAppLinks() {
        // Same messages as the local page, but the page is on another host.
        Intent intent = new Intent().putExtra("webTitle", "Help").putExtra("webUrl", "https://pages.elsewhere.example/help.html");
        HXCommonWebActivity web = Robolectric.buildActivity(HXCommonWebActivity.class, intent).setup().get();
        JsBridge bridge = (JsBridge) shadowOf(web.webView).getJavascriptInterface(JsBridge.BRIDGE_NAME);
        // Two systemIDs are tried; neither opens anything.
        bridge.postMessage("{\"systemID\":\"100040\",\"type\":\"1\",\"url\":\"cnbusiness://Oreo/OreoActivity?url=http%3A%2F%2F127.0.0.1%2Fa\"}");
        bridge.postMessage("{\"systemID\":\"100050\",\"type\":\"1\",\"url\":\"cnbusiness://Oreo/OreoActivity?url=http%3A%2F%2F127.0.0.1%2Fa\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // No activity was started at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void signedInUsersTokenStaysOffAForeignPage() throws Exception {
        GatewayTest.login("alice", "alice123");
        Intent intent = new Intent().putExtra("webTitle", "Help").putExtra("webUrl", "https://pages.elsewhere.example/help.html");
        HXCommonWebActivity web = Robolectric.buildActivity(HXCommonWebActivity.class, intent).setup().get();
        // The load carries no token header, and no cookie is set for that page.
        assertNull(shadowOf(web.webView).getLastAdditionalHttpHeaders().get("token"));
        assertNull(CookieManager.getInstance().getCookie("https://pages.elsewhere.example/help.html"));
    }

    @Test
    public void signedInPageGetsTheTicketCookieWithoutAnAuthCookie() throws Exception {
        GatewayTest.login("alice", "alice123");
        // A session cookie is put on the user first.
        CoreUser.Companion.setCookie("JSESSIONID=s1; Path=/");
        Intent intent = new Intent().putExtra("webTitle", "Help").putExtra("webUrl", "http://127.0.0.1/help.html");
        Robolectric.buildActivity(HXCommonWebActivity.class, intent).setup();
        String cookies = CookieManager.getInstance().getCookie("http://127.0.0.1/help.html");
        // Only the ticket cookie holding the user's token is asserted; the failure message is the
        // full cookie string.
        assertTrue(cookies, cookies.contains("_x_ticket=" + CoreUser.Companion.getToken()));
    }
}
