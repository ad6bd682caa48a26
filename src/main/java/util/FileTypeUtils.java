package util;

import media.MediaUtil;

/**
 * The kind of file a path or URL names, by its extension.
 */
public class FileTypeUtils {
    private static final String[] IMAGE_EXTENSIONS = {"jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif"};

    public static boolean isImage(String path) {
        return MediaUtil.hasExtension(path, IMAGE_EXTENSIONS);
    }

    public static boolean isVideo(String path) {
        return MediaUtil.isVideoFile(path);
    }
}
