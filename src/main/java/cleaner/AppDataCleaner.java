package cleaner;

import android.content.Context;

import java.io.File;

/**
 * Removes cached data of the previous session: clear empties the HTTP cache, clearAll the whole
 * cache dir.
 */
public class AppDataCleaner {
    public static void clear(Context context) {
        if (context != null) delete(new File(context.getCacheDir(), "HttpCache"), false);
    }

    public static void clearAll(Context context) {
        if (context != null) delete(context.getCacheDir(), false);
    }

    private static void delete(File file, boolean self) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child, true);
        }
        if (self) file.delete();
    }
}
