// Stand-in for an outside SDK's error reporter (its internals under the names app/util2 uses):
// writes the error to the log.
package app.util2;

import android.util.Log;

public final class ErrorReporter {
    public static void report(Throwable error, String tag, String message) {
        Log.e(tag, message, error);
    }
}
