package com.talriren.oreolib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;

import com.ixroro.business.launch.AppHost;
import com.talriren.oreolib.view.OreoWebView;
import com.talriren.oreolib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.net.URLEncoder;

/** The web container opens the page its url extra names, plain or encoded as the app encodes it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class OreoActivityTest {
    private Process mainProcess;

    @Before
    public void startApp() throws Exception {
        mainProcess = AppHost.mainProcess("com.talriren.oreolib");
        RuntimeEnvironment.getApplication();
    }

    @After
    public void stopHost() {
        mainProcess.destroy();
    }

    private String loaded(String urlExtra) {
        Intent intent = new Intent().putExtra("url", urlExtra).putExtra("title", "Page");
        OreoActivity activity = Robolectric.buildActivity(OreoActivity.class, intent).setup().get();
        OreoWebView web = activity.findViewById(R.id.oreo_web_view);
        assertNotNull(shadowOf(web.webView).getJavascriptInterface("_dsbridge"));
        return shadowOf(web.webView).getLastLoadedUrl();
    }

    @Test
    public void opensPlainAndEncodedUrls() throws Exception {
        String page = "http://127.0.0.1:8080/h5/index.html?a=1&b=2";
        assertEquals(page, loaded(page));
        String encoded = Base64.encodeToString(URLEncoder.encode(page, "UTF-8").getBytes("UTF-8"), Base64.NO_WRAP);
        assertEquals(page, loaded(encoded));
    }
}
