/*
 * Resolves a target file under a directory and streams a Retrofit response body into it, posting
 * the running byte count to the main thread after each chunk. downloadFile blocks on the body
 * stream until it ends, while the progress callbacks run on the main looper.
 */
package app.welvatra;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Response;

import app.network.subscriber.FileDownloadCallback;

public class FileDownloader {
    public static File resolveFile(String filePath, String fileName) {
        try {
            File file = new File(filePath);
            // mkdir creates only the last directory level; any failure is ignored and the File is
            // still returned.
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
            // 忽略创建目录失败
        }
        return new File(filePath + File.separator + fileName);
    }

    public static void downloadFile(Response<ResponseBody> response, File file, FileDownloadCallback callback) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[1024];
        int len = 0;
        FileOutputStream fos = null;
        is = response.body() != null ? response.body().byteStream() : null;
        // contentLength is -1 when the body is absent or its length is unknown, so onProgress can
        // receive a total of -1.
        long total = response.body() != null ? response.body().contentLength() : -1;
        long current = 0;
        // With no body the method returns without creating the file or calling the callback.
        if (is == null) {
            return;
        }
        try {
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                current += len;
                // The anonymous Runnable can capture only effectively final values, so each post
                // gets its own copy of the count at that moment.
                long finalCurrent = current;
                Logger.debugForced("DownloadFile", "progress:" + current + "  total: " + total);
                long finalTotal = total;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onProgress(finalCurrent, finalTotal);
                    }
                });
            }
        } catch (FileNotFoundException e) {
            // A failed write or read goes on to the caller, so the callback hears of it and no
            // success is reported for a partial or missing file.
            throw e;
        } catch (IOException e) {
            throw e;
        } finally {
            // Close failures are printed, not thrown, so they never replace an exception from the
            // copy loop.
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
