/*
 * Shows a privacy menu screen registered under an ARouter path; each of its three handlers opens a
 * different section of one hosted privacy web page through Router.openUrl.
 */
package com.ixroro.business.privacy;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixroro.business.core.R;

import com.alibaba.android.arouter.facade.annotation.Route;

import router.sdk.Router;

/**
 * Description : 隐私列表
 */
@Route(path = "/Core/PrivacyListActivity")
public class PrivacyListActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout supplies the entries; the public handlers below take a View, the signature a
        // layout click binding needs.
        setContentView(R.layout.activity_privacy_list);
    }

    /**
     * 第三方SDK列表
     */
    public void toThirdSDKList(View view) {
        // The three handlers use the same page and differ only in the route after the #.
        Router.openUrl(this, "https://app.portal.example/appPrivacy.html#/sdk");
    }

    /**
     * 应用授权权限列表
     */
    public void toPermissionList(View view) {
        Router.openUrl(this, "https://app.portal.example/appPrivacy.html#/appAuth");
    }

    /**
     * 隐私协议列表
     */
    public void toPrivacyAgreements(View view) {
        Router.openUrl(this, "https://app.portal.example/appPrivacy.html#/appPrivacy");
    }
}
