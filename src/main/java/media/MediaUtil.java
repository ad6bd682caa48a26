package media;

import java.util.Locale;

/**
 * Tells video files from pictures by the extension of their path or URL.
 */
public class MediaUtil {
    private static final String[] VIDEO_EXTENSIONS = {"mp4", "3gp", "avi", "mov", "mkv", "webm", "m4v", "flv", "wmv", "mpg", "mpeg", "ts"};

    public static boolean isVideoFile(String path) {
        return hasExtension(path, VIDEO_EXTENSIONS);
    }

    /**
     * The extension is read after the last dot of the path, before any query or fragment.
     */
    public static boolean hasExtension(String path, String[] extensions) {
        if (path == null) {
            return false;
        }
        String p = path.split("[?#]", 2)[0];
        String ext = p.substring(p.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        for (String e : extensions) {
            if (e.equals(ext)) {
                return true;
            }
        }
        return false;
    }
}
