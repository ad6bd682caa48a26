// Stand-in for the Baidu TTS SDK (a local jar with native engines, not served); the code names its internals.
// Its logger, written to the Android log.
package logging;

import android.util.Log;

public class Logger {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
