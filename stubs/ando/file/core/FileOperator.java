// Stand-in for FileOperator (com.github.javakam:file.core, not served): its set-up, which keeps the
// application and the debug flag for the file helpers.
package ando.file.core;

import android.app.Application;

public final class FileOperator {
    private static Application application;
    private static boolean debug;

    public static void init(Application app, boolean isDebug) {
        application = app;
        debug = isDebug;
    }
}
