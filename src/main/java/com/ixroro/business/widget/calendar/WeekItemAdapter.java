/*
 * Supplies the seven fixed labels in type1_week to a list or grid view. Each getView call inflates
 * widget_calendar_item into a new LinearLayout and puts that position's label into its itemName
 * TextView.
 */
package com.ixroro.business.widget.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixroro.business.widget.R;

public class WeekItemAdapter extends ArrayAdapter<String> {
    private static final String[] type1_week = new String[]{"日", "一", "二", "三", "四",
            "五", "六"};
    private int mResourceId;

    public WeekItemAdapter(Context context) {
        // The layout passed to super is used only by the base getView, which this class replaces.
        super(context, R.layout.widget_calendar_item, type1_week);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String str = getItem(position);
        // A new wrapper is built on every call, and convertView is never reused.
        LinearLayout viewLayout = new LinearLayout(getContext());
        LayoutInflater vi;
        vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (vi != null) {
            vi.inflate(R.layout.widget_calendar_item, viewLayout, true);
        }
        TextView tvContent = (TextView) viewLayout.findViewById(R.id.itemName);
        tvContent.setText(str);
        return viewLayout;
    }
}
