package adapter;

import holder.ViewHolder;

import android.view.View;
import android.widget.TextView;

/**
 * The views of one ListItemAdapter row, looked up by id once, with the colour setters MonthPicker uses.
 */
public class ItemHolder extends ViewHolder {
    public ItemHolder(View itemView) {
        super(itemView);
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
