/*
 * A list adapter for time axis rows. Every row uses one shared layout that holds date and time
 * labels, and the subclass supplies a content layout that is inflated into a container inside the
 * row and bound by convertItemView. Only items that are TimeShaftItem get their date and time text
 * filled; other item types still get the content area.
 */
package com.ixroro.business.views.timeshaft;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixroro.business.widget.R;
import com.ixroro.business.widget.adapterhelper.BaseQuickAdapter;
import com.ixroro.business.widget.adapterhelper.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import util.date.TimeShaftItem;

abstract public class HxTimeShaftAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public Context context;

    public HxTimeShaftAdapter(Context context) {
        super(R.layout.widget_time_shaft_item);
        this.context = context;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, T item) {
        if (item instanceof TimeShaftItem) {
            TimeShaftItem t = (TimeShaftItem) item;

            baseViewHolder.setText(R.id.shaftDate, t.getShaftDate());
            baseViewHolder.setText(R.id.shaftTime, t.getShaftTime());
        }
        RelativeLayout mHxTimeShaftView = (RelativeLayout) baseViewHolder.getView(R.id.mHxTimeShaftView);
        // A new content view is inflated on every bind with attachToRoot false, so it is added
        // explicitly below. The container is emptied first so a recycled row never holds two
        // content views.
        View itemContent = LayoutInflater.from(context).inflate(getItemLayoutId(), mHxTimeShaftView, false);
        if (mHxTimeShaftView.getChildCount() != 0) {
            mHxTimeShaftView.removeAllViews();
        }
        mHxTimeShaftView.addView(itemContent);

        convertItemView(itemContent, item);
    }

    abstract public int getItemLayoutId();

    abstract public void convertItemView(View view, T item);
}
