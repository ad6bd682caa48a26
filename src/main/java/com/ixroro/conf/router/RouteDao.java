/*
 * Stores and reads route entries in the "route" table of RouterDB. insertAll writes a batch in one
 * transaction and serialises each entry's Android parameters to JSON. find reads one row by its
 * module key and turns that JSON back into a string map. Rows are keyed by module, or by path when
 * module is null, so two entries share a row exactly when those keys match.
 */
package com.ixroro.conf.router;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * Reads and writes the route table; an entry is keyed by its module name (its path when it has none).
 */
public class RouteDao {
    private static final Gson GSON = new Gson();
    private final RouterDB db;

    RouteDao(RouterDB db) {
        this.db = db;
    }

    /** Stores the entries, replacing those with the same module. */
    public void insertAll(List<RouteModule> modules) {
        SQLiteDatabase w = db.getWritableDatabase();
        // One transaction makes the batch all or nothing: an exception before
        // setTransactionSuccessful rolls back every row written by this call.
        w.beginTransaction();
        try {
            for (RouteModule m : modules) {
                ContentValues v = new ContentValues();
                v.put("module", m.module != null ? m.module : m.path);
                v.put("path", m.path);
                v.put("title", m.title);
                v.put("android_params", GSON.toJson(m.getAndroid_params()));
                v.put("updateTime", m.updateTime);
                // CONFLICT_REPLACE drops the existing row with the same key and inserts the new
                // one, so a later entry in the list wins over an earlier duplicate.
                w.insertWithOnConflict("route", null, v, SQLiteDatabase.CONFLICT_REPLACE);
            }
            w.setTransactionSuccessful();
        } finally {
            w.endTransaction();
        }
    }

    public RouteModule find(String module) {
        try (Cursor c = db.getReadableDatabase().query("route", null, "module = ?", new String[]{module}, null, null, null)) {
            // An unknown module gives null; the try-with-resources closes the cursor on every
            // path, including this early return.
            if (!c.moveToFirst()) return null;
            RouteModule m = new RouteModule();
            m.module = c.getString(c.getColumnIndexOrThrow("module"));
            m.path = c.getString(c.getColumnIndexOrThrow("path"));
            m.title = c.getString(c.getColumnIndexOrThrow("title"));
            m.android_params = GSON.fromJson(c.getString(c.getColumnIndexOrThrow("android_params")),
                    new TypeToken<Map<String, String>>() {}.getType());
            m.updateTime = c.getLong(c.getColumnIndexOrThrow("updateTime"));
            return m;
        }
    }
}
