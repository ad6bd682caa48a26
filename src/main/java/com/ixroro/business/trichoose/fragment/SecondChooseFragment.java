/*
 * Shows the second selection level as a list of label strings taken from the labelKey field of
 * each raw item, in a data-bound layout with a title and a back button. setData stores its
 * arguments before it checks the binding, so data passed early is applied later by init. A row
 * click hands back the raw item at the clicked position, and the back button calls backListener.
 */
package com.ixroro.business.trichoose.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.ixroro.business.base.mvvm.DataBindingFragment;
import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreChooseFragmentBinding;

import holder.ViewHolder;

import listadapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import app.util3.PinyinSorter;

public class SecondChooseFragment extends DataBindingFragment<CoreChooseFragmentBinding> {

    public BackListener backListener;
    public List items = new ArrayList();
    public CommonAdapter<String> adapter;
    public String labelKey;
    public String title;
    public ItemSelectListener itemListener;

    /**
     * Fields are stored first so init can apply them if the binding is not ready yet; an empty
     * title keeps the previous text.
     */
    public void setData(List items, String labelKey, String title) {
        this.items = items;
        this.labelKey = labelKey;
        this.title = title;
        if (mBinding == null) {
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            mBinding.titleView.setText(this.title);
        }
        if (mBinding.listView == null) {
            return;
        }
        // With no items or no label key the adapter is emptied, so old rows are not left showing.
        if (items != null && items.size() > 0 && !TextUtils.isEmpty(labelKey)) {
            setupAdapter();
        } else if (adapter != null) {
            adapter.setData(null);
            adapter.notifyData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.core_choose_fragment;
    }


    @Override
    public void init() {
        if (!TextUtils.isEmpty(title)) {
            mBinding.titleView.setText(title);
        }
        mBinding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // backListener must be set before the button is pressed.
                backListener.onBack();
            }
        });
        adapter = new CommonAdapter<String>(mContext, R.layout.core_choose_item) {
            @Override
            public void convert(ViewHolder viewHolder, View view, int position, String string) {
                viewHolder
                        .setText(R.id.text, string);
            }
        };
        mBinding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes into items, so the listener gets the raw object rather than its
                // label string.
                itemListener.onItemSelected(items.get(position));

            }
        });
        if (items != null && items.size() > 0 && !TextUtils.isEmpty(labelKey)) {
            setupAdapter();
        } else if (adapter != null) {
            adapter.setData(null);
            adapter.notifyData();
        }
    }

    /**
     * Replaces the adapter contents with the labels from PinyinSorter.extractFieldValues; this
     * depends on the adapter that init creates.
     */
    public final void setupAdapter() {
        adapter.setData(null);
        adapter.addData(PinyinSorter.extractFieldValues(labelKey, items));
        mBinding.listView.setAdapter(adapter);
    }

    public void setBackListener(BackListener listener) {
        this.backListener = listener;
    }

    public void setItemListener(ItemSelectListener listener) {
        this.itemListener = listener;
    }

    public void hideBack() {
        mBinding.backView.setVisibility(View.GONE);
    }

    public interface BackListener {
        void onBack();
    }

    public interface ItemSelectListener {
        void onItemSelected(Object object);
    }
}
