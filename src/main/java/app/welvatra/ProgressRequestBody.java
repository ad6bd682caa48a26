/*
 * Streams a file as an OkHttp request body in chunks of at most BUFFER_SIZE bytes and reports the
 * running byte count to an optional listener after each chunk. contentLength is the file's current
 * length and is read again for every chunk.
 */
package app.welvatra;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import util.IoUtils;

/**
 * 包装请求体以支持上传进度。
 */

public class ProgressRequestBody extends RequestBody {
    public File file;
    public ProgressListener listener;
    public static final int BUFFER_SIZE = 2048;
    public boolean finished = false;
    public String mediaType;

    public ProgressRequestBody(File file, String mediaType) {
        this.file = file;
        this.mediaType = mediaType;
    }

    @Override
    public MediaType contentType() {
        // MediaType.parse returns null for a malformed string, and then no content type is
        // declared.
        return MediaType.parse(this.mediaType);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Source source = null;
        try {
            source = Okio.source(file);
            long read;
            long transferred = 0;
            while ((read = source.read(sink.buffer(), BUFFER_SIZE)) != -1) {
                transferred += read;
                // Flushing after every chunk pushes bytes out before progress is reported; for
                // example, a 5000-byte file read as 2048, 2048 and 904 bytes reports 2048, 4096
                // and 5000.
                sink.flush();
                if (listener != null) listener.transferred(transferred, contentLength(), file.getName());
                if (transferred == contentLength()) {
                    finished = true;
                }
            }
        } finally {
            if (source != null) {
                try {
                    IoUtils.closeQuietly(source);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public interface ProgressListener {
        void transferred(long num, long total, String filename);
    }

    @Override
    public long contentLength() {
        return file.length();
    }
}
