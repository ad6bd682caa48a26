package com.ixroro.business.router.module2RN;

import android.app.Activity;

import service.BaseService;

/**
 * Contract for RN initialisation against an Activity, with a flag for the clock-in case.
 */
public interface ModuleToRNProvider extends BaseService {
    void doRNInit(Activity activity, boolean forClockin);
}
