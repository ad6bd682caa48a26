package sdk;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * Start-up of the SDKs the main process needs before the core: the key-value store.
 */
public class SdkBootstrap {
    public static void preInit() {
    }

    public static void init(Context context) {
        MMKV.initialize(context);
    }
}
