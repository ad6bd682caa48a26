/*
 * Binds two time shaft items in turn into one view holder, as a recycled row would be, and checks
 * that the holder shows only the second item. Visit supplies the date and time through
 * TimeShaftItem, and the anonymous adapter writes the note into its own item view, so every field
 * tells the two binds apart.
 */
package com.ixroro.business.views;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixroro.business.views.timeshaft.HxTimeShaftAdapter;
import com.ixroro.business.widget.R;
import com.ixroro.business.widget.adapterhelper.viewholder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import util.date.TimeShaftItem;

/**
 * Each row of the time shaft shows its item's date and time and, beside them, the caller's own
 * item view; a reused row holds only the new item's view.
 */
@RunWith(RobolectricTestRunner.class)
public class HxTimeShaftAdapterTest {

    /**
     * Smallest possible TimeShaftItem: the note is outside the interface and is read only by the
     * test adapter's convertItemView.
     */
    static class Visit implements TimeShaftItem {
        final String date, time, note;

        Visit(String date, String time, String note) {
            this.date = date;
            this.time = time;
            this.note = note;
        }

        @Override
        public String getShaftDate() {
            return date;
        }

        @Override
        public String getShaftTime() {
            return time;
        }
    }

    @Test
    public void rowShowsDateTimeAndTheItemView() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HxTimeShaftAdapter<Visit> adapter = new HxTimeShaftAdapter<Visit>(activity) {
            @Override
            public int getItemLayoutId() {
                // Any layout with a TextView of id year would do, since convertItemView writes
                // only that view.
                return com.ixroro.business.core.R.layout.core_year_picker_item;
            }

            @Override
            public void convertItemView(View view, Visit item) {
                ((TextView) view.findViewById(com.ixroro.business.core.R.id.year)).setText(item.note);
            }
        };
        // The two items differ in date, time and note, so a value left over from the first bind
        // would fail an assertion.
        adapter.setNewInstance(List.of(new Visit("12-01", "09:30", "到店"), new Visit("12-02", "14:00", "试驾")));
        // One holder of view type 0 under a detached FrameLayout parent; both binds below reuse
        // it.
        BaseViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);

        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);

        assertEquals("12-02", ((TextView) row.getView(R.id.shaftDate)).getText().toString());
        assertEquals("14:00", ((TextView) row.getView(R.id.shaftTime)).getText().toString());
        RelativeLayout content = row.getView(R.id.mHxTimeShaftView);
        // Exactly one child means the first item's view did not stay beside the second.
        assertEquals(1, content.getChildCount());
        assertEquals("试驾", ((TextView) content.findViewById(com.ixroro.business.core.R.id.year)).getText().toString());
    }
}
