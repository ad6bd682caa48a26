/*
 * Web host activity opened through the router that takes its page URL, title and debug flag from
 * intent extras and hands them to the base class.
 */
package com.talriren.oreolib.activity;

import android.text.TextUtils;

import app.util.LogUtils;

import com.ixroro.business.webview.UrlUtil;
import com.talriren.oreolib.jsapi.BaseJSWebHostActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/Oreo/OreoActivity", extras = 2)
public class OreoActivity extends BaseJSWebHostActivity {
    @Autowired(name = "url")
   public String url="";
    @Autowired(name = "title")
    public String title="";
    @Autowired(name = "Key_Main_URL_IsDebug")
    public String isDebug="false";

    @Override
    public void onCreateInit() {
        // The base onCreate calls this before initWebJs and the first load, so the injected fields
        // are set before isOpenDebug and webUrl read them.
        ARouter.getInstance().inject(this);
        if (!TextUtils.isEmpty(title)) {
            bar.setTitleFromSwitch(title);
        }
    }

    @Override
    public String webUrl() {
        LogUtils.logWarn("OreoActivity", "start url: " + url);
        // A non-HTTP URL is decoded in place; if decoding throws, the URL is returned unchanged.
        if (!UrlUtil.isHttpUrl(url)) {
            try {
                url = UrlUtil.decodeUrl(url);
            } catch (Exception e) {

            }
        }
        LogUtils.logWarn("OreoActivity", "end url: " + url);
        return url;
    }

    @Override
    public boolean isOpenDebug() {
        // True only for "true" in any letter case; the default "false" and any other text give
        // false.
        return Boolean.parseBoolean(isDebug);
    }


}
