/*
 * Each call builds a new SimpleDateFormat, so no formatter is shared between threads; each uses
 * the default locale and time zone.
 */
package core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text helpers: formatTimestamp gives "yyyy-MM-dd HH-mm-ss"; parseToSeconds reads
 * "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd" (-1 when none fits).
 */
public class TimeUtils {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    public static String formatCurrentTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    public static String formatTimestamp(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH-mm-ss", Locale.getDefault()).format(new Date(millis));
    }

    public static long parseToSeconds(String text) {
        // Longest pattern first: parse ignores trailing text, so a date-only pattern would accept
        // a full timestamp and drop its time. Non-lenient parsing rejects values such as month 13.
        for (String pattern : PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
                format.setLenient(false);
                return format.parse(text.trim()).getTime() / 1000;
            } catch (ParseException ignored) {
            }
        }
        return -1;
    }
}
