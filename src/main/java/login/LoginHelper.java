package login;

import android.content.Context;

/**
 * Start-up hook of the login module: keeps the application context and the user restored at start.
 */
public class LoginHelper {
    public static Context context;
    public static Object currentUser;

    public static void init(Context context, Object currentUser) {
        LoginHelper.context = context.getApplicationContext();
        LoginHelper.currentUser = currentUser;
    }
}
