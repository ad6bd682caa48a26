/*
 * Checks Router in a started app, with ARouter initialised on the application and the scheme set
 * to "sampleapp" before each test. TargetActivity is registered by its @Route annotation under
 * "/Test/TargetActivity". Opening a scheme address starts that activity, with the query parameters
 * as string extras. Navigating to an unregistered path calls the callback's failure method and
 * starts nothing.
 */
package router.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.ixroro.business.launch.AppHost;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import router.RouterCallback;

/**
 * Routes opened through Router, in a started app, reach the activity that the router found
 * registered for the path: a test activity registered as the app's are.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class RouterTest {

    /**
     * It is public and static so that it can be registered and started without an enclosing test
     * instance. The path is what the address's host and path resolve to.
     */
    @Route(path = "/Test/TargetActivity")
    public static class TargetActivity extends Activity {
    }

    private Application app;
    @Rule
    public final AppHost.Started host = new AppHost.Started();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // ARouter must be initialised before any Router call can find the route.
        ARouter.init(app);
        Router.setScheme("sampleapp");
    }

    @Test
    public void schemeAddressStartsRegisteredActivityWithQueryExtras() {
        // The "sampleapp" scheme matches the one set in setUp. "Test/TargetActivity" becomes the
        // route path, and CID and ip arrive as the extras "42" and "10".
        Router.open(app, "sampleapp://Test/TargetActivity?CID=42&ip=10");

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TargetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("42", started.getStringExtra("CID"));
        assertEquals("10", started.getStringExtra("ip"));
        // The activity is started from the Application rather than from an activity, and the
        // intent carries FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void unknownPathReportsFailureAndStartsNothing() {
        // A one-element array lets the anonymous callback write the outcome. The assertion after
        // navigate relies on the callback having run before navigate returns.
        final String[] result = {null};
        Router.navigate(app, "/Test/Missing", new RouterCallback() {
            @Override
            public void onFaild() {
                result[0] = "failed";
            }

            @Override
            public void onSuccess() {
                result[0] = "opened";
            }
        });

        assertEquals("failed", result[0]);
        // A failed route starts no activity, so the shadow has no next intent.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
