/*
 * A size-bounded least-recently-used cache. Each entry records the size getSize gave it, and
 * currentSize keeps their sum. After every put or multiplier change, evict drops entries from the
 * least recently used end until the sum fits maxSize. Subclasses may override getSize, which
 * counts each item as 1 here. They may also override onItemEvicted, which is told about each entry
 * dropped by trimming, refused by put, or replaced by a different value.
 */
package image.resource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SizeLruCache<T, Y> {
    // access-ordered, so iteration starts at the least recently used entry
    public final Map<T, Entry<Y>> entries = new LinkedHashMap<>(100, 0.75F, true);

    public final long initialMaxSize;
    public long maxSize;
    public long currentSize;

    public SizeLruCache(long size) {
        this.initialMaxSize = size;
        this.maxSize = size;
    }

    public synchronized void setSizeMultiplier(float multiplier) {
        if (multiplier < 0) {
            throw new IllegalArgumentException("Multiplier must be >= 0");
        }
        // Example: an initial max of 100 with multiplier 0.5 gives 50, and entries are evicted at
        // once until the sum is at most 50.
        maxSize = Math.round(initialMaxSize * multiplier);
        evict();
    }

    public int getSize(@Nullable Y item) {
        return 1;
    }

    public void onItemEvicted(@NonNull T key, @Nullable Y item) {}

    @Nullable
    public synchronized Y get(@NonNull T key) {
        // Because the map is access-ordered, this lookup also moves the entry to the most recently
        // used end, sparing it from the next eviction.
        final Entry<Y> entry = entries.get(key);
        return entry != null ? entry.value : null;
    }

    @Nullable
    public synchronized Y put(@NonNull T key, @Nullable Y item) {
        final int itemSize = getSize(item);
        // An item as large as the whole cache is never stored. It is handed to onItemEvicted, and
        // any existing entry under the key stays.
        if (itemSize >= maxSize) {
            onItemEvicted(key, item);
            return null;
        }
        if (item != null) {
            currentSize += itemSize;
        }
        // A null item is stored as a null entry, which trimToSize counts as size 0.
        final Entry<Y> old = entries.put(key, item == null ? null : new Entry<>(item, itemSize));
        if (old != null) {
            currentSize -= old.size;

            if (!old.value.equals(item)) {
                onItemEvicted(key, old.value);
            }
        }
        evict();

        return old != null ? old.value : null;
    }

    @Nullable
    public synchronized Y remove(@NonNull T key) {
        final Entry<Y> entry = entries.remove(key);
        if (entry == null) {
            return null;
        }
        currentSize -= entry.size;
        return entry.value;
    }

    public synchronized void trimToSize(long size) {
        Map.Entry<T, Entry<Y>> last;
        while (currentSize > size) {
            final Iterator<Map.Entry<T, Entry<Y>>> values = entries.entrySet().iterator();
            last = values.next();
            final Entry<Y> value = last.getValue();
            currentSize -= value == null ? 0 : value.size;
            final T key = last.getKey();
            values.remove();
            onItemEvicted(key, value == null ? null : value.value);
        }
    }

    public void clear() {
        trimToSize(0);
    }

    public synchronized long getMaxSize() {
        return maxSize;
    }

    public synchronized long getCurrentSize() {
        return currentSize;
    }

    public synchronized boolean contains(@NonNull T key) {
        return entries.containsKey(key);
    }

    public final void evict() {
        trimToSize(maxSize);
    }


    public synchronized int count() {
        return entries.size();
    }

    public static final class Entry<Y> {
        public final Y value;
        public final int size;

        public Entry(Y value, int size) {
            this.value = value;
            this.size = size;
        }
    }
}
