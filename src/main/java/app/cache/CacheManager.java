/*
 * Single disk store for response bodies; init must be called first, because until then file()
 * returns null, so reads give null and writes are dropped. Each key maps to one file whose first
 * line is the expiry time in milliseconds (0 means it never expires), followed by the value bytes.
 * Reads, writes and removals are synchronized on the instance. Every write ends with trim, which
 * deletes files oldest-modified first until the total size is within cacheSize.
 */
package app.cache;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Disk store for HTTP responses under the app's cache dir. An entry may carry a lifetime in
 * seconds; an expired entry reads as absent and is deleted. cacheSize caps the total bytes, the
 * oldest entries dropped first.
 */
public class CacheManager {
    /**
     * 30 × 1024 × 1024 = 31,457,280 bytes. It is public and mutable, and a change takes effect at
     * the next write's trim.
     */
    public static int cacheSize = 30 * 1024 * 1024;
    public static int maxCacheCount = Integer.MAX_VALUE;
    /**
     * volatile so the double-checked lock in getInstance sees a fully built instance.
     */
    private static volatile CacheManager instance;
    private File dir;

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) instance = new CacheManager();
            }
        }
        return instance;
    }

    public void init(Context context) {
        // Calling init again switches to a directory under the new context's cache dir.
        dir = new File(context.getCacheDir(), "HttpCache");
        dir.mkdirs();
    }

    public String getString(String key) {
        byte[] bytes = getBytes(key);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    public void putString(String key, String value) {
        // -1 means no expiry.
        putString(key, value, -1);
    }

    public void putString(String key, String value, int ttlSeconds) {
        // A null value is ignored and leaves any earlier entry in place.
        if (value != null) putBytes(key, value.getBytes(StandardCharsets.UTF_8), ttlSeconds);
    }

    public void putBytes(String key, byte[] value) {
        putBytes(key, value, -1);
    }

    public synchronized void putBytes(String key, byte[] value, int ttlSeconds) {
        File file = file(key);
        if (file == null || value == null) return;
        // A ttl of 60 gives now + 60,000 ms; zero or a negative ttl gives 0, meaning no expiry.
        // The long literal avoids int overflow, for example 3,000,000 s × 1000.
        long expiry = ttlSeconds > 0 ? System.currentTimeMillis() + ttlSeconds * 1000L : 0;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write((expiry + "\n").getBytes(StandardCharsets.UTF_8));
            out.write(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The new file is the newest, so it is deleted last, but it is still deleted if on its own
        // it exceeds cacheSize.
        trim();
    }

    public synchronized byte[] getBytes(String key) {
        File file = file(key);
        if (file == null || !file.exists()) return null;
        try (FileInputStream in = new FileInputStream(file)) {
            // The whole file, header included, is read into memory.
            byte[] all = new byte[(int) file.length()];
            int n = 0;
            while (n < all.length) {
                int r = in.read(all, n, all.length - n);
                if (r < 0) break;
                n += r;
            }
            int nl = 0;
            while (nl < all.length && all[nl] != '\n') nl++;
            // A header that does not parse throws, and the catch returns null.
            long expiry = Long.parseLong(new String(all, 0, nl, StandardCharsets.UTF_8));
            // An expired entry is deleted the first time it is read.
            if (expiry != 0 && expiry < System.currentTimeMillis()) {
                file.delete();
                return null;
            }
            // With no newline in the file, nl equals the length, the size is negative, and the
            // resulting exception also ends in null.
            byte[] value = new byte[all.length - nl - 1];
            System.arraycopy(all, nl + 1, value, 0, value.length);
            return value;
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        File file = file(key);
        // Returns false when init has not run or the entry does not exist.
        return file != null && file.delete();
    }

    private File file(String key) {
        if (dir == null || TextUtils.isEmpty(key)) return null;
        // The key "ab" has hashCode 97 × 31 + 98 = 3105 = 0xc21, so its file is "c21_2". Keys with
        // equal hash and length share a file and overwrite each other.
        return new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.length());
    }

    private void trim() {
        File[] files = dir.listFiles();
        if (files == null) return;
        // Sorted by last-modified time, oldest first, so the oldest entries are deleted first.
        java.util.Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long total = 0;
        for (File f : files) total += f.length();
        // Stops as soon as the running total drops to cacheSize or below.
        for (int i = 0; i < files.length && total > cacheSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
