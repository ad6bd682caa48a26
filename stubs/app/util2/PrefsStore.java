// Stand-in for an outside SDK's preference store (its internals under the names app/util2 uses):
// strings in the shared preferences file "util2_prefs".
package app.util2;

import android.content.Context;

public final class PrefsStore {
    private static final String FILE = "util2_prefs";

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, null);
    }
}
