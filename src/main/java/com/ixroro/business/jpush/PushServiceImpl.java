/*
 * Registers an ARouter IProvider at "/push/service" whose init receives the context but does no
 * work.
 */
package com.ixroro.business.jpush;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/push/service")
public class PushServiceImpl implements com.alibaba.android.arouter.facade.template.IProvider {
    private static final String TAG = "PushServiceImpl";

    @Override
    public void init(Context context) {

    }
}
