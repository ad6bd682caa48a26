package contract;

import android.content.DialogInterface;
import android.view.View;

/**
 * What a map screen's view models may ask of their screen: dialogs, a toast or message, closing.
 */
public interface ArchViewContract {

    void showAlertDialog(String title, String msg, String positiveText, DialogInterface.OnClickListener positiveListener);

    void showCommonDialog(String title, String msg, String positiveText, String negativeText,
                          View.OnClickListener positiveListener, View.OnClickListener negativeListener);

    void finishPage();

    void showToast(String msg);

    default void showMessage(String msg) {
        showToast(msg);
    }
}
