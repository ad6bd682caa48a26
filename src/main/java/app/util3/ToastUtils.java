package app.util3;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixroro.business.application.CoreApplicationContext;

/**
 * The app's toast: shows the text on the main thread with the application context.
 */
public class ToastUtils {

    public static void showToast(final String message) {
        if (TextUtils.isEmpty(message) || CoreApplicationContext.context == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(CoreApplicationContext.context, message, Toast.LENGTH_SHORT).show());
    }

    public static void show(String message) {
        showToast(message);
    }
}
