/*
 * Exercises the main screen's tabs end to end, as a user would. Before each test, signIn starts a
 * local StandInServer, points app configuration, HTTP client and router at it, and signs an
 * account in with its user info stored; after each test, stopServer shuts that server down. Tests
 * reach screens by clicking views. tab finds fragments by their route path. nextStarted and
 * getNextStartedActivity consume each started intent in order, so every assertion sees the intent
 * its own click produced. The cover the workbench grid, its switch, the empty tab, the Me tab's
 * entries and cache, version updates, company change and avatar upload.
 */
package com.ixroro.business.activity;

import com.ixroro.business.launch.AppHost;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.business.application.CoreApplicationContext;
import com.ixroro.business.apphome.databinding.AppHomeEmptyFragmentBinding;
import com.ixroro.business.core.databinding.CoreUserCenterFragmentBinding;
import com.ixroro.business.device.DeviceManagementActivity;
import com.ixroro.business.fragment.AppHomeEmptyFragment;
import com.ixroro.business.fragment.HomeWorkbenchFragment;
import com.ixroro.business.fragment.WorkbenchFragment;
import com.ixroro.business.network.httperror.ErrorMsg;
import com.ixroro.business.privacy.PrivacyListActivity;
import com.ixroro.business.usercontrol.helper.UserSessionManager;
import com.ixroro.business.usercontrol.model.CoreUser;
import com.ixroro.business.usercontrol.model.TokenMsg;
import com.ixroro.business.usercontrol.model.LoginUserInfo;
import com.ixroro.business.usercontrol.ui.companychange.ChangeCompanyActivity;
import com.ixroro.business.usercontrol.ui.companychange.ErpShop;
import com.ixroro.business.usercontrol.ui.usercenter.ChangeUserAvatarActivity;
import com.ixroro.business.usercontrol.ui.usercenter.MeFragment;
import com.ixroro.business.usercontrol.ui.password.ChangePasswordActivity;
import com.ixroro.conf.router.RouteModule;
import com.ixroro.conf.version.UpdateDialogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.photochoose.PhotoChooserTest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.function.BooleanSupplier;

import app.browser.UpdateManager;
import app.config.AppConfig;
import app.network.HttpClient;
import app.network.NetworkInit;
import app.request.ResponseConsumer;
import router.sdk.RouterFacade;
import server.StandInServer;

