package map;

import android.os.Bundle;

/**
 * A map view that follows its host activity's lifecycle: the host forwards each of these calls.
 */
public interface MapLifecycle {
    void onCreate(Bundle savedInstanceState);

    void onResume();

    void onPause();

    void onSaveInstanceState(Bundle outState);

    void onDestroy();
}
