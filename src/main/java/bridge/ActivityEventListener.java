/*
 * Callbacks carrying an activity's result and permission-request result with their request codes.
 */
package bridge;

import android.content.Intent;

public interface ActivityEventListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onActivityPermissionResult(int requestCode, String[] permissions, int[] grantResults);
}
