/*
 * Copies database files from the APK's assets into the app's databases folder and opens them as
 * cached SQLiteDatabase handles. A copy happens once per name: a SharedPreferences flag keyed by
 * the asset name marks it installed, and installAsset and openDatabase both apply the same
 * flag-or-missing-file check before calling copyAsset. getOrCreateInstance must run before
 * getInstance or closeAll, which otherwise see null.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class AssetsDatabaseManager {

	/**
	 * Set only by getOrCreateInstance, which keeps the Context from its first call and ignores the
	 * Context of later calls.
	 */
	public static AssetsDatabaseManager instance;

	public static String TAG = "AssetsDatabase";

	public Context context;

	/**
	 * Keyed by the name given to openDatabase, so repeated opens of one name return the same
	 * handle until closeDatabase or closeAll removes it.
	 */
	public Map<String, SQLiteDatabase> databases = new HashMap<String, SQLiteDatabase>();

	public AssetsDatabaseManager(Context context) {
		this.context = context;
	}

	public static void closeAll() {
		if (null == instance) {
			return;
		}

		for (SQLiteDatabase db : instance.databases.values()) {
			if (null == db)
				continue;

			db.close();
		}

		// Clearing after closing makes the next openDatabase call open a fresh handle rather than
		// return a closed one.
		instance.databases.clear();
	}

	public static AssetsDatabaseManager getOrCreateInstance(Context context) {
		if (null == instance) {
			instance = new AssetsDatabaseManager(context);
		}

		return instance;
	}

	public static AssetsDatabaseManager getInstance() {
		return instance;
	}

	/**
	 * Returns true only when a handle for dbName was cached; an unknown name changes nothing and
	 * returns false.
	 */
	public boolean closeDatabase(String dbName) {
		if (null != databases.get(dbName)) {
			databases.get(dbName).close();
			databases.remove(dbName);
			return true;
		}
		return false;
	}

	/**
	 * Streams the asset in 1024-byte chunks over dbPath, replacing any existing file. On any
	 * exception both streams are closed, the file may be left partly written and false is
	 * returned; callers then leave the install flag unset, so the next call copies again.
	 */
	public final boolean copyAsset(String assetName, String dbPath) {
		InputStream is = null;
		OutputStream os = null;

		try {
			is = context.getAssets().open(assetName);
			os = new FileOutputStream(dbPath);
			byte[] buffer = new byte[1024];

			int count = 0;
			while ((count = is.read(buffer)) > 0) {
				os.write(buffer, 0, count);
			}

			is.close();
			os.close();

			return true;
		} catch (Exception e) {
			e.printStackTrace();
			try {
				if (null != is) {
					is.close();
				}

				if (null != os) {
					os.close();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return false;
	}

	public final String getDatabaseDir() {
		// The path is built from the package name, so package com.example gives
		// /data/data/com.example/databases.
		return String.format("/data/data/%s/databases", context.getApplicationInfo().packageName);
	}

	public final String getDatabasePath(String dbFilename) {
		return getDatabaseDir() + "/" + dbFilename;
	}

	public boolean installAsset(String assetName, String dbFilename) {
		if (null == this.context) {
			return false;
		}

		String databaseDir = getDatabaseDir();
		String dbPath = getDatabasePath(dbFilename);

		File lf = new File(dbPath);
		SharedPreferences sp = context.getSharedPreferences(AssetsDatabaseManager.class.toString(), 0);
		// Copies when this asset's flag is unset or the target file is gone, so a deleted file is
		// restored even after an earlier install. The flag lives in preferences named by the
		// class's toString, "class app.core.AssetsDatabaseManager".
		if (!sp.getBoolean(assetName, false) || !lf.exists()) {
			File dir = new File(databaseDir);
			if (!dir.exists()) {
				if (!dir.mkdirs()) {
					return false;
				}
			}

			if (!this.copyAsset(assetName, dbPath)) {
				return false;
			}

			// The flag is set only after a successful copy, and apply stores it asynchronously.
			sp.edit().putBoolean(assetName, true).apply();
		}

		return true;
	}

	public boolean installDatabase(String dbFile) {
		return installAsset(dbFile, dbFile);
	}

	public SQLiteDatabase openDatabase(String dbfile) {
		if (null != databases.get(dbfile)) {
			return databases.get(dbfile);
		}

		if (null == this.context) {
			return null;
		}

		String databaseDir = getDatabaseDir();
		String dbPath = getDatabasePath(dbfile);

		File lf = new File(dbPath);
		SharedPreferences sp = context.getSharedPreferences(AssetsDatabaseManager.class.toString(), 0);
		// The flag is checked under dbfile and the asset of that same name is copied, which
		// matches installDatabase; a file placed by installAsset under a different asset name is
		// flagged under that other name.
		if (!sp.getBoolean(dbfile, false) || !lf.exists()) {
			File dir = new File(databaseDir);
			if (!dir.exists()) {
				if (!dir.mkdirs()) {
					return null;
				}
			}

			if (!this.copyAsset(dbfile, dbPath)) {
				return null;
			}

			sp.edit().putBoolean(dbfile, true).apply();
		}

		// Opens by absolute path, and the handle is cached only when it is non-null.
		SQLiteDatabase db = context.openOrCreateDatabase(dbPath, Context.MODE_PRIVATE, null);
		if (null != db) {
			databases.put(dbfile, db);
		}

		return db;
	}
}
