/*
 * Builds a year-and-month picker from an inflated layout: a list of ten years counting back from
 * the current year, and a grid of the twelve months. The constructor taking a year and month
 * inflates the layout and sets the first selection. Optional start and end bounds may be set next,
 * and setupAdapters must then run to find the views, bind both adapters and attach click handling.
 * Both adapters read the shared selection and bound fields at bind time, so clicks update those
 * fields and call notifyDataSetChanged to redraw. A month click that passes the bound checks
 * reports the year and month to the listener.
 */
package com.ixroro.business.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.ixroro.business.core.R;
import com.ixroro.widget.GridViewNoSlide;

import java.util.Arrays;
import java.util.Calendar;

import adapter.ItemHolder;
import adapter.ListItemAdapter;

/**
 * 年月选择器
 */

public class MonthPicker extends LinearLayout {

    public int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Stored 1-based because Calendar.MONTH is 0-based (March gives 2 + 1 = 3), which matches the
     * values in months.
     */
    public int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;

    /**
     * Zero means no bound: the month checks test startYear and endYear against zero before they
     * apply startMonth or endMonth.
     */
    public int startYear;
    public int endYear;
    public int startMonth;
    public int endMonth;
    public int selectedYear;
    public int selectedMonth;

    public ListItemAdapter<Integer> yearAdapter;
    public ListItemAdapter<Integer> monthAdapter;

    /**
     * Filled once at construction from currentYear, newest first: for current year Y the list runs
     * Y, Y-1 and so on down to Y-9.
     */
    public Integer[] years = new Integer[]{
            currentYear, currentYear - 1, currentYear - 2, currentYear - 3, currentYear - 4,
            currentYear - 5, currentYear - 6, currentYear - 7, currentYear - 8, currentYear - 9};

    public Integer[] months = new Integer[]{
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12
    };

    public OnYearMonthSelectedListener listener;

    public MonthPicker(@NonNull Context context) {
        super(context);
    }

    public MonthPicker(@NonNull Context context, int year, int month) {
        super(context);
        // These two fields drive the highlighting in both adapters; setupAdapters looks up views
        // in the layout inflated below, so it must be called after this constructor.
        selectedYear = year;
        selectedMonth = month;
        LayoutInflater.from(getContext()).inflate(R.layout.core_month_picker, this);
    }

    /**
     * Takes the month first, then the year; setEndDate uses the same order.
     */
    public void setStartDate(int month, int year) {
        startYear = year;
        startMonth = month;
    }

    public void setEndDate(int month, int year) {
        endYear = year;
        endMonth = month;
    }

    public void setupAdapters() {
        ListView yearList = (ListView) findViewById(R.id.year_list);
        GridView monthGrid = (GridViewNoSlide) findViewById(R.id.month_grid);
        // The adapter wraps the years array present at this call, so setYears has to come before
        // setupAdapters for other years to be listed.
        yearAdapter = new ListItemAdapter<Integer>(getContext(), R.layout.core_year_picker_item, Arrays.asList(years)) {

            @Override
            public void bindItem(ItemHolder holder, Integer t) {
                holder.setText(R.id.year, t + "年");
                // t is unboxed for the comparison with the int selectedYear, so this compares
                // values.
                if (t == selectedYear) {
                    holder.setTextColor(R.id.year, getContext().getResources().getColor(R.color.widget_font_color_def));
                } else {
                    holder.setTextColor(R.id.year, getContext().getResources().getColor(R.color.widget_font_gray));
                }
            }
        };
        monthAdapter = new ListItemAdapter<Integer>(getContext(), R.layout.core_month_picker_item, Arrays.asList(months)) {

            @Override
            public void bindItem(ItemHolder holder, Integer t) {
                holder.setText(R.id.month_text, t + "月");
                holder.setText(R.id.month_text, t + "月");
                // A month is greyed when no bounds are set and it falls after the current month of
                // the current year; when the selected year is startYear and the month is after
                // startMonth; or when the selected year is endYear and the month is before
                // endMonth. Example: with no bounds, current month 5 and the current year
                // selected, months 6 to 12 are grey.
                if ((startYear == 0 && endYear == 0 && selectedYear == currentYear && t > currentMonth)
                        || (startYear != 0 && selectedYear == startYear && t > startMonth) ||
                        (endYear != 0 && selectedYear == endYear && t < endMonth)) {
                    holder.setTextColor(R.id.month_text, getContext().getResources().getColor(R.color.widget_font_gray));
                    holder.setBackgroundColor(R.id.month_text, getContext().getResources().getColor(R.color.widget_white));
                } else {
                    // Only a month that is not greyed can show the selected style, which is white
                    // text on the default font color.
                    if (t == selectedMonth) {
                        holder.setTextColor(R.id.month_text, getContext().getResources().getColor(R.color.widget_white));
                        holder.setBackgroundColor(R.id.month_text, getContext().getResources().getColor(R.color.widget_font_color_def));
                    } else {
                        holder.setTextColor(R.id.month_text, getContext().getResources().getColor(R.color.widget_font_black_title));
                        holder.setBackgroundColor(R.id.month_text, getContext().getResources().getColor(R.color.widget_white));
                    }
                }
            }
        };
        yearList.setAdapter(yearAdapter);
        monthGrid.setAdapter(monthAdapter);
        yearList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a different year sets the month to 0, which matches no cell, so no month
                // is highlighted until one is clicked; clicking the year already selected keeps
                // the month.
                if (years[position] != selectedYear) {
                    selectedMonth = 0;
                }
                selectedYear = years[position];
                // Both adapters are refreshed because which months are greyed depends on the
                // selected year.
                yearAdapter.notifyDataSetChanged();
                monthAdapter.notifyDataSetChanged();
            }
        });
        monthGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the same test as the month adapter's bindItem, so a greyed month ignores
                // the click with no redraw and no listener call; the two conditions must stay
                // identical for what is shown to match what is accepted.
                if ((startYear == 0 && endYear == 0 && selectedYear == currentYear && months[position] > currentMonth)
                        || (startYear != 0 && selectedYear == startYear && months[position] > startMonth) ||
                        (endYear != 0 && selectedYear == endYear && months[position] < endMonth)) {
                    return;
                } else {
                    selectedMonth = months[position];
                }
                monthAdapter.notifyDataSetChanged();
                // Only month clicks notify the listener, so a year click alone reports nothing.
                if (listener != null) {
                    listener.onYearMonthSelected(selectedYear, selectedMonth);
                }
            }
        });
    }

    public void setListener(OnYearMonthSelectedListener listener) {
        this.listener = listener;
    }

    public void setYears(Integer[] years) {
        this.years = years;
    }

    public interface OnYearMonthSelectedListener {
        void onYearMonthSelected(int year, int month);
    }

}
