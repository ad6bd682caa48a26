package app.auth2;

import app.network.GatewayTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;

import com.ixroro.business.application.CoreApplicationContext;
import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreChangeCompanyActivityBindingImpl;
import com.ixroro.business.model.EventModel;
import com.ixroro.business.usercontrol.model.CoreUser;
import com.ixroro.business.usercontrol.ui.companychange.ChangeCompanyActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import app.config.AppConfig;
import app.network.HttpClient;
import app.network.NetworkInit;
import server.StandInServer;

/**
 * The company switch of the change-company screen, issued as that screen issues it, against the
 * stand-in server (the login, password and QR jobs: usercontrol.LoginJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        Application application = RuntimeEnvironment.getApplication();
        CoreApplicationContext.context = application;
        AppConfig.init(application, "YOUR_APP_KEY", "2.6.0", "YOUR_APP_SECRET", "sampleapp");
        CoreApplicationContext.serverInit("debugTest", server.getBaseUrl());
        if (HttpClient.instance == null) {
            NetworkInit.init(application);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    public static class Events {
        final AtomicReference<String> last = new AtomicReference<>();

        @Subscribe
        public void on(EventModel event) {
            last.set(event.what);
        }
    }

    @Test
    public void companySwitchListsTheUsersCompaniesAndMovesTheAccount() throws Exception {
        GatewayTest.login("alice", "alice123");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CoreChangeCompanyActivityBindingImpl binding = new CoreChangeCompanyActivityBindingImpl(null,
                LayoutInflater.from(activity).inflate(R.layout.core_change_company_activity, null));
        ChangeCompanyActivity.ChangeCompanyViewModel viewModel = new ChangeCompanyActivity.ChangeCompanyViewModel();
        viewModel.setBinding(binding);
        binding.setViewModel(viewModel);

        viewModel.onRefresh(1);
        for (int i = 0; i < 1000 && viewModel.m.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(2, viewModel.m.get().size());
        viewModel.search("Retail");
        assertEquals("DEMO02", viewModel.m.get().get(0).dealer_code);

        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            viewModel.switchCompany(viewModel.m.get().get(0));
            assertEquals("changeCompanyAction", GatewayTest.await(events.last));
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertEquals("DEMO02", CoreUser.Companion.getEntityCode());
        assertEquals("Demo Retail Co.", CoreUser.Companion.getShopName());
        assertTrue(activity.isFinishing());
    }
}
