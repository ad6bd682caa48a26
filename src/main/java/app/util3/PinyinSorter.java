package app.util3;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Pinyin initials for grouping and indexing labels, and reading a label out of an item by key.
 */
public class PinyinSorter {

    /**
     * The upper-case initial of the text's first character: a Latin letter itself, a Chinese
     * character its pinyin's first letter ("张" gives "Z"), anything else "#".
     */
    public static String getInitial(String text) {
        if (text == null || text.isEmpty()) {
            return "#";
        }
        char c = text.charAt(0);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
        if (pinyin != null && pinyin.length > 0) {
            c = pinyin[0].charAt(0);
        }
        String initial = String.valueOf(c).toUpperCase(Locale.ROOT);
        return initial.matches("[A-Z]") ? initial : "#";
    }

    /**
     * The value under key of a Map item, or of the item's field of that name; null if absent.
     */
    public static String getFieldValue(String key, Object item) {
        if (item instanceof Map) {
            Object value = ((Map<?, ?>) item).get(key);
            return value == null ? null : String.valueOf(value);
        }
        for (Class<?> c = item == null ? null : item.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(key);
                field.setAccessible(true);
                Object value = field.get(item);
                return value == null ? null : String.valueOf(value);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }

    public static List<String> extractFieldValues(String key, List<?> items) {
        List<String> values = new ArrayList<>();
        for (Object item : items) {
            values.add(getFieldValue(key, item));
        }
        return values;
    }

    /**
     * The distinct initials of the labels, in the labels' order.
     */
    public static List<String> distinctByInitial(List<String> labels) {
        LinkedHashSet<String> initials = new LinkedHashSet<>();
        for (String label : labels) {
            initials.add(getInitial(label));
        }
        return new ArrayList<>(initials);
    }
}
