// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (databinding-adapters, not served):
// the android:text adapter that bindings call; it leaves the view alone when the text is unchanged.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (TextUtils.equals(text, old) || (text == null && old.length() == 0)) {
            return;
        }
        view.setText(text);
    }
}
