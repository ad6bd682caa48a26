package com.ixroro.business.jpush;

import android.content.Context;

import d0.d_2;

@d_2(path = "/push/service")
public class PushServiceImpl implements g0.d_2 {
    private static final String TAG = "PushServiceImpl";

    @Override
    public void init(Context context) {

    }
}
