/*
 * Drives the medal presenter against the test server. The test logs in through GatewayTest.login
 * and attaches observers to three LiveData values of the presenter's view model. It then triggers
 * each load in turn and waits with GatewayTest.await until the matching value arrives.
 */
package acquire;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.ixroro.business.acquire.Acquire;
import com.ixroro.business.acquire.AcquireListBean;
import com.ixroro.business.acquire.AcquireViewModel;
import com.ixroro.business.launch.AppHost;
import com.ixroro.business.usercontrol.model.TokenMsg;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.network.GatewayTest;

/** The medal screens' presenter loads the signed-in user's medals from the server into its view model. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AcquirePresenterTest {
    @Rule
    public final AppHost.Started host = new AppHost.Started();

    @Test
    public void presenterLoadsTheSignedInUsersMedals() throws Exception {
        // The cast assumes the login succeeded; an ErrorMsg would throw ClassCastException here.
        TokenMsg token = (TokenMsg) GatewayTest.login("alice", "alice123");
        AcquirePresenter presenter = new AcquirePresenter();
        // The view model is obtained for an activity that Robolectric builds and sets up.
        AcquireViewModel model = presenter.obtainViewModel(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        AtomicReference<AcquireListBean> list = new AtomicReference<>();
        AtomicReference<Acquire> medal = new AtomicReference<>();
        AtomicReference<ArrayList<Acquire>> conferred = new AtomicReference<>();
        // observeForever needs no lifecycle owner. Each observer stores the latest value for await
        // to poll.
        model.getListBean().observeForever(list::set);
        model.getSelectedAcquire().observeForever(medal::set);
        model.getNewAcquires().observeForever(conferred::set);

        presenter.loadAcquireList(token.empNo);
        // await returns null after about ten seconds without an answer, so a missing reply fails
        // with a NullPointerException on the next line.
        AcquireListBean bean = GatewayTest.await(list);
        assertEquals("3", bean.acquireCount);
        // The service-star medal has expired.
        assertEquals(2, bean.getUnexpiredAcquireList().size());
        // The medal id comes from the first list entry, so this step relies on the order the
        // server returns.
        presenter.loadAcquire(bean.acquireMedalList.get(0).medalFid);
        assertEquals("首单达成", GatewayTest.await(medal).name);
        presenter.loadNewConferList(token.empNo);
        assertEquals("全勤", GatewayTest.await(conferred).get(0).name);
    }
}
