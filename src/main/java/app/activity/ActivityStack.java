/*
 * Keeps a process-wide stack of weak references to activities: callers push an activity when it
 * starts and remove it when it ends. The lookup and finish methods walk the whole stack and skip
 * references whose activity has already been garbage-collected. getTopActivity also pops dead or
 * finishing entries off the top until it reaches a usable activity. Two further helpers ask the
 * system ActivityManager which task is in front, and they do not consult the stack at all.
 */
package app.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixroro.business.application.CoreApplicationContext;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * Activity栈管理
 */

public class ActivityStack {
    /**
     * 描述：单例ActivityStack
     */
    public volatile static ActivityStack instance;

    /**
     * Lazy double-checked creation; the volatile field makes an instance written inside the lock
     * visible to threads that read it without locking.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    /**
     * 判断是否是其他应用程序
     */
    public static boolean isOtherAppOnTop(Context context) {
        // Compares the package of the top activity in the first reported task with this app's
        // package; an empty task list yields false.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> forgroundActivities = am.getRunningTasks(1);
        if (!forgroundActivities.isEmpty()) {
            String forgroundActivitiesPackageName = forgroundActivities.get(0).topActivity.getPackageName();
            if (!forgroundActivitiesPackageName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public Handler handler;

    public Stack<WeakReference<Activity>> activities = new Stack<>();

    public ActivityStack() {
    }

    /**
     * 描述：finish某个Activity.
     */
    public void finishActivity(Class<?> claz) {
        // Class equality matches the exact class only, so subclasses are not finished, and each
        // matching live instance is finished. Entries stay on the stack until removeActivity drops
        // them.
        for (WeakReference<Activity> ref : activities) {
            if (ref.get() != null &&
                    ref.get().getClass().equals(claz) &&
                    isActivityAlive(ref.get())) {
                ref.get().finish();
            }
        }
    }

    /**
     * 描述：finish某个Activity.
     */
    public void finishActivityByName(String fullName) {
        for (WeakReference<Activity> ref : activities) {
            if (ref.get() != null &&
                    ref.get().getClass().getName().equals(fullName) &&
                    isActivityAlive(ref.get())) {
                ref.get().finish();
            }
        }
    }

    /**
     * 描述：退出栈中所有Activity.
     */
    public void finishAll() {
        // Clearing after the loop empties the stack even of collected references. Any later
        // removeActivity calls from the finishing activities then find nothing left to remove.
        for (WeakReference<Activity> ref : activities) {
            if (isActivityAlive(ref.get())) {
                ref.get().finish();
            }
        }
        activities.clear();
    }

    /**
     * 描述：获取Activity列表.
     */
    @NonNull
    public ArrayList<Activity> getActivities() {
        // Only collected references are omitted, so activities that are already finishing still
        // appear in the returned list.
        ArrayList<Activity> actList = new ArrayList<>();
        for (WeakReference<Activity> ref : activities) {
            Activity act = ref.get();
            if (act != null) {
                actList.add(act);
            }
        }
        return actList;
    }

    /**
     * 描述：获取栈顶的Activity.
     */
    @Nullable
    public Activity getTopActivity() {
        Activity activity = null;
        // Dead entries are discarded for good. For example, a stack [A, B] where B is finishing
        // pops B, recurses, and returns A; an empty stack returns null.
        if (!activities.isEmpty()) {
            activity = activities.peek().get();
            if (!isActivityAlive(activity)) {
                activities.pop();
                return getTopActivity();
            }
        }
        return activity;
    }

    /**
     * 获取应用程序最顶层的Activity
     */
    public String getTopActivityClassName() {
        // Reads the first running task through the application context rather than the stack, and
        // returns an empty string when no task is reported.
        String topActivityClassName = "";
        ActivityManager am = (ActivityManager) CoreApplicationContext.context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
            ComponentName f = runningTaskInfos.get(0).topActivity;
            topActivityClassName = f.getClassName();
        }
        return topActivityClassName;
    }


    public boolean containsActivity(Class claz) {
        if (claz == null) {
            return false;
        }
        // Unlike finishActivity, this check does not test isFinishing, so an activity that is
        // already finishing still counts as contained.
        for (WeakReference<Activity> ref : activities) {
            if (ref.get() != null &&
                    ref.get().getClass().equals(claz)) {
                return true;
            }
        }
        return false;
    }

    public boolean containsActivityByName(String fullName) {
        if (TextUtils.isEmpty(fullName)) {
            return false;
        }
        for (WeakReference<Activity> ref : activities) {
            if (ref.get() != null &&
                    ref.get().getClass().getName().equals(fullName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 描述：移除Activity.
     */
    public void removeActivity(Activity activity) {
        // Purges collected references while it searches, and also drops each entry equal to the
        // argument. A null argument therefore only purges collected references. Both removals
        // cannot fire for the same element, because the second one requires act to be non-null.
        for (Iterator ri = activities.iterator(); ri.hasNext(); ) {
            WeakReference<Activity> ref = (WeakReference<Activity>) ri.next();
            Activity act = ref.get();
            if (act == null) {
                ri.remove();
            }
            if (activity != null && act != null && act.equals(activity)) {
                ri.remove();
            }
        }
    }

    /**
     * 描述：Activity 是否还存活
     */
    public static boolean isActivityAlive(Context context) {
        // Only Activity instances can count as alive; any other Context, such as the application
        // context, returns false.
        return context != null &&
                context instanceof Activity &&
                !((Activity) context).isFinishing();
    }

    /**
     * 描述：压入Activity，
     */
    public void pushActivity(Activity activity) {
        // No duplicate check is made, so pushing the same activity twice leaves two entries;
        // removeActivity drops both of them.
        activities.push(new WeakReference<Activity>(activity));
    }
}
