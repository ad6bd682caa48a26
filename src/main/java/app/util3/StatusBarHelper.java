/*
 * Resolves a colour resource and sets it on the activity window's status bar.
 */
package app.util3;

import android.app.Activity;

import androidx.core.content.ContextCompat;

/**
 * Colours the activity's status bar.
 */
public class StatusBarHelper {

    public static void setColor(Activity activity, int colorRes) {
        // colorRes is a resource id; it is resolved against the activity's theme before it is
        // applied.
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
