package modules;

import java.util.ArrayList;

/**
 * Receives the workbench modules read from the cache.
 */
public interface ModuleConfigCallback {
    void onSuccess(ArrayList<Object> modules);
}
