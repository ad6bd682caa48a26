/*
 * Drives three shared screens under Robolectric: a device list screen opened after a login against
 * a StandInServer, a picture grid built on CoreBaseTableFragment and CoreBaseTableVM, and
 * DialogActivity started through its Builder. Before each test a new server is started, and
 * AppConfig, CoreApplicationContext and NetworkInit are pointed at it, with HttpClient.instance
 * cleared first. Work that finishes later is flushed by idling the main looper. settle waits for
 * network replies, and frames draws the window so drawer slides move forward. shows searches a
 * view tree for a visible label with exact text.
 */
package com.ixroro.business.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.business.application.CoreApplicationContext;
import com.ixroro.business.common.blist.CoreBaseTableFragment;
import com.ixroro.business.common.blist.CoreBaseTableVM;
import com.ixroro.business.core.R;
import com.ixroro.business.device.DeviceManagementActivity;
import com.ixroro.business.device.DeviceManagementFragment;
import com.ixroro.business.network.httperror.ErrorMsg;
import com.ixroro.business.usercontrol.helper.UserSessionManager;
import com.ixroro.business.usercontrol.model.TokenMsg;
import com.ixroro.business.views.SlideMenuLayout;
import com.ixroro.business.views.photoview.showgrid.ShowImagePagerActivity;
import com.ixroro.business.widget.adapterhelper.BaseQuickAdapter;
import com.ixroro.business.widget.adapterhelper.viewholder.BaseViewHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;
import app.network.HttpClient;
import app.network.NetworkInit;
import app.request.ResponseConsumer;
import photo.PhotoItem;
import server.StandInServer;

