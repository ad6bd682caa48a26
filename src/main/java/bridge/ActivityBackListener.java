/*
 * Callback told which activity received a back press.
 */
package bridge;

import android.app.Activity;

public interface ActivityBackListener {
    void onActivityBackPress(Activity activity);
}
