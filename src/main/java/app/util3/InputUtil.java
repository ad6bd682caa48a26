/*
 * Input checks for form fields: a test that text is 1 to 16 ASCII letters and digits, and a walk
 * over EditTexts that reports the first empty one by its hint or signals once every one has text.
 */
package app.util3;

import android.text.TextUtils;
import android.widget.EditText;

import app.core.Logger;

public class InputUtil {
    /**
     * 判斷文字是否僅由1到16個英數字組成
     *
     * @param value 欲判斷的文字
     * @return 文字是否僅含英數字（1到16個）
     */
    public static boolean isAlphanumeric(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }

        Logger.traceLog("LN_LOG", "value==" + value + ",,,matches==" + value.matches("^[0-9A-Za-z]{1,16}$"));
        return value.matches("^[0-9A-Za-z]{1,16}$");
    }

    public interface OnAllFilledListener {
        void onAllFilled();
    }

    public static void checkAllFilled(OnAllFilledListener listener, EditText... editTexts) {
        // Fields are checked in order and the walk stops at the first empty one, showing its hint
        // as a toast; the listener fires only when the last field is reached non-empty, so passing
        // no fields gives no callback.
        for (int i = 0; i < editTexts.length; i++) {
            if (!TextUtils.isEmpty(editTexts[i].getText().toString())) {
                if (i + 1 == editTexts.length) {
                    listener.onAllFilled();
                }
            } else {
                String titleName = editTexts[i].getHint().toString();
                ToastUtils.showToast(titleName);
                break;
            }
        }
    }

}
