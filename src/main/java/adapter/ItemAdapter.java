/*
 * Backs a ListView with a private copy of the rows, inflating a row view only when none is
 * recycled and handing each row to the subclass's onBind together with a ViewHolder kept as the
 * view's tag. setData and clearData both end in addData, so every change to the rows finishes with
 * one notifyDataSetChanged.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import holder.ViewHolder;

/**
 * A ListView adapter over its own copy of the rows: each row is the given layout, filled by onBind.
 */
public abstract class ItemAdapter<T> extends BaseAdapter {
    private final Context context;
    private final int layoutId;
    /**
     * The caller's list is copied in, so later changes to that list are not seen until setData or
     * addData is called.
     */
    private final List<T> data = new ArrayList<>();

    public ItemAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        if (data != null) {
            this.data.addAll(data);
        }
    }

    public abstract void onBind(ViewHolder holder, View itemView, int position, T item);

    /** Replaces the rows; null leaves none. */
    public void setData(List<T> list) {
        data.clear();
        // Clearing first and then delegating means setData(null) leaves zero rows and still
        // notifies once.
        addData(list);
    }

    public void addData(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
        // Notifies even when the list is null, which is how clearData refreshes the view.
        notifyDataSetChanged();
    }

    public void clearData() {
        setData(null);
    }

    public void notifyData() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item across setData or
        // addData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            // One holder per inflated view; a recycled convertView already carries its holder in
            // the tag.
            convertView.setTag(new ViewHolder(convertView));
        }
        // getItem throws for a position outside 0 to getCount() - 1.
        onBind((ViewHolder) convertView.getTag(), convertView, position, getItem(position));
        return convertView;
    }
}
