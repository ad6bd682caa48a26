/*
 * Routing entry point that turns intent extras into a page address and forwards it to the Oreo
 * activity. onCreate first tries a Base64 'absoluteUrl' extra; an address containing 'appconf'
 * goes to a system VIEW intent instead. Without a usable absolute URL, openRelativeUrl decodes a
 * Base64 'relativeUrl', puts the web host looked up by 'hostKey' in front of it, and passes the
 * result through Encoder.encode. openOreoActivity rejects an empty address; otherwise it builds
 * the route with the address, a debug flag of 'false' and an optional title, then finishes.
 */
package com.ixroro.business.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import app.util3.ToastUtils;

import com.ixroro.business.usercontrol.helper.UserSessionManager;

import codec.Encoder;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

@Route(path = "/Core/Module2H5Activity", extras = 1)
public class Module2H5OreoActivity extends Activity {

    /**
     * Holds the address most recently decoded or assembled for routing.
     */
    public String currentUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏布局并使用浅色状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        //absoluteUrl
        if (getIntent().hasExtra("absoluteUrl")) {
            String absoluteUrl = getIntent().getStringExtra("absoluteUrl");
            if (!TextUtils.isEmpty(absoluteUrl)) {
                try {
                    // The literal template placeholder counts as no value, so such an intent falls
                    // through to openRelativeUrl.
                    absoluteUrl = absoluteUrl.equals("<%absoluteUrl%>") ? "" : absoluteUrl;
                    if (!TextUtils.isEmpty(absoluteUrl)) {
                        // Decoded with NO_WRAP and then read as UTF-8. Once an address is decoded,
                        // the return below skips openRelativeUrl whichever branch runs.
                        currentUrl = new String(Base64.decode(absoluteUrl, Base64.NO_WRAP), "utf-8");
                        // An address containing 'appconf' anywhere leaves the app through a system
                        // VIEW intent instead of the Oreo page.
                        if (currentUrl.contains("appconf")) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(currentUrl);
                            intent.setData(content_url);
                            ContextCompat.startActivity(this, intent, null);
                            finish();
                        } else {
                            openOreoActivity(currentUrl);
                        }
                        return;
                    }
                } catch (UnsupportedEncodingException e) {
                    // An encoding failure is only printed and then falls through to
                    // openRelativeUrl.
                    e.printStackTrace();
                }
            }
        }
        //获取传递过来的数据
        openRelativeUrl();
    }

    /**
     * 拼接 hostKey 对应的 host 与 relativeUrl 后打开
     */
    public final void openRelativeUrl() {
        // Without a relativeUrl extra there is nothing to open, so the activity just finishes.
        if (getIntent().hasExtra("relativeUrl")) {
            try {
                String relativeUrl = getIntent().getStringExtra("relativeUrl");
                String hostKey = getIntent().getStringExtra("hostKey");
                relativeUrl = new String(Base64.decode(relativeUrl, Base64.NO_WRAP), "utf-8");
                // An unknown or missing hostKey yields an empty host, which shows a toast and
                // finishes.
                String hostUrl = getHostUrl(hostKey);
                if (TextUtils.isEmpty(hostUrl)) {
                    ToastUtils.showToast("host不存在");
                    finish();
                } else {
                    relativeUrl = Encoder.encode((hostUrl + relativeUrl).getBytes(StandardCharsets.UTF_8));
                    relativeUrl = relativeUrl.replace(" ", "");
                    currentUrl = relativeUrl;
                    openOreoActivity(currentUrl);
                }

            } catch (UnsupportedEncodingException e) {
                // In this method an encoding failure is only printed, and the activity stays open.
                e.printStackTrace();
            }
        } else {
            finish();
        }
    }

    /**
     * 跳转到oreo
     *
     * @param decode 页面地址
     */
    public final void openOreoActivity(String decode) {
        if (TextUtils.isEmpty(decode)) {
            ToastUtils.showToast("当前页面地址不合法");
            finish();
        } else {
            // The title extra is optional and is added to the route only when it is non-empty.
            String title = getIntent().getStringExtra("title");
            Postcard router = ARouter.getInstance()
                    .build("/Oreo/OreoActivity")
                    .withString("url", decode)
                    .withString("Key_Main_URL_IsDebug", "false");
            if (!TextUtils.isEmpty(title))
                router.withString("title", title);
            router.navigation();
            finish();
        }
    }

    /**
     * A null anywhere along the session, user info, outer info or host map chain, or a key missing
     * from the map, ends in an empty string.
     */
    public final String getHostUrl(String hostKey) {
        try {
            Object urlObject = UserSessionManager.getInstance().getUserInfo().getOuterInfo().getWebHost().get(hostKey);
            return urlObject.toString();
        } catch (NullPointerException e) {
        }
        return "";
    }
}
