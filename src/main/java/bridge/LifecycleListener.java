/*
 * Callbacks following the host activity's resume, pause and destroy, plus any new intent.
 */
package bridge;

import android.app.Activity;
import android.content.Intent;

public interface LifecycleListener {
    void onHostResume();

    void onHostPause();

    void onHostDestroy();

    void onHostNewIntent(Activity activity, Intent intent);
}
