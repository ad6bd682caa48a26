// Stand-in for flowlayout-lib's TagFlowLayout (com.hyman:flowlayout-lib, not served): a flow layout of the
// adapter's tags; a click selects or unselects a tag (its view's selected state) and reports the selected
// positions to the listener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter<?> adapter;
    private OnSelectListener onSelectListener;
    private final Set<Integer> selected = new HashSet<>();

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        selected.clear();
        TagAdapter<Object> a = (TagAdapter<Object>) adapter;
        for (int i = 0; i < a.getCount(); i++) {
            View view = a.getView(this, i, a.getItem(i));
            final int position = i;
            view.setSelected(a.getPreCheckedList().contains(i));
            if (view.isSelected()) selected.add(i);
            // A click toggles its tag with no cap on how many are selected. The library's
            // TagFlowLayout can limit the count through its max_select attribute, which this stub
            // lacks.
            view.setOnClickListener(v -> {
                v.setSelected(!v.isSelected());
                if (v.isSelected()) selected.add(position);
                else selected.remove(position);
                if (onSelectListener != null) onSelectListener.onSelected(new HashSet<>(selected));
            });
            addView(view);
        }
    }
}
