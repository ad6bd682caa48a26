/*
 * Shows the third selection level: raw objects wrapped in ChooseModel and displayed through
 * BrandChooseAdapter, with optional group headers taken from the field named groupKey. setData
 * builds the models before it checks the binding, so init can display them later. Row clicks go to
 * selectionListener and the back button goes to backListener.onThirdBack.
 */
package com.ixroro.business.trichoose.fragment;

import android.text.TextUtils;
import android.view.View;

import com.ixroro.business.base.mvvm.DataBindingFragment;
import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreChooseFragmentBinding;
import com.ixroro.business.trichoose.model.ChooseModel;

import java.util.ArrayList;
import java.util.List;

import brand.choose.BrandChooseAdapter;

import app.util3.PinyinSorter;

public class ThirdChooseFragment extends DataBindingFragment<CoreChooseFragmentBinding> implements BrandChooseAdapter.OnBrandClickListener {
    public BackListener backListener;
    public List<ChooseModel> models = new ArrayList<>();
    public BrandChooseAdapter adapter;
    public String labelKey, title;
    public ThirdChooseFragment.SelectionListener selectionListener;
    public String groupKey;

    /**
     * data must be non-null. groupKey persists across calls, so after setDataWithGroup a plain
     * setData still groups by that key.
     */
    public void setData(List data, String labelKey, String title) {
        this.models.clear();
        if (TextUtils.isEmpty(groupKey)) {
            for (int i = 0; i < data.size(); i++) {
                Object object = data.get(i);
                this.models.add(new ChooseModel(object));
            }
        } else {
            String lastGroup = "";
            for (int i = 0; i < data.size(); i++) {
                Object object = data.get(i);
                // The loop below reads title back as this element's group value.
                ChooseModel m = new ChooseModel(object, PinyinSorter.getFieldValue(groupKey, object));
                this.models.add(m);
                // 同一分组只在首项显示标题
                if (i == 0) {
                    lastGroup = models.get(i).title;
                } else if (models.get(i).title.equals(lastGroup)) {
                    // Only adjacent duplicates are blanked: groups X, X, Y, X keep the titles X,
                    // "", Y, X, so getting one header per group needs data ordered by group.
                    models.get(i).title = "";
                } else {
                    lastGroup = models.get(i).title;
                }
            }
        }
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
        // An empty list or a missing label key empties the adapter instead of leaving old rows.
        if (models != null && models.size() > 0 && !TextUtils.isEmpty(labelKey)) {
            setupAdapter();
        } else if (adapter != null) {
            adapter.setData(null);
            adapter.notifyData();
        }
    }

    /**
     * Reloads the adapter from models and re-registers this fragment for clicks; this depends on
     * the adapter created in init.
     */
    public final void setupAdapter() {
        adapter.clearData();
        adapter.addData(models);
        mBinding.listView.setAdapter(adapter);
        adapter.setListener(this);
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
                backListener.onThirdBack();
            }
        });
        // Built over the models list with the label key known at this point.
        adapter = new BrandChooseAdapter(mContext, models, labelKey);
        if (models != null && models.size() > 0 && !TextUtils.isEmpty(labelKey)) {
            setupAdapter();
        } else if (adapter != null) {
            adapter.setData(null);
            adapter.notifyData();
        }
    }


    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }

    public void hideBack() {
        mBinding.backView.setVisibility(View.GONE);
    }

    public void setSelectionListener(ThirdChooseFragment.SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }
    
    /**
     * groupKey is assigned before setData because setData reads it while building models.
     */
    public void setDataWithGroup(List data, String labelKey, String title, String groupKey) {
        this.groupKey = groupKey;
        setData(data, labelKey, title);
    }

    @Override
    public void onBrandClick(Object o) {
        selectionListener.onSelect(o);

    }

    public interface BackListener {
        void onThirdBack();
    }

    public interface SelectionListener {
        void onSelect(Object object);
    }
}
