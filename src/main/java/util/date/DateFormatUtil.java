/*
 * Formats epoch-millisecond times as text with a caller-given SimpleDateFormat pattern and the
 * Chinese locale.
 */
package util.date;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatUtil {
    public static String formatTimestamp(String timestamp, String pattern) {
        try {
            // A null or non-numeric timestamp fails to parse and yields an empty string; an
            // invalid pattern throws IllegalArgumentException, which is not caught here.
            long time = Long.parseLong(timestamp);
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
            return dateFormat.format(time);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatDate(long timeMillis, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        return dateFormat.format(timeMillis);
    }
}
