/*
 * A generic routed web page whose URL and toolbar title come from the intent extras webUrl and
 * webTitle. readIntentParams reads them before the base class builds the toolbar and loads the
 * page; a missing extra leaves the field null.
 */
package com.ixroro.business.webview;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/Core/HXCommonWebActivity")
public class HXCommonWebActivity extends HXWebActivity {
    public String webTitle;
    public String webUrl;


    @Override
    public void readIntentParams() {
        webTitle = getIntent().getStringExtra("webTitle");
        webUrl = getIntent().getStringExtra("webUrl");
    }

    @Override
    public String getUrl() {
        return webUrl;
    }

    @Override
    public String getWebTitle() {
        return webTitle;
    }

}
