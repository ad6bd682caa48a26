/*
 * Callback pair through which a fragment reports its view creation and its detach to a listener.
 */
package app.picture;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Fragment生命周期回调
 */
public interface FragmentLifecycleCallback {
    void onFragmentViewCreated(Fragment fragment, View root, Bundle savedInstanceState);

    void onFragmentDetached(Fragment f);
}
