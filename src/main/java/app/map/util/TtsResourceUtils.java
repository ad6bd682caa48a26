/*
 * File helpers for on-disk resources. getModelDir picks and creates a baiduTTS directory,
 * copyAsset copies a bundled asset to a path, and isReadable tests whether a path can be read.
 */
package app.map.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TtsResourceUtils {
    public static void copyAsset(AssetManager assetManager, String assetPath,
                                 String destPath, boolean deleteOld) throws IOException {
        File file = new File(destPath);
        // Reduces to deleteOld or file missing: with deleteOld set, an existing file is
        // overwritten; otherwise an existing file is kept as is.
        if (deleteOld || (!deleteOld && !file.exists())) {
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                is = assetManager.open(assetPath);
                fos = new FileOutputStream(destPath);
                byte[] buffer = new byte[1024];
                int size;
                // read returns -1 only at end of stream, so a zero-length read just loops again.
                while ((size = is.read(buffer, 0, 1024)) >= 0) {
                    fos.write(buffer, 0, size);
                }
            } finally {
                if (fos != null) {
                    // The nested finally closes the input stream even if closing the output stream
                    // throws.
                    try {
                        fos.close();
                    } finally {
                        if (is != null) {
                            is.close();
                        }
                    }
                }
            }
        }
    }

    public static boolean isReadable(String path) {
        File file = new File(path);
        return file.canRead();
    }

    public static boolean ensureDirectory(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            return file.mkdirs();
        }
        return true;
    }

    public static String getModelDir(Context context) {
        String sdcardDir = Environment.getExternalStorageDirectory().toString();
        String modelDir = sdcardDir + "/baiduTTS";
        // Tries the external storage root first. If that directory cannot be created, it falls
        // back to the app's own external files directory, and throws if that also fails.
        if (!ensureDirectory(modelDir)) {
            modelDir = context.getExternalFilesDir("baiduTTS").getAbsolutePath();
            if (!ensureDirectory(modelDir)) {
                throw new RuntimeException("create model resources dir failed :" + modelDir);
            }
        }
        return modelDir;
    }
}
