/*
 * Walks the app from its launcher intent through login into the main screen and several screens it
 * opens, driving every step with touch events sent at the centre of a control instead of
 * performClick. touch first checks that the control is usable and that a hit test at its centre
 * lands on it, on a clickable child or on a clickable parent. It then sends a down and an up to
 * the window root and settles the looper. next takes the activity that the last touch started from
 * the shadow application, builds it with that intent, settles, and checks every shown text on its
 * window. shownText reads the root views of all windows by reflection, so it can find texts on
 * dialogs and popups as well as on the screen.
 */
package com.ixroro.business.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.business.activity.MainActivity;
import com.ixroro.business.device.DeviceManagementActivity;
import com.ixroro.business.usercontrol.ui.loginui.LoginActivity;
import com.ixroro.business.usercontrol.ui.password.ChangePasswordActivity;
import com.ixroro.business.usercontrol.ui.password.FindPasswordActivity;
import com.ixroro.business.views.qr.TransparentQRActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The screens near the start on a phone of 360 by 740 dp, reached by touches from the launcher: each
 * touched control and each text shown has a size, lies on its window and gets the touch itself.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    /**
     * A JUnit rule, so the host wraps each test.
     */
    @Rule
    public final AppHost.Started host = new AppHost.Started();
    /**
     * Set on the first line of the test; next reads it to fetch started intents, so next must not
     * run before it is set.
     */
    private Application app;

    @Test
    public void screensNearTheStartAreUsableByTouch() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A device has an Android id; the device list marks the entry that carries it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789");
        // The package manager's launch intent gives LaunchActivity the same intent a launcher tap
        // sends; setup drives it through create, start and resume.
        Robolectric.buildActivity(LaunchActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // Lets the launcher's work and any replies finish, so that the login screen's start is
        // queued for next.
        settle();
        LoginActivity login = (LoginActivity) next(LoginActivity.class);
        // dialogFirst is true, so windows that are not full-screen are searched before the login
        // screen's own window.
        touch(shownText("同意", true));
        touch(login.viewBinding.imageLogo);
        // The choice is again looked for on a popup or dialog window first, since a match on the
        // screen behind would also be accepted.
        touch(shownText("WMS供应商", true));
        assertEquals("WMS供应商", login.viewBinding.tagNameText.getText().toString());

        // dialogFirst is false, so the full-screen window is searched first.
        touch(shownText("忘记密码", false));
        // Finished right after its texts are checked, so only the login screen stays in front for
        // the next touches.
        next(FindPasswordActivity.class).finish();

        login.viewBinding.usernameEdit.setText("alice");
        login.viewBinding.passwordEdit.setText("alice123");
        // The checkbox is touched like the other controls, so it must be large enough, on the
        // window and not covered.
        touch(login.viewBinding.PrivacyAgreementsCheckbox);
        touch(login.viewBinding.loginBtn);
        // next returns Activity; the cast is needed to reach the main screen's views.
        MainActivity main = (MainActivity) next(MainActivity.class);
        touch(main.findViewById(com.ixroro.business.apphome.R.id.scanView));
        next(TransparentQRActivity.class).finish();
        touch(shownText("设备管理", false));
        next(DeviceManagementActivity.class).finish();
        touch(shownText("我的", false));
        // Switching tabs starts no activity, so next does not run here and the texts of the new
        // tab are checked explicitly.
        checkTexts(main.getWindow().getDecorView());
        touch(shownText("修改密码", false));
        // The last screen is built and checked but left open.
        next(ChangePasswordActivity.class);
    }

    /** Runs the main looper while the server's replies arrive. */
    private static void settle() throws InterruptedException {
        // Twenty rounds advance the looper clock by 2 s in all and sleep about 0.6 s of real time;
        // the sleeps give background threads time to post replies before the next idle.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    /** Builds the screen the last touch started, and checks the texts it shows. */
    private Activity next(Class<? extends Activity> expected) throws Exception {
        // Returns the oldest started intent not yet taken, and removes it, so each started screen
        // is taken at most once.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen started, expected " + expected.getSimpleName(), intent);
        // Comparing the component's class name also fails when the touch opened a different screen
        // than the one expected.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Built from the started intent, so any extras the app put on it reach the new screen.
        Activity activity = Robolectric.buildActivity(expected, intent).setup().get();
        settle();
        checkTexts(activity.getWindow().getDecorView());
        return activity;
    }

    /** Taps the middle of the view as a finger does: the touch goes to whatever lies on top there. */
    private static void touch(View view) throws InterruptedException {
        assertUsable(view);
        // The centre is the location in the window plus half the size; a view at (20, 100) of 200
        // by 48 px is tapped at (120, 124).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        // The point is truncated to int for the hit test, while the events keep the float point.
        View hit = hit(root, (int) x, (int) y);
        // The touch passes if the hit is the view itself, a clickable view inside it, or a
        // clickable view that contains it; any other clickable view on top fails the test.
        assertTrue(describe(view) + " is covered by " + describe(hit), hit == view || isInside(hit, view) || isInside(view, hit));
        long now = SystemClock.uptimeMillis();
        // Both events share one down time and the up follows 50 ms later; dispatching at the root
        // lets the normal dispatch path pick the receiver.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Every shown text or hint of the window has a size and lies on the window, or in a list or scroll view. */
    private static void checkTexts(View view) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // && binds tighter than ||, so a view counts when its text is non-empty, or when its
            // hint is non-null and non-empty.
            if (text.getText().length() > 0 || text.getHint() != null && text.getHint().length() > 0) assertUsable(view);
        }
        // Children of lists and scroll views can lie partly outside the window while they are
        // scrolled away, so the walk does not go into them.
        if (view instanceof ViewGroup && !(view instanceof RecyclerView) && !(view instanceof ScrollView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) checkTexts(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void assertUsable(View view) {
        // isShown also needs every ancestor to be visible and the view to be attached to a window.
        assertTrue(describe(view) + " is not shown", view.isShown());
        assertTrue(describe(view) + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        // The view's box must fit inside its root: at x 1000 a view 100 px wide fails on a root
        // 1080 px wide, because 1100 > 1080.
        assertTrue(describe(view) + " lies off the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight());
    }

    /** The topmost clickable view under the point, as a touch finds it. */
    private static View hit(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The right and bottom edges are exclusive, so a point at x = left + width misses the
        // view.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            // Children are tried from last to first because later children are drawn on top.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View hit = hit(((ViewGroup) view).getChildAt(i), x, y);
                if (hit != null) return hit;
            }
        }
        // A view that is not clickable returns null, so its parent goes on with the earlier
        // siblings and at last tests itself.
        return view.isClickable() ? view : null;
    }

    private static boolean isInside(View view, View parent) {
        // Walks up the parent chain until getParent returns null; a null view is never inside
        // anything.
        for (Object p = view == null ? null : view.getParent(); p != null; p = ((android.view.ViewParent) p).getParent()) {
            if (p == parent) return true;
        }
        return false;
    }

    /** The shown text on the top window that shows it: a dialog or popup first when asked, else the screen. */
    private static View shownText(String text, boolean dialogFirst) throws Exception {
        List<View> roots = windows();
        List<View> order = new ArrayList<>();
        // Reversed, so the last root in the window list is tried first.
        for (int i = roots.size() - 1; i >= 0; i--) order.add(roots.get(i));
        // The key is false for the preferred group, so that group sorts first. With dialogFirst
        // true, full-screen roots get true and move behind the others; with false they get false
        // and move ahead. The sort is stable, so the reversed order holds within each group.
        order.sort((a, b) -> Boolean.compare(isScreen(a) == dialogFirst, isScreen(b) == dialogFirst));
        for (View root : order) {
            View found = find(root, text);
            if (found != null) return found;
        }
        throw new AssertionError("no window shows " + text);
    }

    private static boolean isScreen(View root) {
        // A root counts as a screen only when its size equals the display's pixel size exactly.
        return root.getWidth() == root.getResources().getDisplayMetrics().widthPixels
                && root.getHeight() == root.getResources().getDisplayMetrics().heightPixels;
    }

    private static View find(View view, String text) {
        // A hidden view and all its children are skipped.
        if (!view.isShown()) return null;
        // contentEquals needs the whole shown text to match, not part of it.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            // Children are searched from last to first, so the match drawn on top wins.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<View> windows() throws Exception {
        // WindowManagerGlobal's mViews holds the root view of each window the process has added,
        // dialogs and popups included.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        // Copied into a new list, so the caller works on a fixed snapshot.
        return new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)));
    }

    private static String describe(View view) {
        if (view == null) return "nothing";
        // The id's resource entry name and the view's text go into failure messages; a view with
        // no id shows only its class name.
        String id = view.getId() == View.NO_ID ? "" : "#" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "";
        return view.getClass().getSimpleName() + id + text;
    }
}
