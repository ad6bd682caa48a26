/*
 * Adds two invisible 40dp tap squares, one at the top-left and one at the top-right of a
 * full-width container, and reports when they are tapped left, right, right, left. Each tap clears
 * the recorded taps if more than 1.2 s passed since the previous tap, then posts 0 (left) or 1
 * (right) to a main-looper Handler that appends it to tapSequence and compares the list with
 * SEQUENCE. A match shows a "debug" toast and calls the listener. The container reaches the screen
 * through attachToActivity, or by placing getContainer in a layout directly.
 */
package app.util3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.WindowDecorActionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
 * 兩個隱藏的點擊區域（左、右），依序點擊 左、右、右、左（每次間隔不超過1.2秒）時通知listener。
 */
public class TapSequenceLayout implements View.OnClickListener {
    public RelativeLayout container;
    public final RelativeLayout.LayoutParams containerParams;
    public Activity activity;
    public final TextView buttonLeft;
    public final TextView buttonRight;
    /**
     * Compared only when it holds exactly SEQUENCE.length entries; further quick taps grow it past
     * four with no match until a gap over 1.2 s clears it.
     */
    public List<Integer> tapSequence = new ArrayList<>();
    public static final Integer[] SEQUENCE = new Integer[]{0, 1, 1, 0};
    public long lastClickTime;
    public Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            // Messages are handled on the main looper in the order posted, so entries follow tap
            // order.
            tapSequence.add(msg.what);

            // Arrays.equals compares the boxed Integers element by element with equals.
            if (tapSequence.size() == SEQUENCE.length && Arrays.equals(tapSequence.toArray(), SEQUENCE)) {
                ToastUtils.showToast("debug");

                if (listener != null) listener.onSequenceMatched();
            }

        }
    };

    public TapSequenceLayout(Activity activity) {
        this.activity = activity;
        int tapDimension = dpToPx(activity, 40);

        container = new RelativeLayout(activity);
        containerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        containerParams.setMargins(0, 0, 0, 0);
        container.setLayoutParams(containerParams);

        buttonLeft = new TextView(activity);
        final RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(tapDimension, tapDimension);
        container.addView(buttonLeft, leftParams);

        buttonRight = new TextView(activity);
        final RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(tapDimension, tapDimension);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        container.addView(buttonRight, rightParams);

        buttonLeft.setOnClickListener(this);
        buttonRight.setOnClickListener(this);
    }

    public final int getActionBarHeight() {
        int fallbackHeight = dpToPx(activity, 56);
        // A non-AppCompat activity, a missing action bar or a WindowDecorActionBar gets the 56dp
        // fallback; otherwise the theme's actionBarSize is converted to pixels.
        if (!(activity instanceof AppCompatActivity)) return fallbackHeight;

        ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
        if (actionBar == null || actionBar instanceof WindowDecorActionBar) return fallbackHeight;

        TypedValue tv = new TypedValue();
        if (activity.getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
        }
        return fallbackHeight;
    }

    @Override
    public void onClick(View v) {
        // The gap is measured from the previous tap, not from the first of the sequence, so the
        // whole pattern can take longer than 1.2 s.
        if (System.currentTimeMillis() - lastClickTime > 1200L) {
            tapSequence.clear();
        }

        if (v.equals(buttonLeft)) {
            handler.obtainMessage(0).sendToTarget();
        } else if (v.equals(buttonRight)) {
            handler.obtainMessage(1).sendToTarget();
        }

        // Stamped after posting, so the next tap's gap check measures from this tap.
        lastClickTime = System.currentTimeMillis();
    }

    public static int dpToPx(Context c, float dp) {
        DisplayMetrics displayMetrics = c.getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to nearest: 40dp at density 1.33 is 53.2, becoming
        // 53.7 and then 53.
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    public TapSequenceLayout build() {
        return this;
    }

    public TapSequenceLayout attachToActivity() {
        // Uses containerParams, so the container spans the content width and wraps to the 40dp tap
        // height.
        activity.addContentView(container, containerParams);
        return this;
    }

    public View getContainer() {
        return container;
    }

    public void setListener(OnSequenceListener listener) {
        this.listener = listener;
    }

    /**
     * Null until setListener is called; the handler checks it before calling onSequenceMatched.
     */
    public OnSequenceListener listener;

    public interface OnSequenceListener {
        void onSequenceMatched();
    }
}
