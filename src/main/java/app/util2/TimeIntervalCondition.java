/*
 * A Condition2 that is satisfied once at least intervalMillis have passed since it was last
 * activated. The activation time is saved under prefKey through PrefsStore, so a new instance
 * reads it back.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;

public final class TimeIntervalCondition
        extends Condition2 {

    public int intervalMillis;

    public long lastTriggerTime;

    public String prefKey;
    public Context context;

    public TimeIntervalCondition(Context context, int intervalMillis, String prefKey, Condition2 parent) {
        super(parent);

        this.intervalMillis = intervalMillis;
        this.prefKey = prefKey;
        this.context = context;
    }

    @Override
    public final void setActive(boolean active) {
        super.setActive(active);

        if (active) {
            lastTriggerTime = System.currentTimeMillis();

            PrefsStore.putString(context, prefKey, String.valueOf(lastTriggerTime));
        }
    }

    @Override
    public final boolean isSatisfied() {
        // Zero means not loaded: the stored value is read in, and if nothing is stored the time
        // stays 0, so the check passes and a later call reads again. Example: interval 60000, last
        // trigger 1000000, now 1030000 gives 30000, so false.
        if (lastTriggerTime == 0) {
            String value = PrefsStore.getString(context, prefKey);
            lastTriggerTime = TextUtils.isEmpty(value) ? 0 : Long.parseLong(value);
        }

        return System.currentTimeMillis() - lastTriggerTime >= intervalMillis;
    }

}
