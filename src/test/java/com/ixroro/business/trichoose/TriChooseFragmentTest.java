/*
 * Each test adds TriChooseFragment to a plain activity and gives it first-page data as maps keyed
 * "name". The first test reads rows through adapter.getView, checks their order and section
 * titles, then clicks one row's brand view and expects the result listener to get that map. The
 * second types a search before any data arrives. The third loads 78 names and touches the letter
 * bar.
 */
package com.ixroro.business.trichoose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixroro.business.core.R;
import com.ixroro.business.launch.AppHost;
import com.ixroro.business.trichoose.fragment.TriChooseFragment;
import com.ixroro.business.views.SideBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;


/**
 * The chooser's first page lists the items under their pinyin initials and hands the tapped one
 * to the first result listener; its letter bar jumps to a touched letter's first item.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TriChooseFragmentTest {
    /**
     * A JUnit rule, so the host wraps each test.
     */
    @Rule
    public final AppHost.Started host = new AppHost.Started();

    @Test
    public void firstPageGroupsByPinyinInitialAndReportsTheTappedItem() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TriChooseFragment chooser = new TriChooseFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chooser).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        List<Object> chosen = new ArrayList<>();
        // Every item the chooser reports is collected here in order.
        chooser.setFirstResultListener(chosen::add);
        // Kept so the reported item can be compared with the map that was passed in.
        Map<String, String> benz = Collections.singletonMap("name", "奔驰");

        // Four names: one Latin name under A, two Chinese names under B and one under Z, given out
        // of order.
        chooser.setFirstDataNoClear(Arrays.asList(Collections.singletonMap("name", "张江"), benz,
                Collections.singletonMap("name", "Audi"), Collections.singletonMap("name", "比亚迪")), "name", "品牌", true);

        ListView list = activity.findViewById(R.id.list_view);
        ListAdapter adapter = list.getAdapter();
        assertEquals(4, adapter.getCount());
        String[] brands = new String[4];
        String[] titles = new String[4];
        for (int i = 0; i < 4; i++) {
            // A null convertView makes the adapter inflate a fresh row each time, so no row is
            // reused between positions.
            View row = adapter.getView(i, null, list);
            brands[i] = ((TextView) row.findViewById(R.id.brand)).getText().toString();
            TextView title = row.findViewById(R.id.title);
            // A hidden title reads as "", so the second B item, which shows no title, gives an
            // empty entry.
            titles[i] = title.getVisibility() == View.VISIBLE ? title.getText().toString() : "";
        }
        assertEquals("Audi", brands[0]);
        assertEquals("张江", brands[3]);
        assertEquals(Arrays.asList("A", "B", "", "Z"), Arrays.asList(titles));
        // The order of the two B items is left open; they only have to fill rows 1 and 2.
        assertTrue(Arrays.asList(brands).subList(1, 3).containsAll(Arrays.asList("奔驰", "比亚迪")));

        // Finds which of the two B rows holds the kept map.
        int benzRow = brands[1].equals("奔驰") ? 1 : 2;
        // The click goes to a freshly inflated row's brand view, so the listener must be set on
        // that view when the row is built.
        adapter.getView(benzRow, null, list).findViewById(R.id.brand).performClick();
        assertEquals(Collections.singletonList(benz), chosen);
        // The title view shows the title passed with the data.
        assertEquals("品牌", chooser.firstFragment.titleView.getText().toString());
    }

    @Test
    public void searchingBeforeTheListArrivesKeepsTheChooserWorking() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TriChooseFragment chooser = new TriChooseFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chooser).commitNow();
        // The search bar is shown and used while the chooser still has no data.
        chooser.showFirstSearchBar();
        EditText search = chooser.firstFragment.searchView.getEditView();
        search.setText("奔");
        search.requestFocus();
        // The focus is given and then taken away, so any handling on focus change also runs before
        // data arrives.
        search.clearFocus();

        chooser.setFirstDataNoClear(Arrays.asList(Collections.singletonMap("name", "奔驰"),
                Collections.singletonMap("name", "Audi")), "name", "品牌", true);
        // Both items show, so the text typed earlier does not narrow the list that arrives
        // afterwards.
        assertEquals(2, ((ListView) activity.findViewById(R.id.list_view)).getAdapter().getCount());
    }

    /**
     * The event goes straight to the view, with no hit test.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void touchingALetterOnTheChoosersLetterBarJumpsToItsFirstItem() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TriChooseFragment chooser = new TriChooseFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chooser).commitNow();
        List<Map<String, String>> names = new ArrayList<>();
        // 26 letters times 3 names gives 78 items; the M items sit at positions 36 to 38.
        for (char c = 'A'; c <= 'Z'; c++) {
            for (int i = 1; i <= 3; i++) names.add(Collections.singletonMap("name", c + "name" + i));
        }
        chooser.setFirstDataNoClear(names, "name", "品牌", true);
        shadowOf(Looper.getMainLooper()).idle();

        SideBar bar = activity.findViewById(R.id.brand_sidebar);
        ListView list = activity.findViewById(R.id.list_view);
        assertTrue(bar.getHeight() > 0 && list.getHeight() > 0);
        // With the letters taken as 26 equal slots from A to Z, 12.5/26 of the height is the
        // middle of slot 12, M; on a bar 520 px high that is y = 250.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() * 12.5f / 26);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f, bar.getHeight() * 12.5f / 26);
        shadowOf(Looper.getMainLooper()).idle();

        // 12 letters before M times 3 names each gives 36.
        assertEquals(36, list.getFirstVisiblePosition());
        assertEquals("Mname1", ((TextView) list.getChildAt(0).findViewById(R.id.brand)).getText().toString());
    }
}