/**
 * The main screen and its tabs, driven as a user does, against the stand-in server: alice is
 * signed in and her user info is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * Started anew for every test in signIn and stopped in stopServer.
     */
    private StandInServer server;
    private Application app;
    private MainActivity main;

    /**
     * Same polling as PhotoChooserTest.await, but with up to 1000 rounds (about 10 s), because
     * these steps wait on HTTP round trips.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Before
    public void signIn() throws Exception {
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        // Sets the shared application context before any of the init calls below.
        CoreApplicationContext.context = app;
        AppConfig.init(app, "YOUR_APP_KEY", "2.6.0", "YOUR_APP_SECRET", "sampleapp");
        CoreApplicationContext.serverInit("debugTest", server.getBaseUrl());
        // Clearing the client instance forces NetworkInit to build a fresh one against this test's
        // server base URL, rather than reuse one from an earlier test.
        HttpClient.instance = null;
        NetworkInit.init(app);
        RouterFacade.setUrl(server.getBaseUrl());
        RouterFacade.init(app);
        // Route registration finishes asynchronously; the password route being present is taken as
        // the sign-al that the routes are ready before any screen is opened.
        await(() -> RouteModule.getRouteModule("/Core/ChangePasswordActivity") != null);
        boolean[] done = {false};
        // The user info is fetched only after the token arrives, since refreshUserInfo runs inside
        // the token callback. Both onError bodies are empty, so a failure only shows as the await
        // below timing out.
        UserSessionManager.getInstance().requestToken("", "alice", "alice123", new ResponseConsumer<TokenMsg>() {
            @Override
            public void onResponse(TokenMsg token) {
                UserSessionManager.getInstance().refreshUserInfo(new ResponseConsumer<LoginUserInfo>() {
                    @Override
                    public void onResponse(LoginUserInfo info) {
                        done[0] = true;
                    }

                    @Override
                    public void onError(ErrorMsg error) {
                    }
                });
            }

            @Override
            public void onError(ErrorMsg error) {
            }
        });
        await(() -> done[0]);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void openMain() {
        // setup drives the activity through create, start and resume. The idle then runs the tab
        // fragment transactions it posts.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment tab(String path) {
        // Tab fragments are added with their route path as tag.
        return main.getSupportFragmentManager().findFragmentByTag(path);
    }

    private Intent nextStarted() {
        // Idling first runs any posted startActivity, so its intent is there to be consumed.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly; null
     * if there is none.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private WorkbenchFragment workbench() throws InterruptedException {
        HomeWorkbenchFragment home = (HomeWorkbenchFragment) tab("/App/WorkbenchFragment");
        // The workbench is a child fragment that the home tab adds later, so this waits for it.
        await(() -> home.getChildFragmentManager().getFragments().size() > 0);
        return (WorkbenchFragment) home.getChildFragmentManager().getFragments().get(0);
    }

    private View moduleTile(WorkbenchFragment fragment, String title) throws InterruptedException {
        // Rows arrive from the server asynchronously, so each round measures and lays out again to
        // bind new rows. The 5000 px height leaves room for all of them.
        await(() -> {
            fragment.mBinding.recyclerView.measure(0, 0);
            fragment.mBinding.recyclerView.layout(0, 0, 1080, 5000);
            return findText(fragment.mBinding.recyclerView, title) != null;
        });
        // The tile is the parent of its title text, so a click on it reaches the tile's own
        // handler.
        return (View) findText(fragment.mBinding.recyclerView, title).getParent();
    }

    @Test
    public void workbenchTileOpensItsRouteAndLeavesOutWhatIsNotPermitted() throws Exception {
        openMain();
        WorkbenchFragment fragment = workbench();
        View tile = moduleTile(fragment, "设备管理");
        tile.performClick();
        // Only the first started intent is checked; the tile's route must resolve to the device
        // management screen.
        assertEquals(DeviceManagementActivity.class.getName(), nextStarted().getComponent().getClassName());
        // alice holds the ERP permission "device", not "face": the home grid leaves out what she may not open.
        assertNull(((ImageView) tile.findViewById(com.ixroro.business.apphome.R.id.iconView)).getColorFilter());
        assertNull(findText(fragment.mBinding.recyclerView, "重置人脸"));
    }

    @Test
    public void workbenchGroupTitleIsDrawn() throws Exception {
        openMain();
        WorkbenchFragment fragment = workbench();
        moduleTile(fragment, "全部应用");
        View title = findText(fragment.mBinding.recyclerView, "全部应用");
        // isShown and a positive width after layout prove the group title is really drawn, not
        // just present in the view tree.
        assertTrue(title.isShown());
        assertTrue(title.getWidth() > 0);
    }

    @Test
    public void workbenchSwitchPersists() throws Exception {
        openMain();
        HomeWorkbenchFragment home = (HomeWorkbenchFragment) tab("/App/WorkbenchFragment");
        View switchText = home.getView().findViewById(com.ixroro.business.apphome.R.id.ivSwitch);
        switchText.performClick();
        // The popup is the one the switch just opened; its "used" entry picks the other workbench.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(com.ixroro.business.apphome.R.id.used).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("二手车", ((TextView) switchText).getText().toString());

        // The next start of the main screen comes up on the chosen workbench.
        main.finish();
        // A fresh MainActivity reads the stored choice, so the label proves the switch outlived
        // the finished activity.
        openMain();
        assertEquals("二手车", ((TextView) tab("/App/WorkbenchFragment").getView().findViewById(com.ixroro.business.apphome.R.id.ivSwitch)).getText().toString());
    }

    @Test
    public void emptyTabShowsItsTitle() {
        openMain();
        // Tabs are indexed from 0, so tabs[1] is the second tab.
        main.tabs[1].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppHomeEmptyFragment empty = (AppHomeEmptyFragment) tab("/App/AppHomeEmptyFragment");
        assertTrue(empty.isVisible());
        assertEquals(main.getString(com.ixroro.business.apphome.R.string.app_main_tab_message),
                ((AppHomeEmptyFragmentBinding) empty.mBinding).toolBar.getTitle().toString());
    }

    private CoreUserCenterFragmentBinding openMe() {
        openMain();
        // tabs[2] opens the Me tab, tagged by its route.
        main.tabs[2].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MeFragment me = (MeFragment) tab("/Core/MeFragment");
        assertTrue(me.isVisible());
        return (CoreUserCenterFragmentBinding) me.mBinding;
    }

    @Test
    public void meShowsTheStoredUserAndClearsTheCache() throws Exception {
        // A 4096-byte file in the cache directory makes the shown cache size non-zero, so the size
        // text must change once the cache is cleared.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "pictures.tmp"))) {
            out.write(new byte[4096]);
        }
        CoreUserCenterFragmentBinding me = openMe();
        assertEquals("张丽", me.textSeven.getText().toString());
        assertEquals("示范贸易有限公司", me.textTwo.getText().toString());
        // The cache size is filled in asynchronously after the tab opens.
        await(() -> me.textOne.getText().length() > 0);
        String before = me.textOne.getText().toString();

        me.layoutTen.performClick();
        // Waiting for the text to change and then checking the file shows that the clear both ran
        // and refreshed the display.
        await(() -> !me.textOne.getText().toString().equals(before));
        assertTrue(!new File(app.getCacheDir(), "pictures.tmp").exists());
    }

    @Test
    public void newerServerVersionIsOfferedFromMe() throws Exception {
        // The configuration service now offers 2.7.0.
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"))).getAsJsonObject();
        // 2.7.0 is newer than the 2.6.0 passed to AppConfig.init in signIn, so the version check
        // must offer an update.
        seed.getAsJsonObject("version").addProperty("versionNum", "2.7.0");
        seed.getAsJsonObject("version").addProperty("url", "/files/app-2.7.0.apk");
        File seedFile = File.createTempFile("seed", ".json");
        Files.writeString(seedFile.toPath(), seed.toString());
        // A second server, built from the edited seed, serves the configuration; only the router
        // is pointed at it.
        StandInServer config = new StandInServer(seedFile);
        RouterFacade.setUrl(config.getBaseUrl());
        // The finally block stops the extra server even when an assertion fails.
        try {
            offersTheNewVersion();
            // A check on the application context offers it too.
            new UpdateManager(app).checkUpdate();
            // peekNextStartedActivity checks without consuming; nextStarted then consumes the
            // intent.
            await(() -> shadowOf(app).peekNextStartedActivity() != null);
            assertEquals(UpdateDialogActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            config.stop();
        }
    }

    private void offersTheNewVersion() throws Exception {
        openMain();
        // The start-up check finds the newer version and shows the update dialog.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent dialog = nextStarted();
        assertEquals(UpdateDialogActivity.class.getName(), dialog.getComponent().getClassName());

        main.tabs[2].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The Me tab's version row shows the new-version text once the start-up check has found
        // 2.7.0.
        CoreUserCenterFragmentBinding me = (CoreUserCenterFragmentBinding) ((MeFragment) tab("/Core/MeFragment")).mBinding;
        assertEquals("有新版本", me.textNine.getText().toString());
        me.layoutNine.performClick();
        Intent again = nextStarted();
        assertEquals(UpdateDialogActivity.class.getName(), again.getComponent().getClassName());

        Activity update = Robolectric.buildActivity(UpdateDialogActivity.class, again).setup().get();
        // Confirming in the update dialog must open the package URL from the seed in a browser
        // view intent.
        update.findViewById(com.ixroro.router.R.id.okView).performClick();
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith("/files/app-2.7.0.apk"));
    }

    @Test
    public void meOpensItsEntries() throws Exception {
        CoreUserCenterFragmentBinding me = openMe();
        me.layoutTwo.performClick();
        assertEquals(ChangeCompanyActivity.class.getName(), nextStarted().getComponent().getClassName());
        me.layoutEight.performClick();
        assertEquals(ChangeUserAvatarActivity.class.getName(), nextStarted().getComponent().getClassName());
        me.layoutOne.performClick();
        assertEquals(ChangePasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The camera permission is granted before the face entry is clicked, so the click opens a
        // face screen; only the package prefix is checked.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        me.layoutSeven.performClick();
        assertTrue(nextStarted().getComponent().getClassName().startsWith("com.ixroro.business.face."));
        me.layoutThree.performClick();
        assertEquals(DeviceManagementActivity.class.getName(), nextStarted().getComponent().getClassName());
        me.layoutSix.performClick();
        Intent privacy = nextStarted();
        assertEquals(PrivacyListActivity.class.getName(), privacy.getComponent().getClassName());

        // The privacy list is built from the intent the Me tab started, and its entry must pass
        // its web address as the webUrl extra.
        Activity list = Robolectric.buildActivity(PrivacyListActivity.class, privacy).setup().get();
        findText(list.getWindow().getDecorView(), "隐私协议").performClick();
        assertEquals("https://app.portal.example/appPrivacy.html#/appPrivacy", nextStarted().getStringExtra("webUrl"));
    }

    @Test
    public void companySwitchFromMeMovesTheAccount() throws Exception {
        CoreUserCenterFragmentBinding me = openMe();
        me.layoutTwo.performClick();
        ChangeCompanyActivity companies = Robolectric.buildActivity(ChangeCompanyActivity.class, nextStarted()).setup().get();
        RecyclerView rows = companies.findViewById(com.ixroro.business.core.R.id.recycler_view);
        // The company list loads from the server; the account's data offers exactly two companies.
        await(() -> rows.getAdapter().getItemCount() == 2);
        // Layout binds the rows so a view holder exists for the click.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        // The company the account is not in yet.
        ErpShop other = companies.viewModel.m.get().get(companies.viewModel.m.get().get(0).dealer_code.equals(CoreUser.Companion.getEntityCode()) ? 1 : 0);
        rows.findViewHolderForAdapterPosition(companies.viewModel.m.get().indexOf(other)).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) companies.getSupportFragmentManager().getFragments().get(0)).getDialog()
                .findViewById(com.ixroro.business.core.R.id.ok).performClick();
        // The screen finishes once the change is saved, so waiting on isFinishing covers the
        // server round trip.
        await(companies::isFinishing);

        assertEquals(other.dealer_code, CoreUser.Companion.getEntityCode());
        assertEquals(other.dealer_name, me.textTwo.getText().toString());
    }

    /** Me → avatar screen → its menu → the selector's album → a 3:2 picture → a square upload. */
    @Test
    public void avatarChangeFromMeUploadsThePickedPictureCutSquare() throws Exception {
        CoreUserCenterFragmentBinding me = openMe();
        // 300×200 is a 3:2 picture; its square cut must come out 200×200, the shorter side.
        File picked = PhotoChooserTest.noisyPng(300, 200);
        AppHost.freshPictureSelector();
        me.layoutEight.performClick();
        ChangeUserAvatarActivity avatar = Robolectric.buildActivity(ChangeUserAvatarActivity.class, nextStarted()).setup().get();
        // The first toolbar menu entry opens the selector, whose started intent pickFromAlbum then
        // consumes.
        avatar.avatarToolBar.getMenuLayout(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PhotoChooserTest.pickFromAlbum(avatar, picked);
        // The avatar screen finishes after the cut picture has been uploaded and the stored user
        // updated.
        await(avatar::isFinishing);

        String url = CoreUser.Companion.getUserAvatar();
        // The uploaded file must be smaller than the picked PNG, and the stored avatar URL must
        // end with the local file's name.
        assertTrue(new File(avatar.avatarPath).length() < picked.length() && url.endsWith(new File(avatar.avatarPath).getName()));
        Bitmap uploaded = BitmapFactory.decodeFile(avatar.avatarPath);
        assertEquals(200, uploaded.getWidth());
        assertEquals(200, uploaded.getHeight());
        // Fetching the stored URL must return the same bytes that were uploaded.
        try (InputStream stored = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(Path.of(avatar.avatarPath)), stored.readAllBytes());
        }
        assertEquals(url, CoreUser.Companion.getUserAvatarPre());
        // The posted event reaches the Me tab, which shows the new avatar.
        assertEquals("", me.textFive.getText().toString());
        // The Me tab updates from the posted event asynchronously, so this waits for a loaded
        // bitmap to replace the placeholder.
        await(() -> me.avatarImage.getDrawable() instanceof BitmapDrawable);
        assertTrue(me.avatarImage.getDrawable() instanceof BitmapDrawable);
    }
}
