/*
 * Caches each child view by id in a SparseArray, so findViewById runs once per found id; each
 * setter returns this for chaining.
 */
package holder;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * The views of one list row, looked up by id once and kept in the row's tag.
 */
public class ViewHolder {
    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: if the caller's target type does not match the view, a
        // ClassCastException is thrown where the result is assigned.
        return (V) view;
    }

    public ViewHolder setText(int id, String text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public ViewHolder setVisible(int id, boolean visible) {
        // false means GONE, so the hidden view also gives up its layout space.
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }
}
