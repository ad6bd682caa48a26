/*
 * Static helpers for text, bitmap, URL and log-file input and output. Each reader or writer opens
 * its own stream and passes it to closeQuietly in finally, so failures are printed and swallowed
 * rather than thrown. Only openUrlStream lets an IOException reach the caller. readText and
 * appendLog are static synchronized methods on the same class, so a call to one never overlaps a
 * call to the other, and CrashHandler writes its crash reports through appendLog.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileUtils {

    /**
     * Reads the whole file as one string. The first three bytes choose the charset, and reset
     * rewinds so the reader starts again from the first byte. An empty file matches no pattern and
     * falls back to GBK, giving an empty string. Line breaks are dropped, so lines a and b return
     * ab, and on an IOException the text read so far is returned.
     */
    public static synchronized String readText(final String fileName) {
        File newFile = new File(fileName);
        String read = "";
        InputStream inputStream = null;
        try {
            inputStream = new BufferedInputStream(new FileInputStream(newFile));
            inputStream.mark(4);
            byte[] first3bytes = new byte[3];
            inputStream.read(first3bytes);
            inputStream.reset();
            BufferedReader br;
            if (first3bytes[0] == (byte) 0xEF && first3bytes[1] == (byte) 0xBB && first3bytes[2] == (byte) 0xBF) {// utf-8
                br = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
            } else if (first3bytes[0] == (byte) 0xFF && first3bytes[1] == (byte) 0xFE) {
                br = new BufferedReader(new InputStreamReader(inputStream, "unicode"));
            } else if (first3bytes[0] == (byte) 0xFE && first3bytes[1] == (byte) 0xFF) {
                br = new BufferedReader(new InputStreamReader(inputStream, "utf-16be"));
            } else if (first3bytes[0] == (byte) 0xFF && first3bytes[1] == (byte) 0xFF) {
                br = new BufferedReader(new InputStreamReader(inputStream, "utf-16le"));
            } else {
                br = new BufferedReader(new InputStreamReader(inputStream, "GBK"));
            }
            String str = br.readLine();
            while (str != null) {
                read += str;
                str = br.readLine();
            }
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStream);
        }
        return read;
    }

    /**
     * Replaces the file's contents using the platform default charset; errors are printed and not
     * reported to the caller.
     */
    public static void writeText(final String filename, String content) {
        File saveFile = new File(filename);
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(saveFile);
            fileWriter.write(content);
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileWriter);
        }
    }

    /**
     * Opens a plain GET through HttpURLConnection. The caller owns the returned stream and must
     * close it, and failures reach the caller as IOException.
     */
    public static InputStream openUrlStream(final String urlString) throws IOException {
        URL imgUrl = new URL(urlString);
        HttpURLConnection connection = (HttpURLConnection) imgUrl.openConnection();

        return connection.getInputStream();
    }

    public static boolean fileExists(final String fileName) {
        File file = new File(fileName);
        return file.exists();
    }

    /**
     * Creates any missing parent directories and reports whether the parent exists afterwards, so
     * a parent that was already present gives true.
     */
    public static boolean ensureParentDir(final String fileName) {
        File file = new File(fileName);
        File parentFile = new File(file.getParent());
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }

        return parentFile.exists();
    }

    /**
     * Works as a toggle: an existing file is deleted, which gives false on success, while a
     * missing file is created empty, which gives true. The result is whether the file exists after
     * that step.
     */
    public static boolean resetFile(final String fileName) {
        File file = new File(fileName);
        if (file.exists()) {
            file.delete();
        } else {
            File parent = new File(file.getParent());
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return file.exists();
    }

    /**
     * Creates the parent folders, then writes the bitmap as JPEG at the given quality, which
     * Bitmap.compress takes as 0 to 100. The result is compress's return value, or false after an
     * IOException.
     */
    public static boolean saveBitmap(final String filename, Bitmap bitmap, int quality) {
        boolean result = true;

        ensureParentDir(filename);
        File f = new File(filename);
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(f);
            result = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            os.flush();
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        } finally {
            closeQuietly(os);
        }

        return result;
    }

    /**
     * Unlike saveBitmap, this neither creates parent folders nor reports success. It recycles the
     * bitmap only when writing finishes without an IOException, and otherwise leaves the bitmap
     * usable by the caller.
     */
    public static void saveBitmapAndRecycle(final String filename, Bitmap bitmap, int quality) {
        File f = new File(filename);
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(f);

            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            os.flush();
            os.close();

            bitmap.recycle();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(os);
        }
    }

    /**
     * Each call adds a newline, a space and then log in UTF-8 to the end of the file. Nothing at
     * all happens unless external storage is mounted, whatever the path.
     */
    public synchronized static void appendLog(Context context, String fileName, String log) {
        File file = new File(fileName);
        File dir = file.getParentFile();

        String status = Environment.getExternalStorageState();
        // 外部存储未挂载时直接返回
        if (!status.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        if (!dir.exists()) {
            dir.mkdirs();
        }

        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        OutputStreamWriter writer = null;
        FileOutputStream out = null;
        try {
            // Opened in append mode so earlier entries stay in place.
            out = new FileOutputStream(file, true);
            writer = new OutputStreamWriter(out, "UTF-8");
            writer.write("\n " + log);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(writer);
            closeQuietly(out);
        }
    }

    /**
     * Closes any non-null stream and prints an IOException instead of throwing it, so finally
     * blocks can call it even after an explicit close.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
