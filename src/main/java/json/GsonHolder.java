/*
 * Shares one Gson instance through INSTANCE or getInstance; Gson may be reused across threads.
 */
package json;

import com.google.gson.Gson;

/**
 * The app's one Gson instance.
 */
public class GsonHolder {
    public static final GsonHolder INSTANCE = new GsonHolder();
    public final Gson gson = new Gson();

    public static GsonHolder getInstance() {
        return INSTANCE;
    }
}
