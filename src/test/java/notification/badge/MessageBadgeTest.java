/*
 * With the app host rule in place, stores an unread count through BadgeManager and then builds
 * MainActivity, which reads the count at start into its second tab's label. Setting the count to 0
 * and calling the home action's refreshMessageNum updates the same label without rebuilding the
 * activity. The order matters: the count must be stored before the activity is built.
 */
package notification.badge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.os.Looper;

import com.ixroro.business.activity.MainActivity;
import com.ixroro.business.control.homeaction.HomeActionImpl;
import com.ixroro.business.launch.AppHost;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;


/**
 * The unread count the badge helper keeps (and hands to the launcher badge) shows on the main
 * screen's message tab, at start and when the home page is told to refresh it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MessageBadgeTest {
    @Rule
    public final AppHost.Started host = new AppHost.Started();
    private Application app;

    @Before
    public void startApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void messageTabShowsTheStoredCount() {
        BadgeManager.updateBadge(app, 3, new Notification());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The label is filled through posted work, so the main looper is idled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // A count of 3 is added after a space to the tab's base label.
        assertEquals("消息 3", main.tabs[1].getText().toString());

        BadgeManager.updateBadge(app, 0, new Notification());
        // The refresh runs with a null argument. The count stored as 0 leaves the label with no
        // number.
        new HomeActionImpl().refreshMessageNum(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("消息", main.tabs[1].getText().toString());
    }
}
