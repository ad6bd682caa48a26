package adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * The views of one ListItemAdapter row, looked up by id once.
 */
public class ItemHolder {
    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public ItemHolder(View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public ItemHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public ItemHolder setTextColor(int id, int color) {
        ((TextView) getView(id)).setTextColor(color);
        return this;
    }

    public ItemHolder setBackgroundColor(int id, int color) {
        getView(id).setBackgroundColor(color);
        return this;
    }
}
