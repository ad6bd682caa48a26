/*
 * Opens the calendar month page for February 2024 inside a Robolectric activity, waits until its
 * grid is bound, then reads the lunar labels of three cells and taps one of them. The page index
 * is worked out from today's month in GMT+8, so the test holds on whatever day it runs. settle
 * polls the main looper until the adapter has items and the first checked cell shows a non-empty
 * label. position turns a date string into an adapter position, and lunarLabel reads a cell's
 * lunarName text.
 */
package com.ixroro.business.widget.calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.business.widget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.TimeZone;

/**
 * A month page of the calendar shows lunar labels under the days and reports the day tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {

    @Test
    public void monthPageShowsLunarLabelsAndReportsTheTappedDay() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Pages count months from today's (in GMT+8, as the page does); this one is February 2024.
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        // Months from today to February 2024. Calendar.MONTH is zero-based, hence the +1. Example:
        // in May 2025, (2024 − 2025) × 12 + 2 − 5 = −15, so the page is CURRENT_PAGE − 15.
        int offset = (2024 - now.get(Calendar.YEAR)) * 12 + 2 - (now.get(Calendar.MONTH) + 1);
        CalendarFragment page = CalendarFragment.newInstance(CalendarStickyView.CURRENT_PAGE + offset, true);
        // commitNow attaches the fragment synchronously, so getView on the next line is non-null.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView month = page.getView().findViewById(R.id.calendar_view);
        // The wait is on a bound cell with a label, not just on item count, because
        // findViewHolderForAdapterPosition returns null until the grid has laid that row out.
        settle(() -> {
            CalendarAdapter a = page.getAdapter();
            if (a == null || a.getItemCount() == 0) return false;
            RecyclerView.ViewHolder cell = month.findViewHolderForAdapterPosition(position(a, "2024-02-10"));
            return cell != null && !lunarLabel(cell.itemView).isEmpty();
        });
        CalendarAdapter adapter = page.getAdapter();
        List<String> chosen = new ArrayList<>();
        // The listener is set only after settle, because the adapter may be null before then. Each
        // reported date is recorded by its toString.
        adapter.setOnDateChooseListener(date -> chosen.add(date.toString()));

        View newYear = month.findViewHolderForAdapterPosition(position(adapter, "2024-02-10")).itemView;
        View lantern = month.findViewHolderForAdapterPosition(position(adapter, "2024-02-24")).itemView;
        View leapDay = month.findViewHolderForAdapterPosition(position(adapter, "2024-02-29")).itemView;
        // Only one cell is clicked, so chosen must end up holding exactly that one date and
        // nothing reported by other cells.
        lantern.performClick();

        assertEquals("春节", lunarLabel(newYear));
        assertEquals("元宵", lunarLabel(lantern));
        assertEquals("二十", lunarLabel(leapDay));
        assertEquals(List.of("2024-02-24"), chosen);
    }

    /**
     * Linear scan comparing each item's toString with a yyyy-MM-dd string. A date that is absent
     * fails the test with the date named, instead of yielding a bad index.
     */
    private static int position(CalendarAdapter adapter, String date) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).toString().equals(date)) return i;
        }
        throw new AssertionError(date + " is not on the page");
    }

    private static String lunarLabel(View cell) {
        return ((TextView) cell.findViewById(R.id.lunarName)).getText().toString();
    }

    private static void settle(BooleanSupplier ready) throws InterruptedException {
        // The month grid is built on a worker thread and posted back to the main looper.
        for (int i = 0; i < 500 && !ready.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
