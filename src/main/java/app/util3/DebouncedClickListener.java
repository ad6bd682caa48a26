package app.util3;

import android.os.SystemClock;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Click listener that ignores a click following the previous accepted one within 500 ms.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    public long lastClickTime;

    public abstract void onDebouncedClick(@Nullable View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime == 0 || now - lastClickTime >= 500) {
            lastClickTime = now;
            onDebouncedClick(v);
        }
    }
}
