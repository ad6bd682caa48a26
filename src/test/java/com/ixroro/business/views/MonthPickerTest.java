package com.ixroro.business.views;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixroro.business.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker takes only months inside its range: none after the start month in the start year,
 * none before the end month in the end year.
 */
@RunWith(RobolectricTestRunner.class)
public class MonthPickerTest {

    @Test
    public void monthsOutsideTheRangeCannotBePicked() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MonthPicker picker = new MonthPicker(activity, 2024, 0);
        picker.setYears(new Integer[]{2024, 2023});
        picker.setStartDate(6, 2024);
        picker.setEndDate(3, 2023);
        picker.setupAdapters();
        List<String> picked = new ArrayList<>();
        picker.setListener((year, month) -> picked.add(year + "-" + month));
        GridView months = picker.findViewById(R.id.month_grid);
        ListView years = picker.findViewById(R.id.year_list);

        months.performItemClick(null, 6, 6);   // July 2024: after the start month
        months.performItemClick(null, 5, 5);   // June 2024
        years.performItemClick(null, 1, 1);    // 2023
        months.performItemClick(null, 1, 1);   // February 2023: before the end month
        months.performItemClick(null, 11, 11); // December 2023

        assertEquals(List.of("2024-6", "2023-12"), picked);
    }
}
