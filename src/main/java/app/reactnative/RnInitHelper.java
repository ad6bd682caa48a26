/*
 * Starts React Native initialisation: it looks up a provider registered under a fixed route and
 * passes it the activity and flag. Any exception from the lookup or the call is printed and
 * swallowed.
 */
package app.reactnative;

import android.app.Activity;

import com.ixroro.business.router.module2RN.ModuleToRNProvider;

import com.alibaba.android.arouter.launcher.ARouter;

public class RnInitHelper {

    public static final String RN_INIT_ROUTE = "/rn/bundle/init";


    /**
     * RN初始化
     *
     * @param activity
     * @param flag
     */
    public static void initReactNative(Activity activity, boolean flag) {
        try {
            ModuleToRNProvider provider = (ModuleToRNProvider) ARouter.getInstance().build(RN_INIT_ROUTE).navigation();
            provider.doRNInit(activity, flag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
