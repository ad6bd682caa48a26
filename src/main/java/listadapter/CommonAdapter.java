/*
 * Hands ItemAdapter null as the starting data and forwards each onBind to convert, so a subclass
 * only fills one row from its ViewHolder and item.
 */
package listadapter;

import android.content.Context;
import android.view.View;

import adapter.ItemAdapter;
import holder.ViewHolder;

/**
 * An ItemAdapter that starts empty; each row is filled by convert.
 */
public abstract class CommonAdapter<T> extends ItemAdapter<T> {

    public CommonAdapter(Context context, int layoutId) {
        super(context, layoutId, null);
    }

    public abstract void convert(ViewHolder viewHolder, View view, int position, T item);

    @Override
    public void onBind(ViewHolder holder, View itemView, int position, T item) {
        convert(holder, itemView, position, item);
    }
}
