package app.util;

import android.app.Activity;
import android.os.Bundle;

import router.sdk.Router;

/**
 * Opens the web container and the QR scanner for web pages.
 */
public class WebPageLauncher {
    public static final String OREO_PAGE = "/Oreo/OreoActivity";
    public static final String QR_PAGE = "/Core/CommonQRActivity";
    /** Marks a scan started by a page, so the scanner posts its result back as an event. */
    public static final String WEB_SOURCE_TAG = "oreoweb";

    public static void openUrlFromActivity(String url, boolean debug, Activity activity) {
        Bundle extras = new Bundle();
        extras.putString("url", url);
        extras.putString("Key_Main_URL_IsDebug", String.valueOf(debug));
        Router.navigateWithExtras(activity, extras, OREO_PAGE);
    }

    public static void openQrScanner(Activity activity) {
        openQrScannerWithExtras(activity);
    }

    public static void openQrScannerWithExtras(Activity activity) {
        Bundle extras = new Bundle();
        extras.putString(WEB_SOURCE_TAG, WEB_SOURCE_TAG);
        Router.navigateWithExtras(activity, extras, QR_PAGE);
    }
}
