/*
 * Checks the workbench list that WorkbenchFragment builds and the tiles that
 * WorkHomeSectionAdapter draws. The first test signs in through the gateway, loads the user's info
 * and attaches the fragment, then reads back the title of every node the adapter holds, groups and
 * module tiles alike. The other two tests bypass the fragment and feed modules to the adapter
 * directly, inside a RecyclerView set as the activity's content so that its rows are laid out and
 * bound.
 */
package com.ixroro.business.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.business.apphome.R;
import com.ixroro.business.launch.AppHost;
import com.ixroro.business.widget.adapterhelper.entity.node.BaseNode;
import com.ixroro.conf.router.RouteModule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.network.GatewayTest;
import app.workbench.WorkbenchGroupNode;

/**
 * The workbench shows the home groups of the local assets joined by the module groups the server
 * lists for the user (in place of the local module asset).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class WorkbenchFragmentTest {
    @Rule
    public final AppHost.Started host = new AppHost.Started();

    /**
     * Up to 1000 rounds of draining the main looper and sleeping 10 ms; it gives up silently, and
     * unlike FaceJobsTest's version it does not drain again after the loop.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Flattens the adapter's data into titles in list order, reading each title from a group node
     * or a module; any other node type fails the cast. An adapter not yet set gives an empty list.
     */
    private static List<String> shown(WorkbenchFragment fragment) {
        List<String> titles = new ArrayList<>();
        WorkHomeSectionAdapter adapter = (WorkHomeSectionAdapter) fragment.mBinding.recyclerView.getAdapter();
        for (BaseNode node : adapter == null ? List.<BaseNode>of() : adapter.getData()) {
            titles.add(node instanceof WorkbenchGroupNode ? ((WorkbenchGroupNode) node).title : ((WorkbenchModule) node).title);
        }
        return titles;
    }

    @Test
    public void assetGroupsAreJoinedByTheServersModules() throws Exception {
        // Route registration finishes after start-up, so the test waits until this route resolves
        // before signing in and building the list.
        await(() -> RouteModule.getRouteModule("/Core/ChangePasswordActivity") != null);
        GatewayTest.login("alice", "alice123");
        GatewayTest.fetchUserInfo();

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WorkbenchFragment fragment = new WorkbenchFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Waits for a title from the server's groups, so the list is checked only after the reply
        // has been merged in.
        await(() -> shown(fragment).contains("日常工作"));

        // The whole list is compared in order: local groups first, then the server's groups with
        // their modules, so one title can legitimately appear twice.
        assertEquals(List.of("常用应用", "设备管理", "日常工作", "设备管理", "修改密码"), shown(fragment));
    }

    @Test
    public void aTileWithMessagesShowsItsCappedCountAndOneWithoutHidesIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        WorkHomeSectionAdapter adapter = new WorkHomeSectionAdapter();
        list.setAdapter(adapter);
        WorkbenchModule busy = new WorkbenchModule("Busy", "", "", "1");
        // 150 is above the badge cap, so the tile must show the capped value; the second module
        // sets no count and must hide its badge.
        busy.msgNum = 150;
        adapter.setNewInstance(List.of(busy, new WorkbenchModule("Quiet", "", "", "1")));
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        // Rows exist because setting the content and draining the looper lays the list out; child
        // 0 and child 1 follow the data order.
        TextView busyNum = list.getChildAt(0).findViewById(R.id.tvNum);
        assertEquals(View.VISIBLE, busyNum.getVisibility());
        assertEquals("99", busyNum.getText().toString());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tvNum).getVisibility());
    }

    @Test
    public void aTileWithoutIconShowsTheDefaultIcon() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        WorkHomeSectionAdapter adapter = new WorkHomeSectionAdapter();
        list.setAdapter(adapter);
        // The module's icon argument is empty, so the tile must fall back to a default drawable.
        adapter.setNewInstance(List.of(new WorkbenchModule("Plain", "", "", "1")));
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        ImageView icon = list.getChildAt(0).findViewById(R.id.iconView);
        assertNotNull(icon.getDrawable());
    }
}
