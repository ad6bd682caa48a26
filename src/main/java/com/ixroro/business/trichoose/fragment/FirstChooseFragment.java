/*
 * Shows the first selection level: arbitrary objects wrapped in ChooseModel and labeled by the
 * field named labelKey, with an optional letter side index and a text filter. setData and its
 * wrappers refill models, optionally sort and index them, then build the adapter. The search box
 * narrows the list through filterData, and side-bar touches scroll within whichever list is
 * currently shown. Row clicks and the clear button are passed to listeners that TriChooseFragment
 * registers.
 */
package com.ixroro.business.trichoose.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixroro.business.base.HXBaseFragment;
import com.ixroro.business.core.R;
import com.ixroro.business.trichoose.model.ChooseModel;
import com.ixroro.business.views.SideBar;
import com.ixroro.business.widget.HxListSearchView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import brand.choose.BrandChooseAdapter;

import app.util3.DebouncedClickListener;
import app.util3.PinyinSorter;

public class FirstChooseFragment extends HXBaseFragment implements SideBar.OnTouchingLetterChangedListener, BrandChooseAdapter.OnBrandClickListener {
    public List<ChooseModel> models = new ArrayList<>();
    /**
     * The list the adapter currently displays, either models itself or a filtered copy; letter
     * jumps index into it so positions match the visible rows.
     */
    private List<ChooseModel> shownModels = models;
    public BrandChooseAdapter adapter;
    public SideBar sideBar;
    public ListView listView;
    public TextView titleView;
    public TextView clearView;
    public HxListSearchView searchView;
    public String labelKey;
    public String groupKey;

    public SelectionListener selectionListener;
    public ClearListener clearListener;

    /**
     * Keeps rows whose labelKey field contains filterStr as a case-sensitive substring, skipping
     * null models or objects; an empty string restores the full list. It does nothing until an
     * adapter exists, which happens only after setData has received a non-empty list and a label
     * key.
     */
    private void filterData(String filterStr) {
        if (adapter == null) {
            return;
        }
        if (TextUtils.isEmpty(filterStr)) {
            shownModels = models;
            adapter.setData(models);
        } else {
            List<ChooseModel> filterDateList = new ArrayList<>();
            for (ChooseModel m : models) {
                if (m != null && m.object != null) {
                    String name = PinyinSorter.getFieldValue(labelKey, m.object);
                    if (!TextUtils.isEmpty(name) && (name.contains(filterStr))) {
                        filterDateList.add(m);
                    }
                }
            }
            shownModels = filterDateList;
            adapter.setData(filterDateList);
        }


    }

    /**
     * Needs the view from onCreateView, because titleView and sideBar are used without checks.
     * Null data counts as an empty list, and models is refilled in place rather than replaced.
     * With an empty list or an empty labelKey no adapter is built, and any earlier adapter simply
     * receives the refilled list.
     */
    public void setData(List data, String labelKey, String groupKey, String title, boolean haveIndex) {
        if (data == null) {
            data = new ArrayList();
        }
        this.models.clear();
        for (int i = 0; i < data.size(); i++) {
            this.models.add(new ChooseModel(data.get(i)));
        }
        this.labelKey = labelKey;
        this.groupKey = groupKey;
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        // Indexing and adapter creation need at least one model and a label field, because
        // buildIndexLetters reads models.get(0).
        if (models != null && models.size() > 0 && !TextUtils.isEmpty(labelKey)) {
            if (haveIndex) {
                buildIndexLetters();
                sideBar.setVisibility(View.VISIBLE);
            } else {
                sideBar.setVisibility(View.GONE);
            }
            setupAdapter();
        }
        // Reset so that a filter from the previous data set does not carry over; the search box
        // itself is not touched.
        shownModels = models;
        if (adapter != null) {
            adapter.setData(models);
        }
    }

