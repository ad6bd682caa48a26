package app.browser;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixroro.conf.version.VersionPo;

/**
 * What the update check remembers: the last version the server offered, whether it is newer than
 * the installed one, and the version the user chose to ignore.
 */
public class UpdateStorage {
    private static final Gson gson = new Gson();
    private final SharedPreferences prefs;

    public UpdateStorage(Context context) {
        prefs = context.getSharedPreferences("app_update", Context.MODE_PRIVATE);
    }

    public void saveVersion(VersionPo po) {
        prefs.edit().putString("version", gson.toJson(po)).apply();
    }

    public VersionPo getVersion() {
        String json = prefs.getString("version", null);
        return json == null ? null : gson.fromJson(json, VersionPo.class);
    }

    public void setHasNewVersion(boolean hasNewVersion) {
        prefs.edit().putBoolean("hasNewVersion", hasNewVersion).apply();
    }

    public boolean hasNewVersion() {
        return prefs.getBoolean("hasNewVersion", false);
    }

    public String getIgnoredVersion() {
        return prefs.getString("ignoredVersion", "");
    }

    public void ignoreVersion(String versionNum) {
        prefs.edit().putString("ignoredVersion", versionNum).apply();
    }
}
