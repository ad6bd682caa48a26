// Stand-in for Tiny (com.zxy.android:tiny, not served), an image compressor. Re-encodes each image as JPEG
// (quality 76) into the app's own storage (its external files' tiny/, else files/tiny/) on a background thread
// and reports the new file on the main thread; a source that cannot be read is reported as a failure.
package com.zxy.tiny;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Tiny {
    private static final Tiny instance = new Tiny();
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();
    private static final int QUALITY = 76;

    public static Tiny getInstance() {
        return instance;
    }

    public FileSource source(String path) {
        return new FileSource(new Object[]{path});
    }

    public FileSource source(Bitmap bitmap) {
        return new FileSource(new Object[]{bitmap});
    }

    public BatchSource source(String[] paths) {
        return new BatchSource(paths);
    }

    public BatchSource source(Bitmap[] bitmaps) {
        return new BatchSource(bitmaps);
    }

    /**
     * Only the decode config is honoured here. The library's FileCompressOptions also sets
     * quality, target size and output path, while this stub always writes quality 76 under a
     * random file name.
     */
    public static class FileCompressOptions {
        /** The pixel format images are decoded into before they are re-encoded. */
        public Bitmap.Config config = Bitmap.Config.ARGB_8888;
    }

    public static final class FileSource {
        private final Object[] sources;

        FileSource(Object[] sources) {
            this.sources = sources;
        }

        public FileEngine asFile() {
            return new FileEngine(sources);
        }
    }

    public static final class BatchSource {
        private final Object[] sources;

        BatchSource(Object[] sources) {
            this.sources = sources;
        }

        public FileEngine asBatchFile() {
            return new FileEngine(sources);
        }
    }

    public static final class FileEngine {
        private final Object[] sources;
        private FileCompressOptions options = new FileCompressOptions();

        FileEngine(Object[] sources) {
            this.sources = sources;
        }

        public FileEngine withOptions(FileCompressOptions options) {
            if (options != null) this.options = options;
            return this;
        }

        public void compress(FileCallback callback) {
            run(outfiles -> callback.callback(true, outfiles[0], null), t -> callback.callback(false, null, t));
        }

        public void batchCompress(FileBatchCallback callback) {
            run(outfiles -> callback.callback(true, outfiles, null), t -> callback.callback(false, null, t));
        }

        private void run(Done done, Failed failed) {
            Handler main = new Handler(Looper.getMainLooper());
            worker.execute(() -> {
                try {
                    String[] outfiles = new String[sources.length];
                    for (int i = 0; i < sources.length; i++) outfiles[i] = write(sources[i], options.config);
                    main.post(() -> done.on(outfiles));
                } catch (IOException e) {
                    main.post(() -> failed.on(e));
                }
            });
        }
    }

    private interface Done {
        void on(String[] outfiles);
    }

    private interface Failed {
        void on(Throwable t);
    }

    private static String write(Object source, Bitmap.Config config) throws IOException {
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inPreferredConfig = config;
        Bitmap bitmap = source instanceof Bitmap ? (Bitmap) source : source == null ? null : BitmapFactory.decodeFile((String) source, decode);
        if (bitmap == null) throw new IOException("Tiny: cannot read image " + source);
        Context app;
        try {
            // The application is taken from the platform by reflection, so this stub works without
            // Tiny.getInstance().init(application), which the library needs before it compresses.
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IOException("Tiny: no application", e);
        }
        File dir = app.getExternalFilesDir("tiny");
        if (dir == null) dir = new File(app.getFilesDir(), "tiny");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Tiny: cannot create " + dir);
        File out = new File(dir, UUID.randomUUID() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os)) throw new IOException("Tiny: cannot encode " + source);
        }
        return out.getAbsolutePath();
    }
}