/**
 * The shared screens: the single-list screen (title and list, its filter drawer opening and closing),
 * the picture table and the dialog activity.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkScreensTest {
    /**
     * A new instance is started before each test and stopped after it, so no two tests share a
     * server.
     */
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        CoreApplicationContext.context = app;
        AppConfig.init(app, "YOUR_APP_KEY", "2.6.0", "YOUR_APP_SECRET", "sampleapp");
        // Points the app's server settings at this run's server URL, after the context and config
        // above are in place.
        CoreApplicationContext.serverInit("debugTest", server.getBaseUrl());
        // Cleared before NetworkInit.init, so setup doesn't start from a client created in an
        // earlier test against an earlier server.
        HttpClient.instance = null;
        NetworkInit.init(app);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Each of 30 rounds moves the main looper's clock 100 ms and runs what is due, then sleeps 10
     * ms so replies from other threads can post back. That is about 3 s of looper time and 300 ms
     * of real time.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** Runs the screen's frames for a second: the drawer slides on each frame's draw. */
    private static void frames(View view) {
        // The bitmap matches the view's size, so the view must already be laid out. A zero width
        // or height makes createBitmap throw.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms make about 0.96 s. The looper moves before each draw, so posted
        // animation steps run before the frame is drawn.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.draw(canvas);
        }
    }

    /**
     * Depth-first search. isShown is true only when the view and all its ancestors are visible and
     * attached, so a hidden label with matching text doesn't count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Logs in, opens device management, and checks the title and the two listed rows. It then
     * opens the end-side filter drawer from the screening button, closes it with a back key, and
     * adds a start-side drawer.
     */
    @Test
    public void singleListScreenShowsItsTitleAndListAndItsFilterDrawerOpensAndCloses() throws Exception {
        // This device id decides which of the account's devices the host counts as.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-alice-pc");
        // The callbacks are empty because the login result isn't asserted. settle only gives the
        // login time to finish before the screen opens.
        UserSessionManager.getInstance().requestToken("", "alice", "alice123", new ResponseConsumer<TokenMsg>() {
            @Override
            public void onResponse(TokenMsg token) {
            }

            @Override
            public void onError(ErrorMsg error) {
            }
        });
        settle();
        DeviceManagementActivity activity = Robolectric.buildActivity(DeviceManagementActivity.class).setup().get();
        settle();
        assertTrue(shows(activity.binding.toolBar, "设备管理"));
        DeviceManagementFragment list = (DeviceManagementFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // 2 is the number of devices the server lists for this account.
        assertEquals(2, list.adapter.getDatas().size());

        SlideMenuLayout drawer = list.mBinding.slideMenu;
        // The drawer only slides while frames are drawn, so the open state is checked after frames
        // runs.
        list.mBinding.searchView.findViewById(R.id.screening).performClick();
        frames(activity.getWindow().getDecorView());
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        // getLay holds the drawer's menu content. Its first child must be on screen, not merely
        // added.
        assertTrue(drawer.getLay().getChildCount() > 0 && drawer.getLay().getChildAt(0).isShown());

        // Only a back key release is dispatched, straight to the drawer content rather than to the
        // activity.
        drawer.getLay().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(activity.getWindow().getDecorView());
        // Checks that no part of the end drawer is still visible, which is stricter than it no
        // longer being open.
        assertFalse(drawer.isDrawerVisible(Gravity.END));

        // A left menu joins the right one: each drawer keeps its own fragment's view.
        Fragment left = new Fragment(R.layout.app_launch_none_view);
        drawer.attachFragmentToHost(list, left, Gravity.START);
        frames(activity.getWindow().getDecorView());
        // The wrapper ids come from the widget module's R, not the core R imported above.
        ViewGroup leftMenu = drawer.findViewById(com.ixroro.business.widget.R.id.left_fragment_wrapper_layout);
        ViewGroup rightMenu = drawer.findViewById(com.ixroro.business.widget.R.id.right_fragment_wrapper_layout);
        assertSame(left.getView(), leftMenu.getChildAt(0));
        // After a left menu is added, the right wrapper still holds the view model's filter menu
        // view.
        assertSame(list.viewModel.getMenuFilter().getView(), rightMenu.getChildAt(0));
    }

    /**
     * Loads six PhotoItems at once for each page and records each load as keyword plus page. The
     * first load with an empty keyword gives "1", and after a search with k it gives "k1".
     */
    public static class PicturesVM extends CoreBaseTableVM<Object> {
        public final List<String> loads = new ArrayList<>();
        /**
         * Set by PicturesTable before the model is passed to createViewModel. loadData writes
         * straight into it.
         */
        public BaseQuickAdapter<PhotoItem, BaseViewHolder> adapter;

        @Override
        public Object createModel() {
            // No model object is used, because loadData builds its rows itself.
            return null;
        }

        @Override
        public void loadData(int page) {
            loads.add(keyword + page);
            List<PhotoItem> photos = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                PhotoItem photo = new PhotoItem();
                photo.title = keyword + "photo " + i;
                photos.add(photo);
            }
            // Replaces the adapter's rows rather than appending, so each load shows exactly six
            // photos.
            adapter.setNewInstance(photos);
        }
    }

    /**
     * Makes the view model and the fragment use one BaseQuickAdapter. createAdapter returns the
     * view model's adapter once a view model exists, and otherwise builds a new one on the
     * core_choose_item layout.
     */
    public static class PicturesTable extends CoreBaseTableFragment<PicturesVM, BaseQuickAdapter<PhotoItem, BaseViewHolder>> {
        @Override
        public PicturesVM createViewModel() {
            PicturesVM vm = new PicturesVM();
            // viewModel is still null here, so createAdapter builds a new adapter. Once viewModel
            // is set, later createAdapter calls return this same instance.
            vm.adapter = createAdapter();
            return createViewModel(vm);
        }

        @Override
        public BaseQuickAdapter<PhotoItem, BaseViewHolder> createAdapter() {
            return viewModel != null ? viewModel.adapter : new BaseQuickAdapter<PhotoItem, BaseViewHolder>(R.layout.core_choose_item) {
                @Override
                public void convert(BaseViewHolder holder, PhotoItem item) {
                    ((TextView) holder.itemView.findViewById(R.id.text)).setText(item.title);
                }
            };
        }

        @Override
        public void initViews() {
        }
    }

    /**
     * Adding the table loads page 1 once, and the six photos lay out four to a row. A search
     * reloads page 1 with the keyword, and tapping a cell starts ShowImagePagerActivity with its
     * index and the whole photo list.
     */
    @Test
    public void tableShowsItsPicturesFourToARowAndOpensTheTappedOne() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PicturesTable table = new PicturesTable();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, table).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one load: the empty keyword plus page 1 gives "1".
        assertEquals(List.of("1"), table.viewModel.loads);

        RecyclerView grid = table.mBinding.recyclerView;
        assertEquals(6, grid.getChildCount());
        // Cells 0 and 3 share a top and cell 4 starts below cell 3, so six photos lay out as a row
        // of 4 and a row of 2.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(3).getTop());
        assertTrue(grid.getChildAt(4).getTop() > grid.getChildAt(3).getBottom());
        // Cell 4 is the first cell of the second row. Its title is the empty keyword followed by
        // "photo 4".
        assertEquals("photo 4", ((TextView) grid.getChildAt(4).findViewById(R.id.text)).getText().toString());

        table.onSearchClick("k");
        shadowOf(Looper.getMainLooper()).idle();
        // The search restarts at page 1 with keyword k, which is recorded as "k1".
        assertEquals(List.of("1", "k1"), table.viewModel.loads);
        grid.getChildAt(5).performClick();
        // The start request is read from the activity's shadow, and the preview activity is never
        // launched.
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowImagePagerActivity.class.getName(), preview.getComponent().getClassName());
        // The tapped cell's position 5 becomes the index. The list carries all six photos, so item
        // 5 is "kphoto 5".
        assertEquals(5, preview.getIntExtra(ShowImagePagerActivity.INDEX_EXTRA, -1));
        List<?> shown = (List<?>) preview.getSerializableExtra(ShowImagePagerActivity.IMAGE_DATA_EXTRA);
        assertEquals("kphoto 5", ((PhotoItem) shown.get(5)).title);
    }

    /**
     * Builds a two-button dialog with back blocked and recreates it as a rotation would. It then
     * checks all four texts, that back leaves it open, that the left button runs its action and
     * finishes it, and that dismiss is reported only at destroy.
     */
    @Test
    public void dialogActivityShowsItsTextsKeepsBackBlockedAndRunsTheTappedButton() {
        List<String> events = new ArrayList<>();
        DialogActivity.Builder builder = new DialogActivity.Builder().setTitle("提示").setMessage("确认离开？")
                .setLeftButton("留下", v -> events.add("left")).setPositiveButton("离开", v -> events.add("right"))
                .setBackKeyDownAction(DialogActivity.BACK_ACTION_BLOCK).setOnDismissListener(() -> events.add("dismiss"));
        // show starts DialogActivity on the application. The intent is taken off the app's shadow
        // and launched by hand.
        builder.show();
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<DialogActivity> controller = Robolectric.buildActivity(DialogActivity.class, intent).setup();
        // The device turns: the dialog stays open, so nothing is dismissed yet.
        DialogActivity dialog = controller.recreate().get();
        // No event yet: recreate destroys and rebuilds the activity, and the dismiss listener must
        // not fire for that.
        assertEquals(List.of(), events);
        View root = dialog.binding.getRoot();
        for (String text : new String[]{"提示", "确认离开？", "留下", "离开"}) assertTrue(text, shows(root, text));

        // With BACK_ACTION_BLOCK, onBackPressed doesn't finish the dialog.
        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());
        dialog.binding.btnLeft.performClick();
        assertTrue(dialog.isFinishing());
        controller.pause().stop().destroy();
        // dismiss follows left only once the activity is destroyed, with no further tap in
        // between.
        assertEquals(List.of("left", "dismiss"), events);
    }

    /**
     * A second Builder shown while the first dialog is open is delivered to that same activity,
     * which then shows the second message. System.gc runs while nothing but the dialog holds the
     * second button's action, and that action must still run on tap.
     */
    @Test
    public void dialogBuiltInOneChainKeepsItsButtonAndTakesOverTheOpenDialog() {
        List<String> events = new ArrayList<>();
        new DialogActivity.Builder().setMessage("第一").setPositiveButton("好", v -> events.add("first")).show();
        ActivityController<DialogActivity> controller = Robolectric.buildActivity(DialogActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        new DialogActivity.Builder().setMessage("第二").setPositiveButton("知道了", v -> events.add("second")).show();
        System.gc();
        // newIntent hands the second start to the running activity instead of building another
        // one.
        controller.newIntent(shadowOf(app).getNextStartedActivity());
        DialogActivity dialog = controller.get();
        assertTrue(shows(dialog.binding.getRoot(), "第二"));
        dialog.binding.rightButton.performClick();
        // Only the second button's action ran. The first chain's action is never called.
        assertEquals(List.of("second"), events);
    }
}
