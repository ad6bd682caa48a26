/*
 * Stores string items in the private "app_items" shared preferences of the application context,
 * through one shared instance. Each call fetches the preferences again, so
 * CoreApplicationContext.context must be set before first use. Writes use apply, so reads see them
 * at once while the disk write finishes later.
 */
package store;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixroro.business.application.CoreApplicationContext;

/**
 * Small persistent key-value store for app items (web storage of the JS bridge, test settings).
 */
public class AppItemStore {
    private static final AppItemStore instance = new AppItemStore();

    public static AppItemStore getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return CoreApplicationContext.context.getSharedPreferences("app_items", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public String get(String key) {
        // A missing key yields the empty string, never null.
        return prefs().getString(key, "");
    }

    /**
     * putString and getString are aliases of put and get.
     */
    public void putString(String key, String value) {
        put(key, value);
    }

    public String getString(String key) {
        return get(key);
    }

    /**
     * Returns whether the key existed before removal.
     */
    public boolean remove(String key) {
        boolean had = prefs().contains(key);
        prefs().edit().remove(key).apply();
        return had;
    }
}
