package com.ixroro.conf.router;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local copy of the server's route table (database "router.db"), opened once per process.
 */
public class RouterDB extends SQLiteOpenHelper {
    private static RouterDB instance;
    private final RouteDao routeDao = new RouteDao(this);

    private RouterDB(Context context) {
        super(context, "router.db", null, 1);
    }

    public static synchronized RouterDB getInstance(Context context) {
        if (instance == null) {
            instance = new RouterDB(context.getApplicationContext());
        }
        return instance;
    }

    /** The database opened by getInstance, or null before that. */
    public static RouterDB peekInstance() {
        return instance;
    }

    public RouteDao routeDao() {
        return routeDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE route (module TEXT PRIMARY KEY, path TEXT, title TEXT, android_params TEXT, updateTime INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
