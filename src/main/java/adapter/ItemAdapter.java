package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import holder.ViewHolder;

/**
 * A list adapter over one item layout: each row's views are bound by {@link #onBind}.
 */
public abstract class ItemAdapter<T> extends BaseAdapter {
    public Context context;
    public int layoutId;
    public List<T> data;

    public ItemAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    public abstract void onBind(ViewHolder holder, View itemView, int position, T item);

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        onBind((ViewHolder) convertView.getTag(), convertView, position, getItem(position));
        return convertView;
    }
}
