package app.auth2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;

import com.google.gson.JsonParser;
import com.ixroro.business.application.CoreApplicationContext;
import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreChangeCompanyActivityBindingImpl;
import com.ixroro.business.model.EventModel;
import com.ixroro.business.network.httperror.ErrorMsg;
import com.ixroro.business.usercontrol.helper.UserSessionManager;
import com.ixroro.business.usercontrol.model.CoreUser;
import com.ixroro.business.usercontrol.model.Sms;
import com.ixroro.business.usercontrol.model.TokenMsg;
import com.ixroro.business.usercontrol.ui.companychange.ChangeCompanyActivity;
import com.ixroro.business.usercontrol.ui.qrlogin.QrLoginMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import app.config.AppConfig;
import app.network.HttpClient;
import app.network.NetworkInit;
import app.network.subscriber.ViewModelSubscriber;
import app.request.ResponseConsumer;
import server.StandInServer;

/**
 * The account jobs of the password, QR-login and company-switch screens, issued as those screens
 * issue them (their bindings come through the core mapper, not in the build yet), against the
 * stand-in server.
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

    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 1000 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ref.get();
    }

    private static Object login(String user, String password) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        UserSessionManager.getInstance().requestToken("", user, password, new ResponseConsumer<TokenMsg>() {
            @Override
            public void onResponse(TokenMsg token) {
                result.set(token);
            }

            @Override
            public void onError(ErrorMsg error) {
                result.set(error);
            }
        });
        return await(result);
    }

    /** Any answer of a request whose data the job does not read: "" on success, else the error. */
    @SuppressWarnings("rawtypes")
    private static ViewModelSubscriber capture(AtomicReference<Object> result) {
        return new ViewModelSubscriber<Object>() {
            @Override
            public void onDataResult(Object data) {
                result.set(data == null ? "" : data);
            }

            @Override
            public void handleError(ErrorMsg error, Throwable throwable) {
                result.set(error);
            }
        };
    }

    @Test
    public void changedPasswordLogsIn() throws Exception {
        login("bob", "bob12345");
        AtomicReference<Object> result = new AtomicReference<>();
        OutsourceAuthApi.resetPassword("bob12345", "bob-new-1", capture(result));
        await(result);

        assertTrue(login("bob", "bob-new-1") instanceof TokenMsg);
        assertEquals("用户名或密码错误", ((ErrorMsg) login("bob", "bob12345")).getMessage());
    }

    @Test
    public void passwordFoundBySmsCodeLogsIn() throws Exception {
        AtomicReference<Object> sms = new AtomicReference<>();
        new UserAuthApi().requestSmsCode("DEMO01", "alice", "13800000001", new ViewModelSubscriber<Sms>() {
            @Override
            public void onDataResult(Sms data) {
                sms.set(data);
            }
        });
        String smsItemId = ((Sms) await(sms)).smsItemId;
        String code;
        try (InputStream in = new URL(server.getBaseUrl() + "/sms/inbox?mobile=13800000001").openStream()) {
            code = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("data").getAsString();
        }

        AtomicReference<Object> result = new AtomicReference<>();
        new UserAuthApi().register("DEMO01", "alice", "alice-new-1", "13800000001", code, smsItemId, capture(result));
        await(result);

        assertTrue(login("alice", "alice-new-1") instanceof TokenMsg);
    }

    @Test
    public void confirmedQrLoginIsRecorded() throws Exception {
        login("alice", "alice123");
        AtomicReference<Object> confirmed = new AtomicReference<>();
        new UserAuthApi().confirmQrLogin("cid-42", capture(confirmed));
        await(confirmed);

        AtomicReference<Object> info = new AtomicReference<>();
        new UserAuthApi().getQrLoginInfo("cid-42", new ViewModelSubscriber<QrLoginMsg>() {
            @Override
            public void onDataResult(QrLoginMsg data) {
                info.set(data);
            }
        });
        QrLoginMsg msg = (QrLoginMsg) await(info);
        assertEquals("200", msg.code);
        assertEquals("confirmed:alice", msg.msg);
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
        login("alice", "alice123");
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
            assertEquals("changeCompanyAction", await(events.last));
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertEquals("DEMO02", CoreUser.Companion.getEntityCode());
        assertEquals("Demo Retail Co.", CoreUser.Companion.getShopName());
        assertTrue(activity.isFinishing());
    }
}
