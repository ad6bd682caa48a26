/*
 * Drives BusiRefreshLayout, hosted in a PagesFragment inside a plain activity, with synthetic
 * drags. A drag up of twice a 64 dp distance appends the next page, and a drag down of the same
 * size after scrolling to the top leaves only page 1. pull sends one down, four moves and one up
 * from the layout's centre, idles the looper, then calls finishRefreshAndLoad.
 */
package com.ixroro.business.refreshlayout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.ixroro.business.common.blist.CoreBaseListFragmentTest.PagesFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.network.HttpClient;
import app.network.NetworkInit;

/**
 * The list screen's refresh layout: pulling up at the end loads the next page onto the list,
 * pulling down at the top starts again from page 1.
 */
@RunWith(RobolectricTestRunner.class)
public class BusiRefreshLayoutTest {

    @Before
    public void initNetwork() {
        // HttpClient.instance is static and lasts across tests in the JVM, so the network is set
        // up only when it is still null.
        if (HttpClient.instance == null) {
            NetworkInit.init(RuntimeEnvironment.getApplication());
        }
    }

    /**
     * A negative dy drags upward. At density 1 the threshold is 64 px and dy is -128, so the four
     * moves reach -32, -64, -96 and -128 px, 10 ms apart, and the up lands at -128.
     */
    private static void pull(BusiRefreshLayout layout, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 4, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Called after the looper has run whatever the release started, so each pull returns with
        // the layout's refresh or load finished.
        layout.finishRefreshAndLoad();
    }

    @Test
    public void pullsLoadTheNextPageAndRefreshFromTheFirst() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PagesFragment fragment = new PagesFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        BusiRefreshLayout layout = fragment.mBinding.refreshLayout;
        // 64 dp converted to pixels; each pull moves twice that distance.
        float threshold = 64 * activity.getResources().getDisplayMetrics().density;

        pull(layout, -threshold * 2);
        assertEquals(Arrays.asList("1a", "1b", "2a", "2b"), fragment.adapter.getDatas());
        // Scrolls the list back to its first item before the downward drag, so that drag starts
        // with the list at its top.
        fragment.mBinding.recyclerView.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        pull(layout, threshold * 2);
        assertEquals(Arrays.asList("1a", "1b"), fragment.adapter.getDatas());
    }
}
