/*
 * Walks the app's screens under Robolectric and prints the visible texts of each. The launcher
 * intent becomes an activity, and settle runs the main looper so server replies can land. The
 * screen's texts and any showing dialog's texts are printed. Then the next intent the app started
 * becomes the next screen. The walk stops when no further start is queued or after ten screens,
 * which bounds screens that keep starting each other. The process and server are torn down in
 * finally whether the walk ends normally or throws.
 */
package com.ixroro.business.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixroro.business.usercontrol.ui.loginui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/**
 * Runs the app under Robolectric (not a test; `mvn -B -q test -Dtest=AppRun`, see the README): starts
 * the stand-in server, points the app's server settings at it, creates the app's own Application from
 * the manifest in a main process, starts the launcher activity and prints each screen it reaches.
 * With -Dapp.user=… -Dapp.password=… it signs in on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AppRun {
    @Test
    public void run() throws Exception {
        StandInServer server = StandInServer.start();
        // AppHost.start clears state left by an earlier start and creates the Application, so it
        // must run before the application is read below.
        Process mainProcess = AppHost.start(server);
        try {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("server " + server.getBaseUrl() + ", application " + app.getClass().getName());

            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            for (int n = 0; intent != null && n < 10; n++) {
                // The intent's component names the screen class; asSubclass fails at once if that
                // class is not an Activity.
                Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
                settle();
                print(activity);
                if (activity instanceof LoginActivity && System.getProperty("app.user") != null) {
                    LoginActivity login = (LoginActivity) activity;
                    login.viewBinding.usernameEdit.setText(System.getProperty("app.user"));
                    login.viewBinding.passwordEdit.setText(System.getProperty("app.password", ""));
                    // The agreement box is ticked along with both fields, so onLogin sees a
                    // complete form.
                    login.viewBinding.PrivacyAgreementsCheckbox.setChecked(true);
                    System.out.println("  signing in as " + System.getProperty("app.user"));
                    login.onLogin(null);
                    settle();
                }
                // Takes the oldest unread start, which may be the one the login triggered; null
                // ends the walk.
                intent = shadowOf(app).getNextStartedActivity();
            }
        } finally {
            mainProcess.destroy();
            server.stop();
        }
    }

    /** Runs the main looper for a few seconds, letting replies from the server arrive meanwhile. */
    private static void settle() throws InterruptedException {
        // Thirty rounds of 100 ms of looper time and 50 ms of real sleep: three seconds of
        // scheduled work and about 1.5 seconds of wall time for replies from other threads.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // A dialog has its own window, separate from the activity's decor view, so only
                // dialogs now showing are walked, each after a marker line.
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                    texts.add("[dialog]");
                    collect(((DialogFragment) f).getDialog().getWindow().getDecorView(), texts);
                }
            }
        }
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    private static void collect(View view, List<String> texts) {
        // isShown checks the view and all its ancestors, so a hidden view's whole subtree is
        // skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String text = tv.getText().toString().trim();
            // An empty edit field prints its hint in parentheses, so blank form fields still
            // appear.
            if (text.isEmpty() && tv instanceof EditText && tv.getHint() != null) text = "(" + tv.getHint() + ")";
            // Newlines are flattened so each text stays on one printed line.
            if (!text.isEmpty()) texts.add(text.replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
