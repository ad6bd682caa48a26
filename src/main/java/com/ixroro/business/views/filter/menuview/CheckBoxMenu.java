/*
 * Grid of toggleable text items, in which the GridView's own checked-item state holds the
 * selection. init picks multiple or single choice mode from the filter type, sets the column width
 * and passes the labels to the adapter; resultMenus holds the matching values for callers. Each
 * click toggles an item, rebuilds the label, value and index lists from the grid, and reports the
 * comma-joined labels through onMenuDataChange, while getResultValue returns the comma-joined
 * values. setData restores checks from a comma list of labels, and the adapter re-reads the
 * checked state on each getView to style the items.
 */
package com.ixroro.business.views.filter.menuview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixroro.business.core.R;
import com.ixroro.business.views.filter.base.IMenuLayout;
import com.ixroro.business.views.filter.model.MenuBean;

import app.core.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 筛选条件Checkbox
 */
public class CheckBoxMenu extends IMenuLayout {


    /**
     * Parallel lists of checked labels, result values and indices (as strings). They are rebuilt
     * on every click and stay null until the first click or reset.
     */
    public List<String> chooseList, chooseResult, choosePos;

    private TextView titleTv;
    private GridView gridView;
    private CheckBoxAdapter adapter;

    private List<String> menuDatas;
    /**
     * Parallel to menuDatas by index; onItemClick reads it at every checked index, so resultMenus
     * needs at least as many entries as menus.
     */
    private List<String> resultList;

    public CheckBoxMenu(Context context) {
        super(context);
        inflate(context, R.layout.core_checkbox_menu, this);
        gridView = findViewById(R.id.gridview);
        titleTv = findViewById(R.id.title);
        adapter = new CheckBoxAdapter(context);
        gridView.setAdapter(adapter);
    }


    /**
     * In CHOICE_MODE_SINGLE, checking an item unchecks the previous one, and unchecking the only
     * checked item leaves none.
     */
    private void onItemClick(int i) {
        if (gridView.isItemChecked(i)) {
            gridView.setItemChecked(i, false);
        } else {
            gridView.setItemChecked(i, true);
        }
        chooseList = new ArrayList<>();
        chooseResult = new ArrayList<>();
        choosePos = new ArrayList<>();
        // Example: labels [A,B,C], values [a,b,c], with B and C checked, give chooseList [B,C],
        // chooseResult [b,c] and choosePos ["1","2"].
        for (int position = 0; position < menuDatas.size(); position++) {
            if (gridView.isItemChecked(position)) {
                chooseList.add(menuDatas.get(position));
                chooseResult.add(resultList.get(position));
                choosePos.add(position + "");
            }
        }

        // The labels are reported (here "B,C"), and the index passed is the clicked item i, so
        // getResultPos gives the last clicked item whether or not it ended up checked.
        onMenuDataChange(listFormat(chooseList), i);

    }


    @Override
    public String getResultValue() {
        // Before any click or reset the list is null, so "" is returned.
        return chooseResult != null ? listFormat(chooseResult) : "";
    }

    @Override
    public void init(MenuBean menuBean, @Nullable List<String> menus, @Nullable List<String> resultMenus) {
        // 类型4为多选，其余为单选
        if (menuBean.filterMenu.type() == 4) {
            gridView.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);
        } else {
            gridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        }

        // checkItemWidth is in dp and is converted to pixels for the grid.
        gridView.setColumnWidth(DensityUtil.dp2px(context, menuBean.filterMenu.checkItemWidth()));

        titleTv.setText(title);
        // When menus is null, menuDatas keeps any earlier value; if it was never set, setData
        // returns without doing anything.
        if (menus != null) {
            menuDatas = menus;
            setCheckboxItems(menus);
        }

        if (resultMenus != null) {
            resultList = resultMenus;
        }

    }


    @Override
    public void reset() {
        super.reset();
        chooseList = new ArrayList<>();
        chooseResult = new ArrayList<>();
        choosePos = new ArrayList<>();
    }

    @Override
    public void setData(String data) {

        // position follows the index of each label in menuDatas so that it matches the grid
        // position.
        int position = 0;
        if (menuDatas == null) return;
        for (String menu : menuDatas) {
            if (!TextUtils.isEmpty(data)) {
                // Example: data "A,C" checks indices 0 and 2. Items not named in data are left as
                // they were, so checks are only added here.
                List<String> strings = Arrays.asList(data.split(","));
                for (String item : strings) {
                    if (item.equals(menu)) {
                        gridView.setItemChecked(position, true);
                    }
                }
            } else {
                // Empty or null data clears every choice; this runs once per label, but the first
                // pass already clears the whole grid.
                gridView.clearChoices();
                gridView.setItemChecked(position, false);
            }

            ++position;
        }

        // Repaint is needed because getView reads each item's checked state for its styling.
        adapter.notifyDataSetChanged();
    }

    /**
     * 格式化list
     *
     * @param list
     * @return
     */
    private String listFormat(List<?> list) {
        // List.toString gives "[B, C]", which becomes "B,C". Spaces inside labels are removed too,
        // so "a b" becomes "ab".
        String s = list.toString();
        s = s.replace("[", "");
        s = s.replace("]", "");
        s = s.replace(" ", "");
        return s;
    }

    public void setCheckboxItems(List<String> checkboxItems) {
        adapter.setDatas(checkboxItems);
    }

    public class CheckBoxAdapter extends BaseAdapter {
        private Context context;
        /**
         * 数据列表
         */
        private List<String> datas = new ArrayList<>();

        public CheckBoxAdapter(Context context) {
            this.context = context;
        }

        /**
         * 传进来的参数可以为null，此时使用空列表
         */
        public void setDatas(List<String> datas) {
            this.datas = datas == null ? new ArrayList<>() : datas;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int i) {
            return 0;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // The ViewHolder is stored as the row's tag so that recycled views reuse their
            // looked-up TextView.
            ViewHolder viewholder = null;
            if (view == null) {
                viewholder = new ViewHolder();
            } else {
                viewholder = (ViewHolder) view.getTag();
            }

            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.core_checkbox_menu_item, null);
                viewholder.setItemNameView((TextView) view.findViewById(R.id.itemName));
                view.setTag(viewholder);
            }

            // parent is cast to GridView; the checked state decides the blue-border or grey style.
            if (((GridView) parent).isItemChecked(position)) {
                viewholder.getItemNameView().setBackgroundResource(R.drawable.widget_btn_border_blue);
                viewholder.getItemNameView().setTextColor(context.getResources().getColor(R.color.widget_font_color_def));
            } else {
                viewholder.getItemNameView().setBackgroundResource(R.drawable.core_btn_style_grey_light);
                viewholder.getItemNameView().setTextColor(0xff555555);
            }

            viewholder.getItemNameView().setText(datas.get(position));

            // The listener sits on the TextView, and it is reattached on every bind so that a
            // recycled view toggles its current position rather than an old one.
            viewholder.getItemNameView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(position);
                }
            });

            return view;
        }

        public class ViewHolder {
            private TextView itemNameView;

            public TextView getItemNameView() {
                return this.itemNameView;
            }

            public TextView setItemNameView(TextView itemNameView) {
                this.itemNameView = itemNameView;
                return itemNameView;
            }
        }
    }

}
