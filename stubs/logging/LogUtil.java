// Stand-in for the Baidu TTS SDK (a local jar with native engines, not served); the code names its internals.
// Its log, written to the Android log.
package logging;

import android.util.Log;

public class LogUtil {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
