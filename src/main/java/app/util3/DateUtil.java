/*
 * Converts between epoch-millisecond values, date strings in caller-given SimpleDateFormat
 * patterns, small integer arrays and duration text. Every SimpleDateFormat is built per call with
 * Locale.CHINA and the default time zone, so no formatter is shared between calls. Most methods
 * treat an empty string or the literal "null" as absent and return a sentinel instead of throwing:
 * "" for strings, -1 for millisecond results. normalizeTimestamp is the central path: it probes a
 * fixed list of patterns through matchesPattern, turns the first hit into a millisecond string
 * with toMillisString and formats that with formatTimestamp; formatMinute and isBeforeToday build
 * on it.
 */
package app.util3;

import android.text.TextUtils;

import core.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    // 以毫秒時間格式format傳出
    public static String formatTimestamp(String timestamp, String format) {
        if (!TextUtils.isEmpty(timestamp) && !TextUtils.equals(timestamp, "null")
                && !TextUtils.isEmpty(format)
                && !TextUtils.equals(format, "null")) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
                long lt = Long.parseLong(timestamp);

                // A zero timestamp counts as missing and gives "" rather than the epoch start; a
                // non-numeric string or an invalid pattern throws into the catch below and also
                // gives "".
                if (lt == 0) {
                    return "";
                } else {
                    return sdf.format(new Date(lt));
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } else {
            return "";
        }
    }

    // 以毫秒時間傳入formatDateTime
    public static String formatDateTime(long timestamp, boolean yyyyMMddHHmm) {
        if (timestamp > 0) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            try {
                // The full "yyyy-MM-dd HH:mm:ss" text is 19 characters; keeping 16 leaves
                // "yyyy-MM-dd HH:mm" and keeping 10 leaves "yyyy-MM-dd". Non-positive timestamps
                // skip this and give "".
                if (yyyyMMddHHmm)
                    return format.format(new Date(Long.parseLong(String.valueOf(timestamp)))).substring(0, 16);
                else
                    return format.format(new Date(Long.parseLong(String.valueOf(timestamp)))).substring(0, 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    // 以毫秒時間字串formatDateTime
    public static String formatDateTimeFromString(String time, boolean yyyyMMddHHmm) {
        if (!TextUtils.isEmpty(time) && !TextUtils.equals(time, "null")) {
            try {
                // A non-numeric string ends in the NumberFormatException catch and yields "".
                return formatDateTime(Long.parseLong(time), yyyyMMddHHmm);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static long toEpochMillis(String dateString, boolean appendCurrentTime) {
        if (!TextUtils.isEmpty(dateString) && !TextUtils.equals(dateString, "null")) {
            // Appends, after a space, TimeUtils.formatTimestamp's text from index 11 on with '-'
            // turned into ':'; the combined text goes to TimeUtils.parseToSeconds and the seconds
            // are scaled by 1000. Empty or "null" input gives -1.
            String input = appendCurrentTime
                    ? dateString + " " + TimeUtils.formatTimestamp(System.currentTimeMillis()).substring(11).replace("-", ":")
                    : dateString;
            return TimeUtils.parseToSeconds(input) * 1000;
        }
        return -1;
    }

    // 重新格式化日期字串
    public static String reformatDate(String sourceDate, String format) {
        if (!TextUtils.isEmpty(sourceDate)
                && !TextUtils.equals(sourceDate, "null")
                && !TextUtils.isEmpty(format)
                && !TextUtils.equals(format, "null")) {
            Date trandate;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
                trandate = sdf.parse(sourceDate);
            } catch (ParseException e) {
                e.printStackTrace();
                return "";
            }
            // Parsing and formatting share one pattern, so the result is the parsed date written
            // back in that pattern; with SimpleDateFormat's default lenient parsing, out-of-range
            // fields such as day 32 roll into the next month.
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
            return sdf.format(trandate);
        } else {
            return "";
        }
    }

    public static String formatDate(Date date, String format) {
        if (date == null || TextUtils.isEmpty(format)) return "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // String格式格式化為毫秒時間
    public static String toMillisString(String dateString, String format) {
        // "0" is rejected along with empty and "null", and a parse landing exactly on epoch 0 also
        // gives "", so callers never receive "0" from here.
        if (!TextUtils.isEmpty(dateString)
                && !TextUtils.equals(dateString, "0")
                && !TextUtils.equals(dateString, "null")
                && !TextUtils.isEmpty(format)
                && !TextUtils.equals(format, "null")) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
                long time = sdf.parse(dateString).getTime();
                if (time == 0)
                    return "";
                else
                    return String.valueOf(time);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } else
            return "";
    }

    // 將日期字串解析成整數陣列
    public static int[] splitDateFields(String formattedDateTime, boolean timeAvailable) {
        // Reads fixed offsets of a "yyyy-MM-dd HH:mm" string: year 0-4, month 5-7, day 8-10, hour
        // 11-13, minute 14-16. A shorter string or a non-digit at those spots throws instead of
        // returning a sentinel.
        if (timeAvailable)
            return new int[]{
                    Integer.parseInt(formattedDateTime.substring(0, 4)),
                    Integer.parseInt(formattedDateTime.substring(5, 7)),
                    Integer.parseInt(formattedDateTime.substring(8, 10)),
                    Integer.parseInt(formattedDateTime.substring(11, 13)),
                    Integer.parseInt(formattedDateTime.substring(14, 16))
            };
        else
            return new int[]{
                    Integer.parseInt(formattedDateTime.substring(0, 4)),
                    Integer.parseInt(formattedDateTime.substring(5, 7)),
                    Integer.parseInt(formattedDateTime.substring(8, 10))
            };
    }

    // 以整數陣列傳出現在的日期時間
    public static int[] currentDateFields(boolean timeAvailable) {
        // formatDateTime with true yields the 16-character form that splitDateFields reads by
        // offset.
        return splitDateFields(formatDateTime(System.currentTimeMillis(), true), timeAvailable);
    }

    // 設定日期格式
    public static String formatYmd(int yyyy, int MM, int dd) {
        String month = "" + MM;
        String day = "" + dd;
        // Only month and day are padded to two digits: month 3 and day 7 give "-03-07"; the year
        // is printed as given.
        if (MM < 10) {
            month = "0" + month;
        }
        if (dd < 10) {
            day = "0" + day;
        }
        return yyyy + "-" + month + "-" + day;
    }

    // 使用指定的format把毫秒時間轉成string，比方傳入format可為 yyyy-MM-dd HH:mm
    public static String formatMillis(long timeInMillis, String format) {
        if (timeInMillis >= 0 && !TextUtils.isEmpty(format) && !TextUtils.equals(format, "null")) {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
            // The long is boxed, and DateFormat.format(Object) accepts a Number as epoch
            // milliseconds. The >= 0 guard also turns parseToMillis's -1 failure value into "".
            return sdf.format(timeInMillis);
        }
        return "";
    }

    // format毫秒時間
    public static long parseToMillis(String dateString, String format) {
        if (!TextUtils.isEmpty(dateString)
                && !TextUtils.equals(dateString, "null")
                && !TextUtils.isEmpty(format)
                && !TextUtils.equals(format, "null")) {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
            try {
                // parse reads from the start of the string and ignores trailing text, so
                // "yyyy-MM-dd" also accepts a string that goes on with a time.
                return sdf.parse(dateString).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * 時間轉換
     *
     * @param targetDate    目標時間
     * @param originalForm  原始format
     * @param conversionForm 轉換format
     * @return 全新結構的時間
     */
    public static String convertDate(String targetDate, String originalForm, String conversionForm) {
        // A parse failure reaches formatMillis as -1 and comes back as "".
        return formatMillis(parseToMillis(targetDate, originalForm), conversionForm);
    }

    // 現在時間
    public static String formatNow(String format) {
        if (TextUtils.isEmpty(format)) return "";

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat(format, Locale.CHINA);
        return df.format(c.getTime());
    }

    // 格式化至分鐘（yyyy-MM-dd HH:mm）
    public static String formatMinute(String timestamp) {
        if (TextUtils.isEmpty(timestamp)) {
            return "";
        }

        return normalizeTimestamp(timestamp, "yyyy-MM-dd HH:mm");
    }

    /**
     * 任何情況的時間都format為成員想要的
     *
     * @param timestamp 時間（包含任何情況）
     * @return 時間
     */
    public static String normalizeTimestamp(String timestamp, String outputFormat) {
        if (TextUtils.isEmpty(timestamp)) {
            return "";
        } else if (TextUtils.equals(timestamp, "null")) {
            return "";
        } else if (TextUtils.isEmpty(outputFormat)) {
            return "";
        } else if (TextUtils.equals(outputFormat, "null")) {
            return "";
        } else if (TextUtils.equals("0.0", timestamp)) {
            return "";
        } else if (TextUtils.equals("0", timestamp)) {
            return "";
        } else if (timestamp.length() < 8) {
            return "";
        } else {
            String normalized = timestamp;

            // matchesPattern accepts any string whose start parses, so longer patterns are tried
            // before their prefixes, for example "yyyy-MM-dd HH:mm:ss" before "yyyy-MM-dd". The
            // compact digit patterns also need an exact length: a 13-digit millisecond value
            // passes none of those checks and reaches formatTimestamp unchanged, while a 10-digit
            // value passes the yyyyMMddHH check and is read as a date plus hour.
            if (matchesPattern(timestamp, "yyyy-MM-dd'T'HH:mm:ss.SSSZ")) {
                normalized = toMillisString(timestamp, "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            } else if (matchesPattern(timestamp, "yyyy.MM.dd G 'at' HH:mm:ss z")) {
                normalized = toMillisString(timestamp, "yyyy.MM.dd G 'at' HH:mm:ss z");
            } else if (matchesPattern(timestamp, "yyyy-MM-dd HH:mm:ss")) {
                normalized = toMillisString(timestamp, "yyyy-MM-dd HH:mm:ss");
            } else if (matchesPattern(timestamp, "yyyy-MM-dd HH:mm")) {
                normalized = toMillisString(timestamp, "yyyy-MM-dd HH:mm");
            } else if (matchesPattern(timestamp, "yyyy-MM-dd")) {
                normalized = toMillisString(timestamp, "yyyy-MM-dd");
            } else if (matchesPattern(timestamp, "yyyyMMdd") && timestamp.length() == 8) {
                normalized = toMillisString(timestamp, "yyyyMMdd");
            } else if (matchesPattern(timestamp, "yyyyMMddHHmmss") && timestamp.length() == 14) {
                normalized = toMillisString(timestamp, "yyyyMMddHHmmss");
            } else if (matchesPattern(timestamp, "yyyyMMddHHmm") && timestamp.length() == 12) {
                normalized = toMillisString(timestamp, "yyyyMMddHHmm");
            } else if (matchesPattern(timestamp, "yyyyMMddHH") && timestamp.length() == 10) {
                normalized = toMillisString(timestamp, "yyyyMMddHH");
            }

            // When the first try gives "", the raw input is read again by parseMillisSafe, as a
            // plain number or in the output pattern; both -1 (failure) and 0 give "".
            String result = formatTimestamp(normalized, outputFormat);
            if (TextUtils.isEmpty(result)) {
                long parsed = parseMillisSafe(timestamp, outputFormat);
                if (parsed == -1 || parsed == 0) {
                    return "";
                }
                result = formatTimestamp(String.valueOf(parsed), outputFormat);
            }

            return result;
        }
    }

    /**
     * 時間結構
     *
     * @param hour   小時
     * @param minute 分鐘
     * @return 00:00:00
     */
    public static String formatTime(int hour, int minute) {
        String hourStr = "" + hour;
        String minuteStr = "" + minute;
        // Pads hour and minute to two digits and fixes seconds at ":00": hour 9, minute 5 give
        // "09:05:00".
        if (hour < 10) {
            hourStr = "0" + hourStr;
        }
        if (minute < 10) {
            minuteStr = "0" + minuteStr;
        }
        return hourStr + ":" + minuteStr + ":00";
    }

    // 將字串時間戳轉換成毫秒，失敗時回傳 -1
    public static long parseMillisSafe(String value, String format) {
        if (TextUtils.isEmpty(value) || TextUtils.equals(value, "null")
                || TextUtils.isEmpty(format) || TextUtils.equals(format, "null")) {
            return -1;
        }
        try {
            // A numeric string is returned as-is whatever the format; the pattern is used only for
            // non-numeric text, through toMillisString.
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            String parsed = toMillisString(value, format);
            if (TextUtils.isEmpty(parsed)) {
                return -1;
            }
            return Long.parseLong(parsed);
        } catch (Exception e) {
            return -1;
        }
    }

    // 解析ISO日期字串，失敗回傳空字串
    public static String parseIsoDate(String value) {
        if (TextUtils.isEmpty(value) || TextUtils.equals(value, "null")) {
            return "";
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA);
            // The result is Date.toString text in the default time zone, not an ISO string; only a
            // ParseException is mapped to "".
            return format.parse(value).toString();
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    // 是否早於今天（yyyy-MM-dd）
    public static boolean isBeforeToday(String value) {
        if (TextUtils.isEmpty(value) || TextUtils.equals(value, "null")) {
            return false;
        }
        // Both sides are cut to a day string and parsed back to that day's midnight in
        // milliseconds, so time of day is ignored. A value that cannot be normalized becomes ""
        // and then -1, which is below today and yields true.
        long target = parseMillisSafe(normalizeTimestamp(value, "yyyy-MM-dd"), "yyyy-MM-dd");
        long today = parseMillisSafe(normalizeTimestamp("" + System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd");
        return target < today;
    }

    public static boolean matchesPattern(String value, String pattern) {
        if (TextUtils.isEmpty(value)
                || TextUtils.equals(value, "null")
                || TextUtils.isEmpty(pattern)
                || TextUtils.equals(pattern, "null")) {
            return false;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            // Only whether the parse succeeds matters; the parsed value is discarded, and because
            // parsing stops after the pattern, trailing text does not cause a mismatch.
            sdf.parse(value);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    // 是否為今天
    public static boolean isToday(long timestamp) {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Today comes from ServerTimeSync.currentTimeMillis rather than the device clock, and both
        // sides are compared as "yyyy-MM-dd" strings; zero or negative input never counts as
        // today.
        return timestamp > 0 && simpleDateFormat.format(new Date(ServerTimeSync.currentTimeMillis())).equals(simpleDateFormat.format(new Date(timestamp)));
    }

    public static String formatMillisString(String timestamp, String format) {
        if (TextUtils.isEmpty(timestamp)) return "";
        if (TextUtils.isEmpty(format)) return "";
        try {
            long lt = Long.parseLong(timestamp);
            SimpleDateFormat fmt = new SimpleDateFormat(format, Locale.CHINA);
            return fmt.format(new Date(lt));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 是否是在現在時間之後
     *
     * @param timestamp 時間毫秒
     * @return 是否是在現在時間之後
     */
    public static boolean isAfterNow(long timestamp) {
        // Now is cut down to the minute before comparing, so a time later in the current minute
        // counts as after now: at 10:30:45 a value at 10:30:10 returns true.
        String now = formatMillisString(String.valueOf(System.currentTimeMillis()), "yyyy-MM-dd HH:mm");
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            return timestamp > sdf.parse(now).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 将获取的分钟数转换为不同的结构
     *
     * @param minutes 分钟数
     * @param format  想要的结构
     * @return 对应的结构 yyyy-MM-dd HH:mm
     */
    public static String formatMinutes(String minutes, String format) {
        if (TextUtils.isEmpty(minutes)) return "";
        if (TextUtils.isEmpty(format)) return "";
        try {
            long timestamp = Long.parseLong(minutes);
            // The count is read as minutes since the epoch: "90" becomes 5,400,000 ms, formatted
            // in the default time zone.
            timestamp *= 60000L;
            SimpleDateFormat fmt = new SimpleDateFormat(format, Locale.CHINA);
            return fmt.format(new Date(timestamp));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 將毫秒時間轉換成{days}天{hours}小时
     *
     * @param millis 毫秒時間
     * @return {days}天{hours}小时
     */
    public static String formatDuration(long millis) {
        long days = millis / (1000 * 60 * 60 * 24);
        long hours = (millis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = ((millis % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) / (1000 * 60);
        long second = (((millis % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) % (1000 * 60)) / 1000;
        String result = "";
        // Only whole days and hours reach the text, and zero parts are left out: 90,000,000 ms is
        // 1 day plus 3,600,000 ms, giving "1天1小时", while anything under an hour, or negative,
        // gives "".
        result = result + (days > 0 ? days + "天" : "");
        result = result + (hours > 0 ? hours + "小时" : "");
        return result;
    }

    /**
     * 將兩個毫秒時間的差轉換成{days}天{hours}小时
     *
     * @param startTimestamp 開始時間
     * @param endTimestamp   結束時間
     * @return {days}天{hours}小时
     */
    public static String formatDurationBetween(String startTimestamp, String endTimestamp) {
        if (TextUtils.isEmpty(startTimestamp) || TextUtils.isEmpty(endTimestamp)) {
            return "";
        }
        try {
            long start = Long.parseLong(startTimestamp);
            long end = Long.parseLong(endTimestamp);
            // A start later than the end gives a negative span, which formatDuration renders as
            // "".
            return formatDuration(end - start);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // 根據format time
    public static String durationBetween(String startTime, String endTime, String format) {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime) || TextUtils.isEmpty(format)) {
            return "";
        }
        try {
            // toMillisString gives "" on a parse failure, and formatDurationBetween returns "" for
            // an empty side before parsing anything.
            return formatDurationBetween(toMillisString(startTime, format), toMillisString(endTime, format));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // 以整數陣列傳出現在的日期時間（含時分）
    public static int[] currentDateTimeFields() {
        // Year, month, day, hour and minute of the current time, as five ints.
        return currentDateFields(true);
    }

    public static String formatDateOnly(String timestamp) {
        // Takes a millisecond string; "0", "null" or non-numeric text gives "".
        return DateUtil.formatTimestamp(timestamp, "yyyy-MM-dd");
    }
}
