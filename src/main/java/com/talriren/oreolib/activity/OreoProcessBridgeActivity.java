/*
 * Trampoline activity that forwards its launching intent, extras included, to OreoActivity and
 * closes itself.
 */
package com.talriren.oreolib.activity;

import app.buildinfo.SingletonHolder;

import android.content.Intent;
import android.os.Bundle;

import com.ixroro.business.base.HXBaseActivity;

public class OreoProcessBridgeActivity extends HXBaseActivity {
    public SingletonHolder bridgeHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent= getIntent();
        // Reusing the same intent keeps every extra, and finish() takes this activity off the back
        // stack right after the launch.
        intent.setClass(this, OreoActivity.class);
        startActivity(intent);
        finish();
   }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
