package app.util3;

import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Text size helpers.
 */
public class TextSizeUtils {
    /**
     * Shrinks the view's text size, one pixel at a time down to 8px, until its text fits in one line
     * of the given width (less the view's horizontal padding). Text that already fits is left as is.
     */
    public static void fitTextSize(TextView textView, int width) {
        CharSequence text = textView.getText();
        int available = width - textView.getPaddingLeft() - textView.getPaddingRight();
        if (text == null || text.length() == 0 || available <= 0) {
            return;
        }
        TextPaint paint = new TextPaint(textView.getPaint());
        float size = textView.getTextSize();
        while (size > 8f && paint.measureText(text, 0, text.length()) > available) {
            size -= 1f;
            paint.setTextSize(size);
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
