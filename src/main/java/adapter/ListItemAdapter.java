/*
 * Adapts a list the caller keeps owning: the reference is stored as given, and the class has no
 * methods to change it. After changing that list the caller must call notifyDataSetChanged itself.
 * Row views are reused through an ItemHolder kept as the view's tag.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A ListView/GridView adapter over a list: each row is the given layout, filled by bindItem.
 */
public abstract class ListItemAdapter<T> extends BaseAdapter {
    private final Context context;
    private final int layoutId;
    /**
     * Shared with the caller and allowed to be null.
     */
    private final List<T> data;

    public ListItemAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    public abstract void bindItem(ItemHolder holder, T t);

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the view shows nothing instead of failing.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        // No null check is needed, because positions are only asked for when getCount() is above
        // zero.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The cast holds only for views this adapter inflated, which carry the ItemHolder set
            // when they were created.
            holder = (ItemHolder) convertView.getTag();
        }
        // bindItem is not given the position, only the row's item.
        bindItem(holder, getItem(position));
        return convertView;
    }
}
