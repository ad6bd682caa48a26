package app.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Small map builders.
 */
public class MapUtils {
    /** A map of two entries, kept in the order given. */
    public static <K, V> Map<K, V> mapOf2(K key1, V value1, K key2, V value2) {
        Map<K, V> map = new LinkedHashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }
}
