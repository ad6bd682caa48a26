/*
 * Router provider contract with one init call that takes an Activity and a clock-in flag.
 */
package com.ixroro.business.router.module2RN;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ModuleToRNProvider extends IProvider {
    void doRNInit(Activity activity, boolean forClockin);
}
