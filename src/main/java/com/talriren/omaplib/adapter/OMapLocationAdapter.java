/*
 * Binds place models to list rows and keeps track of one selected row. convert styles each row
 * from the model's isSelected flag. setSelectedPosition moves that flag from the old model to the
 * new one, asks for both rows to be redrawn, and records the index in selectedIndex. setNewData
 * rebuilds selectedIndex from the incoming list, so the index and the flags stay in step after the
 * data is replaced. getSelectedItem reads the model back through that index.
 */
package com.talriren.omaplib.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixroro.business.widget.adapterhelper.BaseQuickAdapter;
import com.ixroro.business.widget.adapterhelper.viewholder.BaseViewHolder;
import com.talriren.omaplib.R;
import com.talriren.omaplib.model.OMapLocationModel;

import app.core.Logger;

import java.util.List;

/**
 * 地点列表的adapter
 */


public class OMapLocationAdapter extends BaseQuickAdapter<OMapLocationModel, BaseViewHolder> {
    /**
     * 当前选中的位置在list中的索引
     */
    public int selectedIndex = -1;

    public OMapLocationAdapter() {
        super(R.layout.orz_location_list_item);
    }

    @Override
    public void convert(BaseViewHolder helper, OMapLocationModel item) {
        TextView addressTitleTV = helper.getView(R.id.orz_location_list_item_address_title);
        TextView addressTV = helper.getView(R.id.orz_location_list_item_address);
        ImageView imageView = helper.getView(R.id.orz_location_list_item_img);

        // The three views are looked up before this check, but a null item returns without
        // touching any of them.
        if (null == item) {
            return;
        }
        addressTitleTV.setText(item.oAddressTitle());

        addressTV.setText(item.oAddress());
        // Visibility is set in both branches because rows are reused: a row that hid an empty
        // address for one item must show it again for the next.
        if (TextUtils.isEmpty(item.oAddress())){
            addressTV.setVisibility(View.GONE);
        }else{
            addressTV.setVisibility(View.VISIBLE);
        }

        // Only the model's own isSelected flag decides the styling, so a row's look changes only
        // after setSelectedPosition has updated the flag and the row has been redrawn.
        if (item.isSelected) {
            imageView.setImageResource(R.drawable.orz_widget_bg_check);
            addressTitleTV.setTextColor(Color.parseColor("#FF7043"));
            addressTV.setTextColor(Color.parseColor("#FF7043"));
        } else {
            imageView.setImageResource(R.drawable.orz_widget_bg_check_unable);
            addressTitleTV.setTextColor(Color.parseColor("#3b3b3b"));
            addressTV.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * 获取选中的位置model
     *
     * @return model
     */
    public OMapLocationModel getSelectedItem() {
        // -1 is the "nothing selected" value, which is also what setNewData sets before it scans
        // the new list.
        return (selectedIndex != -1) ? getItem(selectedIndex) : null;
    }


    /**
     * 设置当前选中的位置
     *
     * @param p 在list中的当前位置
     */
    public void setSelectedPosition(int p) {

        Logger.traceDetail("location_", "setCurrentCacheSelectedItem currentCacheSelectedItemIndex: " + selectedIndex);
        Logger.traceDetail("location_", "setCurrentCacheSelectedItem p: " + p);

        // Passing -1 leaves the current selection as it is instead of clearing it.
        if (p == -1) {
            return;
        }
        OMapLocationModel currentModel = getItem(p);
        OMapLocationModel currentCacheSelectedItem = null;
        if (selectedIndex != -1) {
            currentCacheSelectedItem = getItem(selectedIndex);
        }

        if (null == currentModel) {
            return;
        }
        Logger.traceLog("location_", "setCurrentCacheSelectedItem item: " + currentModel.toString());
        // Example: with selectedIndex 2 and p 5, model 2 is unflagged and row 2 redrawn, then
        // model 5 is flagged, row 5 redrawn and selectedIndex becomes 5. With p equal to
        // selectedIndex, nothing changes.
        if (p != selectedIndex) {
            if (currentCacheSelectedItem != null) {
                currentCacheSelectedItem.isSelected = false;
                notifyItemChanged(selectedIndex);
            }
            currentModel.isSelected = true;
            notifyItemChanged(p);
            selectedIndex = p;
        }   //否则表示item本身就是选中了的
    }


    @Override
    public void setNewData(@Nullable List<OMapLocationModel> data) {
        super.setNewData(data);
        // The index is reset first so it can never point into the list that was just replaced; it
        // stays -1 when no item is flagged.
        selectedIndex = -1;
        if (data == null || data.size() <= 0) {
            return;
        }

        for (int i = 0; i < data.size(); i++) {
            // Only the first flagged model is taken. Any later flagged models keep their flag but
            // are not tracked by selectedIndex.
            if (data.get(i).isSelected) {
                selectedIndex = i;
                return;
            }
        }
    }

}
