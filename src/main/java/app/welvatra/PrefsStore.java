/*
 * Wraps one private SharedPreferences file, named by PREFS_NAME, in a lazily created singleton
 * with typed get and put helpers. The constructor opens the file through HttpClient.appContext, so
 * that context must be set before the first getInstance call. Every write goes through
 * EditorCompat, which calls apply when the Editor has it and commit otherwise.
 */
package app.welvatra;

import android.content.Context;
import android.content.SharedPreferences;

import app.network.HttpClient;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * 基于SharedPreference的功能封装。
 */

public class PrefsStore
{
    public SharedPreferences prefs;
    public static volatile PrefsStore instance;

    public static final String PREFS_NAME = "HttpSharedPreference";

    /**
     * Double-checked locking on the volatile instance; the inner check stops two racing threads
     * from each building a store.
     */
    public static PrefsStore getInstance()
    {
        if(instance == null)
        {
            synchronized(PrefsStore.class)
            {
                if(instance == null)
                {
                    instance = new PrefsStore();
                }
            }
        }
        return instance;
    }

    public PrefsStore()
    {
        prefs = HttpClient.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Removes every key in this preferences file, not only the keys written through this class.
     */
    public void clearAll()
    {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        EditorCompat.apply(editor);
    }

    /**
     * The runtime type of defaultObject picks the getter, e.g. getValue("n", 0) reads an int; a
     * null or unsupported default returns null without reading.
     */
    public Object getValue(String key, Object defaultObject)
    {
        if(defaultObject instanceof String)
        {
            return prefs.getString(key, (String) defaultObject);
        }
        else if(defaultObject instanceof Integer)
        {
            return prefs.getInt(key, (Integer) defaultObject);
        }
        else if(defaultObject instanceof Boolean)
        {
            return prefs.getBoolean(key, (Boolean) defaultObject);
        }
        else if(defaultObject instanceof Float)
        {
            return prefs.getFloat(key, (Float) defaultObject);
        }
        else if(defaultObject instanceof Long)
        {
            return prefs.getLong(key, (Long) defaultObject);
        }
        return null;
    }

    /**
     * Supported boxed types use their matching put; anything else is stored as its toString(), so
     * reading it back needs a String default.
     */
    public void putValue(String key, Object object)
    {
        SharedPreferences.Editor editor = prefs.edit();

        if(object instanceof String)
        {
            editor.putString(key, (String) object);
        }
        else if(object instanceof Integer)
        {
            editor.putInt(key, (Integer) object);
        }
        else if(object instanceof Boolean)
        {
            editor.putBoolean(key, (Boolean) object);
        }
        else if(object instanceof Float)
        {
            editor.putFloat(key, (Float) object);
        }
        else if(object instanceof Long)
        {
            editor.putLong(key, (Long) object);
        }
        else
        {

            editor.putString(key, object.toString());
        }

        EditorCompat.apply(editor);
    }

    public void removeValue(String key)
    {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        EditorCompat.apply(editor);
    }

    public boolean contains(String key)
    {
        return prefs.contains(key);
    }

    public float getFloat(String key, float defaultValue)
    {
        return prefs.getFloat(key, defaultValue);
    }

    public int getInt(String key, int defaultValue)
    {
        return prefs.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue)
    {
        return prefs.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue)
    {
        return prefs.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue)
    {
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * Returns the map from SharedPreferences.getAll, which callers must not modify.
     */
    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    /**
     * Calls apply() through reflection, falling back to commit().
     */
    public static class EditorCompat {
        /**
         * Looked up once at class load; null means Editor has no public apply method and every
         * write falls back to commit.
         */
        public static final Method APPLY_METHOD = getApplyMethod();

        /**
         * Use apply() if available, fall back to commit()
         *
         * @param editor ready to be committed changes
         */
        public static void apply(SharedPreferences.Editor editor) {
            // apply writes to disk asynchronously; a reflection failure falls through to commit,
            // which writes synchronously, so the change is still saved.
            try {
                if (APPLY_METHOD != null) {
                    APPLY_METHOD.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
                // fall through
            } catch (IllegalAccessException e) {
                // fall through
            } catch (InvocationTargetException e) {
                // fall through
            }
            editor.commit();
        }

        public static Method getApplyMethod() {
            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                // getMethod finds only public methods; NoSuchMethodException leaves the result
                // null.
                return cls.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                // Do nothing
            }

            return null;
        }
    }
}
