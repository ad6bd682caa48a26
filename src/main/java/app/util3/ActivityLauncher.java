package app.util3;

import android.app.Activity;
import android.os.Bundle;

import router.sdk.Router;

/**
 * Opens screens that take only a few extras.
 */
public class ActivityLauncher {
    /** Opens url in the common web screen under the given title. */
    public static void openWebPage(Activity activity, String title, String url) {
        Bundle extras = new Bundle();
        extras.putString("webTitle", title);
        Router.navigate(activity, url, extras);
    }
}
