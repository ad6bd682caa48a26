/*
 * Each opener wraps one string extra in a Bundle and passes it to Router.navigate with a fixed
 * route path: empNo for the list screen, fid for the preview screen.
 */
package acquire;

import android.content.Context;
import android.os.Bundle;

import router.sdk.Router;

public class AcquireRouter {
    public static void openAcquireList(Context context, String empNo) {
        Bundle bundle = new Bundle();
        bundle.putString("empNo", empNo);
        Router.navigate(context, "/chatui/AcquireListActivity", bundle);
    }

    public static void openAcquirePreview(Context context, String fid) {
        Bundle bundle = new Bundle();
        bundle.putString("fid", fid);
        Router.navigate(context, "/chatui/AcquirePreviewActivity", bundle);
    }
}
