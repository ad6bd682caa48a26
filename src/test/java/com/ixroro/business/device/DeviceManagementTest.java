/*
 * Drives the device management screen end to end against a StandInServer. Each test sets an
 * ANDROID_ID, logs in, opens DeviceManagementActivity, and then lists, filters, renames or changes
 * device flags through row buttons and dialogs. await polls a condition while idling the main
 * looper and sleeping, since server replies arrive off the main thread and post back to it. row
 * forces a layout so a view holder exists, button picks a row action by its label, field finds the
 * name input in a dialog, and confirmDialog finds the dialog shown by a DialogFragment.
 */
package com.ixroro.business.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ixroro.business.application.CoreApplicationContext;
import com.ixroro.business.core.R;
import com.ixroro.business.network.httperror.ErrorMsg;
import com.ixroro.business.usercontrol.helper.UserSessionManager;
import com.ixroro.business.usercontrol.model.TokenMsg;
import com.ixroro.business.widget.HxFormEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.config.AppConfig;
import app.network.HttpClient;
import app.network.NetworkInit;
import app.request.ResponseConsumer;
import server.StandInServer;

/**
 * Device management against the stand-in server: alice has an office PC (her main device) and a
 * phone. The host is the device whose ANDROID_ID it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagementTest {
    private StandInServer server;
    /**
     * Set by openAs, so these hold only the current test's screen.
     */
    private DeviceManagementActivity activity;
    private DeviceManagementFragment fragment;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        CoreApplicationContext.context = app;
        AppConfig.init(app, "YOUR_APP_KEY", "2.6.0", "YOUR_APP_SECRET", "sampleapp");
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
     * The condition is checked before each of up to 1000 rounds of idle plus a 10 ms sleep, about
     * 10 s in all. On time out it simply returns, and the next assertion fails.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Logs alice in on the host that has this device id and opens the screen. */
    private void openAs(String deviceNo) throws Exception {
        // The id is set before the login request starts and before the screen opens.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, deviceNo);
        // A one-element array lets the anonymous callback set a flag that await's lambda reads.
        boolean[] loggedIn = {false};
        UserSessionManager.getInstance().requestToken("", "alice", "alice123", new ResponseConsumer<TokenMsg>() {
            @Override
            public void onResponse(TokenMsg token) {
                loggedIn[0] = true;
            }

            @Override
            public void onError(ErrorMsg error) {
            }
        });
        await(() -> loggedIn[0]);
        activity = Robolectric.buildActivity(DeviceManagementActivity.class).setup().get();
        // The list is the new activity's first fragment. await then waits for its first rows.
        fragment = (DeviceManagementFragment) activity.getSupportFragmentManager().getFragments().get(0);
        await(() -> !names().isEmpty());
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // The adapter may still be null before the list is set up. An empty result keeps await
        // polling.
        if (fragment.adapter == null) return names;
        for (Object row : fragment.adapter.getDatas()) names.add(((DeviceManagementItemModel<?>) row).getDeviceName());
        return names;
    }

    private View row(int position) {
        // Measured with unspecified specs and laid out at 1080 by 5000 px, tall enough for both
        // rows. Without a layout, findViewHolderForAdapterPosition returns null.
        fragment.mBinding.recyclerView.measure(0, 0);
        fragment.mBinding.recyclerView.layout(0, 0, 1080, 5000);
        return fragment.mBinding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View button(View row, String text) {
        // ll_button holds a row's action buttons, and each child is cast to TextView.
        android.view.ViewGroup buttons = row.findViewById(R.id.ll_button);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (((TextView) buttons.getChildAt(i)).getText().toString().equals(text)) return buttons.getChildAt(i);
        }
        // No match fails the test with the label in the message.
        throw new AssertionError("no button " + text);
    }

    /**
     * Depth-first search returning the first HxFormEditText found, or null.
     */
    private static HxFormEditText field(View view) {
        if (view instanceof HxFormEditText) return (HxFormEditText) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                HxFormEditText found = field(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private Dialog confirmDialog() {
        // Idling first lets the click's dialog fragment be added before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The first DialogFragment in the fragment list is used.
            if (f instanceof DialogFragment) return ((DialogFragment) f).getDialog();
        }
        throw new AssertionError("no dialog");
    }

    @Test
    public void listLoadsAndFilters() throws Exception {
        openAs("dev-alice-pc");
        // With the pc id, the row marked (本机) is the first one.
        assertEquals(List.of("办公电脑(本机)", "张丽的手机"), names());

        EditText search = fragment.mBinding.searchView.findViewById(R.id.edit_text);
        // The text is typed with focus, and then focus is cleared, as when a user leaves the
        // field. await then waits until one row remains.
        search.requestFocus();
        search.setText("手机");
        search.clearFocus();
        await(() -> names().size() == 1);
        assertEquals(List.of("张丽的手机"), names());
    }

    @Test
    public void clientTypeFilterShowsPhonesOnly() throws Exception {
        openAs("dev-alice-pc");
        DeviceManagementMenuModel filter = (DeviceManagementMenuModel) fragment.viewModel.filterParam;
        // Opening the filter menu fetches the device types from the server.
        fragment.mBinding.searchView.findViewById(R.id.screening).performClick();
        // Waits for exactly 2 device types from the server before one is chosen.
        await(() -> filter.deviceType.getMenuListData() != null && filter.deviceType.getMenuListData().size() == 2);
        // The menu's confirm hands back the model with the chosen type's key (its list UI is the filter menu's own).
        filter.deviceType.value = "90460001";
        // The model is passed to onNext as the menu's confirm would pass it. await then waits for
        // the list to narrow to one row.
        fragment.viewModel.onNext(filter);
        await(() -> names().size() == 1);
        assertEquals(List.of("张丽的手机"), names());
    }

    @Test
    public void renamePersistsOnTheServerAndShows() throws Exception {
        openAs("dev-alice-pc");
        // Row 1 is the phone. Its rename button opens a dialog, taken as the latest Dialog.
        button(row(1), "修改名称").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Typing into the name field (its EditText is inflated on first use).
        field(dialog.getWindow().getDecorView()).setRightText("工作手机");
        dialog.findViewById(R.id.confirm).performClick();
        // Waits for the new name to appear in the list, then checks the toast and that row 0 kept
        // its name.
        await(() -> names().contains("工作手机"));

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("办公电脑(本机)", "工作手机"), names());
    }

    @Test
    public void settingTheMainDeviceMovesTheFlag() throws Exception {
        openAs("dev-alice-pc");
        button(row(1), "主设备").performClick();
        confirmDialog().findViewById(R.id.ok).performClick();
        // Waits until the row 1 model reports the main flag, then checks that row 0 no longer has
        // it.
        await(() -> ((DeviceManagementItemModel<?>) fragment.adapter.getDatas().get(1)).showIsMain());

        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!((DeviceManagementItemModel<?>) fragment.adapter.getDatas().get(0)).showIsMain());
        // This host is no longer the main device: its edit actions are gone.
        assertEquals(View.GONE, row(0).findViewById(R.id.ll_button).getVisibility());
    }

    @Test
    public void whitelistIsAddedAndRemoved() throws Exception {
        openAs("dev-alice-pc");
        button(row(1), "白名单").performClick();
        confirmDialog().findViewById(R.id.ok).performClick();
        // The button's label switches between 白名单 and 取消白名单 with the flag, so the second lookup
        // finds the other label.
        await(() -> ((DeviceManagementItemModel<?>) fragment.adapter.getDatas().get(1)).showIsWhite());

        button(row(1), "取消白名单").performClick();
        confirmDialog().findViewById(R.id.ok).performClick();
        await(() -> !((DeviceManagementItemModel<?>) fragment.adapter.getDatas().get(1)).showIsWhite());
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // button throws if the label is missing, so this also checks that the add button is back.
        assertTrue(button(row(1), "白名单").isShown());
    }

    @Test
    public void aNonMainDeviceGetsNoActions() throws Exception {
        // As the phone host, the row marked (本机) is row 1. Neither row shows actions because this
        // host isn't the main device.
        openAs("dev-alice-phone");
        assertEquals(List.of("办公电脑", "张丽的手机(本机)"), names());
        assertEquals(View.GONE, row(0).findViewById(R.id.ll_button).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.ll_button).getVisibility());
    }
}
