/*
 * Binds place search results to rows that show a title and an address, with no selection state.
 */
package com.talriren.omaplib.adapter;

import android.widget.TextView;

import com.ixroro.business.widget.adapterhelper.BaseQuickAdapter;
import com.ixroro.business.widget.adapterhelper.viewholder.BaseViewHolder;
import com.talriren.omaplib.R;
import com.talriren.omaplib.model.OMapLocationModel;

/**
 * 地点列表的adapter
 */


public class OMapSearchAdapter extends BaseQuickAdapter<OMapLocationModel, BaseViewHolder> {

    public OMapSearchAdapter() {
        super(R.layout.orz_map_search_list_item);
    }

    @Override
    public void convert(BaseViewHolder helper, OMapLocationModel item) {
        TextView addressTitleTV = helper.getView(R.id.orz_map_search_list_item_address_title);
        TextView addressTV = helper.getView(R.id.orz_map_search_list_item_address);

        // The views are fetched before this check, and a null item returns without setting either
        // text.
        if (null == item) {
            return;
        }
        addressTitleTV.setText(item.oAddressTitle());
        addressTV.setText(item.oAddress());

    }

}
