/*
 * Checks the app's start as a whole. The Application is created from the manifest in the main
 * process that AppHost.Started sets up. The launch screen sends a new user to login and a
 * logged-in user to the main screen, and a login success opens the main screen only once.
 * launchAndWait starts the manifest's launcher activity and advances the main looper by two
 * seconds, so delayed routing has run before the next started intent is read.
 */
package com.ixroro.business.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ixroro.business.activity.MainActivity;
import com.ixroro.business.application.BusinessApplication;
import com.ixroro.business.application.CoreApplicationContext;
import com.ixroro.business.fragment.HomeWorkbenchFragment;
import com.ixroro.business.usercontrol.model.CoreUser;
import com.ixroro.business.usercontrol.ui.loginui.LoginActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.time.Duration;

import app.login.LoginManager;
import app.routes.RoutePaths;

/**
 * The start: the manifest's Application runs the whole start-up in the main process, and the launch
 * screen routes by the stored login status.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AppStartTest {
    @Rule
    public final AppHost.Started host = new AppHost.Started();
    private Application app;

    @Before
    public void startApp() throws Exception {
        // Returns the Application that AppHost.start already created for this test.
        app = RuntimeEnvironment.getApplication();
    }

    private Intent launchAndWait() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher is not LaunchActivity, since the routing checks
        // rely on it.
        assertEquals(LaunchActivity.class.getName(), launcher.getComponent().getClassName());
        Robolectric.buildActivity(LaunchActivity.class, launcher).setup();
        // Two seconds of looper time let a delayed route from the launch screen run before the
        // queue is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void freshInstallLandsOnLogin() {
        assertTrue(app instanceof BusinessApplication);
        // initApplication got past the main-process check to the core's init.
        assertSame(app, CoreApplicationContext.application);
        Intent next = launchAndWait();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Building the login screen from the routed intent checks that it opens and shows both
        // input fields.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertTrue(login.viewBinding.usernameEdit.isShown() && login.viewBinding.passwordEdit.isShown());
    }

    @Test
    public void loginSuccessOpensMainOnce() {
        // Both the launch screen and the login screen register for the login success.
        LoginManager.getInstance().register();
        // A second register must not add a second observer: one success starts MainActivity once,
        // and the queue is empty afterwards.
        LoginManager.getInstance().register();
        LoginManager.getInstance().onLoginSuccess(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void loggedInUserLandsOnMainWithWorkbench() {
        // The status is set before launching and restored in finally, so the stored login state
        // does not carry into later tests even if the launch fails.
        CoreUser.Companion.setLoginStatus(LoginManager.STATUS_LOGGED_IN);
        Intent next;
        try {
            next = launchAndWait();
        } finally {
            CoreUser.Companion.setLoginStatus(LoginManager.STATUS_LOGGED_OUT);
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Draining lets the main screen commit its tab fragments before the workbench tab is
        // looked up by its route tag.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag(RoutePaths.WORKBENCH_FRAGMENT);
        assertTrue(tab instanceof HomeWorkbenchFragment && tab.isVisible());
    }
}
