package callback;

import contract.ArchViewContract;

/**
 * A view model that is handed the screen it reports to.
 */
public interface ViewModelCallbackBinder {

    void setCallback(ArchViewContract callback);
}