    public void setDataWithClear(List data, String labelKey, String groupKey, String title, boolean haveIndex, boolean showClear) {
        if (showClear) {
            clearView.setVisibility(View.VISIBLE);
            // clearListener is read only on a click, so it may be assigned after this call, as
            // TriChooseFragment does.
            clearView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(@Nullable View v) {
                    clearListener.onClear();
                }
            });
        } else {
            clearView.setVisibility(View.GONE);
        }
        setData(data, labelKey, groupKey, title, haveIndex);
    }

    /**
     * Builds a new adapter over the same models list on each call and registers this fragment for
     * row clicks.
     */
    public final void setupAdapter() {
        adapter = new BrandChooseAdapter(mContext, models, labelKey, groupKey);
        listView.setAdapter(adapter);
        adapter.setListener(this);
    }

    /**
     * 建立索引
     */
    public final void buildIndexLetters() {
        // Each model's initial comes from its label through PinyinSorter.getInitial. The list is
        // then sorted in place by initial with a Chinese-locale Collator, so the adapter built
        // afterwards over models shows that order.
        ArrayList<String> indexString = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            String name = PinyinSorter.getFieldValue(labelKey, models.get(i).object);
            String pinyin = PinyinSorter.getInitial(name);
            models.get(i).initial = pinyin;

        }
        Collections.sort(models, new Comparator<ChooseModel>() {
            @Override
            public int compare(ChooseModel o1, ChooseModel o2) {
                Comparator cmp = Collator.getInstance(java.util.Locale.CHINA);
                return cmp.compare(o1.initial, o2.initial);
            }
        });
        // 按照初始字母分类 A(...) B() C(...)

        String lastInitial = models.get(0).initial;

        indexString.add(lastInitial);
        models.get(0).title = lastInitial;
        // Gives a title only to the first model of each run of equal initials and collects the
        // distinct initials in order; for example, sorted initials A, A, B, D give titles at
        // positions 0, 2 and 3 and side letters A, B, D.
        for (int i = 1; i < models.size(); i++) {
            String initial = models.get(i).initial;
            if (!initial.equals(lastInitial)) {
                models.get(i).title = initial;
                lastInitial = initial;
                indexString.add(lastInitial);
            }
        }
        sideBar.setLetters(indexString.toArray(new String[indexString.size()]));
        sideBar.setOnTouchingLetterChangedListener(this);
    }

    public void showSearch() {
        if (searchView != null) {
            searchView.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.core_choose_brand_fragment, container, false);
        sideBar = view.findViewById(R.id.brand_sidebar);
        listView = view.findViewById(R.id.list_view);
        titleView = view.findViewById(R.id.title);
        clearView = view.findViewById(R.id.clear);
        searchView = view.findViewById(R.id.mHxListSearchView);
        // Each submission filters from the full models list, not from the current filtered one.
        searchView.setSearchClickListener(searchContent -> filterData(searchContent));
        return view;
    }

    @Override
    public void onTouchingLetterChanged(String s, StringBuffer lastIndexBuffer) {
        // Scrolls to the first shown row whose initial equals the touched letter, skipping rows
        // without an initial; if the letter is absent the list does not move.
        for (int i = 0; i < shownModels.size(); i++) {
            if (!TextUtils.isEmpty(shownModels.get(i).initial)) {
                if (shownModels.get(i).initial.equals(s)) {
                    listView.setSelection(i);
                    break;
                }
            }
        }
    }

    /**
     * Passes an empty group key and leaves the clear button's visibility as it was.
     */
    public void setDataNoClear(List data, String labelKey, String title, boolean haveIndex) {
        setData(data, labelKey, "", title, haveIndex);
    }

    public void setDataWithClearFlag(List data, String labelKey, String title, boolean haveIndex, boolean showClear) {
        setDataWithClear(data, labelKey, "", title, haveIndex, showClear);
    }

    public void setClearListener(ClearListener listener) {
        this.clearListener = listener;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public void onBrandClick(Object o) {
        // selectionListener must be set before any row is clicked.
        selectionListener.onFirstSelect(o);
    }

    public interface ClearListener {
        void onClear();
    }

    public interface SelectionListener {
        void onFirstSelect(Object object);
    }
}
